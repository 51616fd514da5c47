// Part of the server stand-in (replaces the app's REST server in tests and local runs): member message endpoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's messages: the list, marking read and deleting. Every member starts with the
 * messages the stand-in holds at start (Store.startMessages), copied into their own list the
 * first time it is needed. Endpoints answer 401 when the Accesskey header names no member.
 */
public class MessageRoutes {

    public static void register(final StandInServer s) {
        final Store store = s.store;
        store.startMessages.add(message(1, "SYS", "欢迎使用投资助手", "2016-03-01T09:00:00"));
        store.startMessages.add(message(2, "PDT_EXPIRE", "您的投资产品已到期", "2016-03-05T10:30:00"));
        store.startMessages.add(message(3, "PAY_INTEREST", "您有一笔利息已到账", "2016-03-08T16:45:00"));

        // A list of exactly the fields of MemberMessageCacheVO (the app's parser fails on others).
        s.route("GET", "/0/inf/message", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
            for (Store.Message message : store.messagesOf(memberId)) {
                Map<String, Object> vo = new LinkedHashMap<String, Object>();
                vo.put("messageId", message.messageId);
                vo.put("messageType", message.messageType);
                vo.put("title", message.title);
                vo.put("publishTime", message.publishTime);
                vo.put("read", message.read);
                data.add(vo);
            }
            return Reply.ok(data);
        });

        // Body: a JSON array of {messageId, messageType}.
        s.route("PUT", "/0/inf/message", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            for (Store.Message message : store.messagesOf(memberId)) {
                if (named(req.body, message)) {
                    message.read = true;
                }
            }
            return Reply.ok(null);
        });

        s.route("PUT", "/0/inf/message/remove", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            Iterator<Store.Message> it = store.messagesOf(memberId).iterator();
            while (it.hasNext()) {
                if (named(req.body, it.next())) {
                    it.remove();
                }
            }
            return Reply.ok(null);
        });
    }

    private static Store.Message message(int messageId, String messageType, String title, String publishTime) {
        Store.Message message = new Store.Message();
        message.messageId = messageId;
        message.messageType = messageType;
        message.title = title;
        message.publishTime = publishTime;
        return message;
    }

    /** Whether the body's array names this message (by id and type). */
    private static boolean named(JsonElement body, Store.Message message) {
        if (body == null || !body.isJsonArray()) {
            return false;
        }
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject opt = element.getAsJsonObject();
            if (opt.get("messageId").getAsInt() == message.messageId
                    && message.messageType.equals(opt.get("messageType").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
