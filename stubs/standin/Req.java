// Part of the server stand-in (replaces the app's REST server in tests and local runs): a request.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/**
 * A request as the stand-in saw it. host is the authority of the proxy-form URI, path is
 * without the query, body is the parsed JSON body (null when there is none).
 */
public class Req {

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query;
    public final JsonElement body;

    private final Headers headers;
    private final Map<String, String> params;
    private final Store store;

    Req(String method, String host, String path, Map<String, String> query, JsonElement body,
        Headers headers, Map<String, String> params, Store store) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = headers;
        this.params = params;
        this.store = store;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A {name} segment of the route's path template. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field of a JSON object body as a string, or null. */
    public String str(String field) {
        if (body == null || !body.isJsonObject()) {
            return null;
        }
        JsonElement value = ((JsonObject) body).get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The member whose access key came in the Accesskey header, or null. */
    public Integer memberId() {
        Store.Member member = store.memberByAccessKey(header("Accesskey"));
        return member == null ? null : member.memberId;
    }
}
