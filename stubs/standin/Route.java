// Part of the server stand-in (replaces the app's REST server in tests and local runs): one endpoint's handler.
package standin;

public interface Route {
    Reply handle(Req req) throws Exception;
}
