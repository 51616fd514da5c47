// Part of the server stand-in (replaces the app's REST server in tests and local runs): its state in memory.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the stand-in knows. Each area adds the fields of its endpoints.
 */
public class Store {

    public static class Message {
        public int messageId;
        public String messageType;
        public String title;
        /** "yyyy-MM-ddTHH:mm:ss" */
        public String publishTime;
        public boolean read;
    }

    /** A tip of the old version's tip list (V2Routes). */
    public static class Tip {
        public int tipId;
        public String title;
        public String catalogName;
        public String catalogLogoUrl;
    }

    public static class Member {
        public int memberId;
        public String mobile;
        /** As the app sends it (the app hashes it before sending). */
        public String password;
        public String userName;
        public String accessKey;
        public String securityKey;
    }

    // members (MemberRoutes)
    public final List<Member> members = new ArrayList<Member>();
    /** The last validate code issued per mobile: what the user reads from the SMS. */
    public final Map<String, String> codes = new HashMap<String, String>();
    public final List<String> complaints = new ArrayList<String>();
    public final List<JsonElement> openAppLogs = new ArrayList<JsonElement>();
    /** Startup ad pages, each an object with picUrl and the rest of BnfStartupAdPageDto. */
    public final List<Map<String, Object>> startupPages = new ArrayList<Map<String, Object>>();

    // member messages (MessageRoutes)
    /** The messages every member starts with (copied into the member's own list on first use). */
    public final List<Message> startMessages = new ArrayList<Message>();
    /** Each member's messages by member id. */
    public final Map<Integer, List<Message>> messages = new HashMap<Integer, List<Message>>();

    // market (MarketRoutes)
    /** Platforms, credit and current products and benefit messages, as read from market.json. */
    public final JsonObject market = MarketRoutes.load();
    /** The monitored platform ids per member id. */
    public final Map<Integer, List<Integer>> monitorPlatforms = new HashMap<Integer, List<Integer>>();
    /** The benefit ids of the campaigns joined (the attend log), in order. */
    public final List<Integer> benefitAttends = new ArrayList<Integer>();

    // config answered by QueryDynamicIP
    public int lastVersion = 1;
    public String lastAndroidDisplayVersion = "1.0";
    public String lastIosDisplayVersion = "1.0";
    public String androidUpdateUrl = "";
    public String androidAutoPatch = "";

    // investments, templates and the catalogue (InvestRoutes)
    public final Investments investments = new Investments();

    // tips of the old version (V2Routes)
    /** The tips, oldest first. */
    public final List<Tip> tips = new ArrayList<Tip>();
    /** The ids of the tips each member has read, by member id. */
    public final Map<Integer, Set<Integer>> readTips = new HashMap<Integer, Set<Integer>>();

    // strategy articles and favourites (StrategyRoutes)
    /** Strategy articles, each an object with the fields of InvestStrategyListDto; newest first. */
    public final List<Map<String, Object>> strategies = new ArrayList<Map<String, Object>>();
    /** The favourite strategy ids per member id, the latest first. */
    public final Map<Integer, List<Integer>> favorites = new HashMap<Integer, List<Integer>>();

    private int nextMemberId = 1;

    public Member member(Integer memberId) {
        for (Member member : members) {
            if (memberId != null && member.memberId == memberId) {
                return member;
            }
        }
        return null;
    }

    public Member memberByMobile(String mobile) {
        for (Member member : members) {
            if (member.mobile.equals(mobile)) {
                return member;
            }
        }
        return null;
    }

    public Member memberByAccessKey(String accessKey) {
        for (Member member : members) {
            if (member.accessKey != null && member.accessKey.equals(accessKey)) {
                return member;
            }
        }
        return null;
    }

    public Member addMember(String mobile, String password) {
        Member member = new Member();
        member.memberId = nextMemberId++;
        member.mobile = mobile;
        member.password = password;
        member.userName = mobile;
        members.add(member);
        return member;
    }

    /** Starts a session: new keys for the member. */
    public void newKeys(Member member) {
        member.accessKey = UUID.randomUUID().toString().replace("-", "");
        member.securityKey = UUID.randomUUID().toString().replace("-", "");
    }

    /** The member's messages; the first call gives the member copies of the start messages. */
    public List<Message> messagesOf(int memberId) {
        List<Message> list = messages.get(memberId);
        if (list == null) {
            list = new ArrayList<Message>();
            for (Message start : startMessages) {
                Message message = new Message();
                message.messageId = start.messageId;
                message.messageType = start.messageType;
                message.title = start.title;
                message.publishTime = start.publishTime;
                message.read = start.read;
                list.add(message);
            }
            messages.put(memberId, list);
        }
        return list;
    }

    public int notReadCount(int memberId) {
        int count = 0;
        for (Message message : messagesOf(memberId)) {
            if (!message.read) {
                count++;
            }
        }
        return count;
    }
}
