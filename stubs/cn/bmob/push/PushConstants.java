// Stands in for the Bmob push SDK's PushConstants: push is not rebuilt, only the broadcast's action and extra names are kept.
package cn.bmob.push;

public class PushConstants {
    /** The action of the broadcast that carries a pushed message. */
    public static final String ACTION_MESSAGE = "cn.bmob.push.action.MESSAGE";
    /** The string extra of that broadcast holding the message's JSON text. */
    public static final String EXTRA_PUSH_MESSAGE_STRING = "msg";

    private PushConstants() {
    }
}
