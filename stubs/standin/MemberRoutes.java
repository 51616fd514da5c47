// Part of the server stand-in (replaces the app's REST server in tests and local runs): member endpoints.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Validate codes, register, login and logout, password and user name changes, complaints, the
 * open-app log, the startup ad page, the config (QueryDynamicIP) and the unread message count
 * (of the member's messages, see MessageRoutes).
 * Endpoints that need a member answer 401 when the Accesskey header names none.
 */
public class MemberRoutes {

    private static final Random RANDOM = new Random();

    public static void register(final StandInServer s) {
        final Store store = s.store;

        s.route("POST", "/0/mbr/member/mobile/validatecode/{type}/{mobile}", req -> {
            String type = req.param("type");
            String mobile = req.param("mobile");
            boolean known = store.memberByMobile(mobile) != null;
            if ("REGISTER".equals(type) && known) {
                return Reply.fail("该手机号已注册");
            }
            if ("FORGETPASSWORD".equals(type) && !known) {
                return Reply.fail("该手机号未注册");
            }
            if (!"REGISTER".equals(type) && !"FORGETPASSWORD".equals(type)) {
                return Reply.fail("验证码类型错误");
            }
            store.codes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return Reply.ok(null);
        });

        s.route("POST", "/0/mbr/member", req -> {
            String mobile = req.str("mobile");
            String password = req.str("password");
            if (mobile == null || store.memberByMobile(mobile) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (!checkCode(store, mobile, req.str("validateCode"))) {
                return Reply.fail("验证码错误");
            }
            if (password == null || password.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            Store.Member member = store.addMember(mobile, password);
            store.newKeys(member);
            return Reply.ok(loginInfo(member));
        });

        s.route("POST", "/0/mbr/member/login", req -> {
            Store.Member member = store.memberByMobile(req.str("mobile"));
            if (member == null || !member.password.equals(req.str("password"))) {
                return Reply.fail("手机号或密码错误");
            }
            store.newKeys(member);
            return Reply.ok(loginInfo(member));
        });

        s.route("POST", "/0/mbr/member/loginout", req -> {
            Store.Member member = store.member(req.memberId());
            if (member != null) {
                member.accessKey = null;
                member.securityKey = null;
            }
            return Reply.ok(null);
        });

        s.route("PUT", "/0/mbr/member/password", req -> {
            Store.Member member = store.member(req.memberId());
            if (member == null) {
                return Reply.status(401);
            }
            if (!member.password.equals(req.str("oldPassword"))) {
                return Reply.fail("原密码错误");
            }
            String password = req.str("resetPassword");
            if (password == null || password.isEmpty()) {
                return Reply.fail("请输入新密码");
            }
            member.password = password;
            return Reply.ok(null);
        });

        s.route("POST", "/0/mbr/member/password/forget", req -> {
            String mobile = req.str("mobile");
            Store.Member member = store.memberByMobile(mobile);
            if (member == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!checkCode(store, mobile, req.str("validateCode"))) {
                return Reply.fail("验证码错误");
            }
            String password = req.str("password");
            if (password == null || password.isEmpty()) {
                return Reply.fail("请输入新密码");
            }
            member.password = password;
            return Reply.ok(null);
        });

        s.route("PUT", "/0/mbr/member/username", req -> {
            Store.Member member = store.member(req.memberId());
            if (member == null) {
                return Reply.status(401);
            }
            String userName = req.str("userName");
            if (userName == null || userName.trim().isEmpty()) {
                return Reply.fail("用户名不能为空");
            }
            member.userName = userName;
            return Reply.ok(null);
        });

        s.route("POST", "/0/mbr/member/complaint", req -> {
            String context = req.str("context");
            if (context == null || context.trim().isEmpty()) {
                return Reply.fail("反馈内容不能为空");
            }
            store.complaints.add(context);
            return Reply.ok(null);
        });

        s.route("POST", "/0/trc/apptrace/openapp", req -> {
            store.openAppLogs.add(req.body);
            return Reply.ok(null);
        });

        s.route("GET", "/1/inf/startuppage", req -> Reply.ok(store.startupPages));

        s.route("GET", "/0/inf/message/notRead/count", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("notReadCount", store.notReadCount(memberId));
            return Reply.ok(data);
        });

        // QueryDynamicIP: a bare ConfigDto, no envelope
        s.route("GET", "203.0.113.10:10086/config/", req -> {
            Map<String, Object> config = new LinkedHashMap<String, Object>();
            // the address the app reaches the stand-in under (through its proxy), stable across restarts
            config.put("serverip", "api.assistant.example");
            config.put("serverdomain", "api.assistant.example");
            config.put("serverport", "80");
            config.put("androidbuildcode", String.valueOf(store.lastVersion));
            config.put("iosbuildid", "");
            config.put("androidupdateurl", store.androidUpdateUrl);
            config.put("lastVersion", store.lastVersion);
            config.put("lastAndroidDisplayVersion", store.lastAndroidDisplayVersion);
            config.put("lastIosDisplayVersion", store.lastIosDisplayVersion);
            config.put("androidAutoPatch", store.androidAutoPatch);
            return Reply.raw(config);
        });
    }

    /** A code matches when it is the last one issued to the mobile; it can be used once. */
    private static boolean checkCode(Store store, String mobile, String code) {
        if (code == null || !code.equals(store.codes.get(mobile))) {
            return false;
        }
        store.codes.remove(mobile);
        return true;
    }

    private static Map<String, Object> loginInfo(Store.Member member) {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("memberId", member.memberId);
        info.put("userName", member.userName);
        info.put("mobile", member.mobile);
        info.put("accessKey", member.accessKey);
        info.put("securityKey", member.securityKey);
        return info;
    }
}
