// Part of the server stand-in (replaces the app's REST server in tests and local runs): the second version's endpoints.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the second version's screens ask (service/http/DataLoader, in the {"retCode","info","data"}
 * envelope): the tips, a page at a time with the member's read state, marking one read, and the
 * benefit campaigns of MarketRoutes for the banner. Their host is HttpUtil.getWebServiceHostAddress():
 * the serverip and serverport that XgConfigPreference keeps from the config answer (MemberRoutes:
 * api.assistant.example:80, reached through the proxy), so the templates match the path on any
 * host. The tips are made up when the stand-in
 * starts (Store.tips); the tip endpoints answer 401 when the Accesskey header names no member.
 */
public class V2Routes {

    /** The tip catalogues, each with its logo, and the topics of each. */
    private static final String[][] CATALOGS = {
            {"理财小贴士", "http://img.example/tip/guide.png", "分散投资，降低单一平台风险", "记账时按合同填写起息日",
                    "等额本息与到期还本付息有何不同", "节假日的回款可能顺延"},
            {"风险提示", "http://img.example/tip/risk.png", "警惕远高于市场的收益承诺", "留意平台的资金存管情况",
                    "逾期回款请及时标记"},
            {"系统公告", "http://img.example/tip/system.png", "记账模板上线，一键复用投资信息", "回款日历支持按月查看"},
    };

    /** How many rounds of the topics make the tips (enough for more than one page of 20). */
    private static final int ROUNDS = 3;

    public static void register(final StandInServer s) {
        final Store store = s.store;
        for (int round = 1; round <= ROUNDS; round++) {
            for (String[] catalog : CATALOGS) {
                for (int k = 2; k < catalog.length; k++) {
                    Store.Tip tip = new Store.Tip();
                    tip.tipId = store.tips.size() + 1;
                    tip.title = catalog[0] + "第" + round + "期：" + catalog[k];
                    tip.catalogName = catalog[0];
                    tip.catalogLogoUrl = catalog[1];
                    store.tips.add(tip);
                }
            }
        }

        // TipInfoDto page, newest first.
        s.route("GET", "/0/tipInfo", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Store.Tip tip : store.tips) {
                JsonObject dto = new JsonObject();
                dto.addProperty("id", tip.tipId);
                dto.addProperty("title", tip.title);
                dto.addProperty("catalogName", tip.catalogName);
                dto.addProperty("catalogLogoUrl", tip.catalogLogoUrl);
                dto.addProperty("read", read(store, memberId).contains(tip.tipId));
                list.add(0, dto);
            }
            return Reply.ok(MarketRoutes.page(list, req.query));
        });

        s.route("PUT", "/0/tipInfo/{id}", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            for (Store.Tip tip : store.tips) {
                if (String.valueOf(tip.tipId).equals(req.param("id"))) {
                    read(store, memberId).add(tip.tipId);
                    return Reply.ok(null);
                }
            }
            return Reply.fail("提示信息不存在");
        });

        // The banner's page of benefit campaigns, in the order of MarketRoutes' benefit list.
        s.route("GET", "/0/benefitMessage", req -> Reply.ok(MarketRoutes.page(MarketRoutes.benefits(store), req.query)));
    }

    /** The ids of the tips the member has read. */
    private static Set<Integer> read(Store store, int memberId) {
        Set<Integer> read = store.readTips.get(memberId);
        if (read == null) {
            read = new HashSet<Integer>();
            store.readTips.put(memberId, read);
        }
        return read;
    }
}
