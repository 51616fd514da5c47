// Part of the server stand-in (replaces the app's REST server in tests and local runs): an answer.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * An answer: the {"retCode","info":{"level","message"},"data"} envelope, a bare JSON value, an
 * HTML page, or just a status.
 */
public class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int status;
    final String body;
    String type = "application/json; charset=utf-8";

    private Reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return envelope("SUCCESS", "", data);
    }

    public static Reply fail(String message) {
        return envelope("FAIL", message, null);
    }

    /** A JSON value without the envelope (QueryDynamicIP answers so). */
    public static Reply raw(Object json) {
        return new Reply(200, GSON.toJson(json));
    }

    /** An HTML page (the web pages the app's WebViews load). */
    public static Reply page(String html) {
        Reply reply = new Reply(200, html);
        reply.type = "text/html; charset=utf-8";
        return reply;
    }

    public static Reply status(int status) {
        return new Reply(status, "");
    }

    private static Reply envelope(String retCode, String message, Object data) {
        JsonObject info = new JsonObject();
        info.addProperty("level", 0);
        info.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.addProperty("retCode", retCode);
        json.add("info", info);
        json.add("data", GSON.toJsonTree(data));
        return new Reply(200, GSON.toJson(json));
    }
}
