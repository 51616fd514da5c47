// Part of the server stand-in (replaces the app's REST server in tests and local runs): strategy articles and favourites.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Strategy articles (paged list, search by keyword) and a member's favourite articles (list, add,
 * remove, check). Endpoints that need a member answer 401 when the Accesskey header names none.
 */
public class StrategyRoutes {

    /** Titles and tags of the articles the stand-in starts with, newest first. */
    private static final String[][] ARTICLES = {
            {"网贷投资入门：如何挑选靠谱平台", "入门,平台"},
            {"等额本息与先息后本，哪种还款方式更划算", "还款方式"},
            {"活期理财和定期理财怎么搭配", "活期,定期"},
            {"宝宝类产品的七日年化收益怎么看", "宝宝"},
            {"分散投资：把鸡蛋放进不同的篮子", "风险"},
            {"读懂平台的逾期率与坏账率", "平台,风险"},
            {"投标奖励和利息管理费如何影响实际收益", "收益"},
            {"年底资金安排：到期回款再投资的节奏", "回款"},
    };

    public static void register(StandInServer s) {
        final Store store = s.store;
        for (int i = 0; i < ARTICLES.length; i++) {
            store.strategies.add(article(ARTICLES.length - i, ARTICLES[i][0], ARTICLES[i][1]));
        }

        s.route("GET", "/0/inf/strategy", req -> Reply.ok(page(store.strategies, req)));

        s.route("GET", "/0/inf/strategy/search", req -> {
            String keyword = req.query.get("keyword");
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            if (keyword != null && !keyword.trim().isEmpty()) {
                String word = keyword.trim().toUpperCase(Locale.ROOT);
                for (Map<String, Object> article : store.strategies) {
                    if (((String) article.get("title")).toUpperCase(Locale.ROOT).contains(word)
                            || ((String) article.get("tags")).toUpperCase(Locale.ROOT).contains(word)) {
                        found.add(article);
                    }
                }
            }
            return Reply.ok(found);
        });

        s.route("GET", "/0/mbr/member/strategy/favorite", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            List<Map<String, Object>> favorites = new ArrayList<Map<String, Object>>();
            for (Integer id : favorites(store, memberId)) {
                favorites.add(strategy(store, id));
            }
            return Reply.ok(page(favorites, req));
        });

        s.route("POST", "/0/mbr/member/strategy/favorite", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            Integer id = Integer.valueOf(req.str("investStrategyId"));
            if (strategy(store, id) == null) {
                return Reply.fail("攻略不存在");
            }
            List<Integer> favorites = favorites(store, memberId);
            if (!favorites.contains(id)) {
                favorites.add(0, id);
            }
            return Reply.ok(null);
        });

        s.route("PUT", "/0/mbr/member/strategy/favorite", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            favorites(store, memberId).remove(Integer.valueOf(req.str("investStrategyId")));
            return Reply.ok(null);
        });

        s.route("GET", "/0/mbr/member/strategy/{id}/favorite/check", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            Map<String, Object> status = new LinkedHashMap<String, Object>();
            status.put("favoriteStatus", favorites(store, memberId).contains(Integer.valueOf(req.param("id"))));
            return Reply.ok(status);
        });
    }

    private static Map<String, Object> article(int id, String title, String tags) {
        String url = "http://api.service.example/strategy/" + id + ".html";
        Map<String, Object> share = new LinkedHashMap<String, Object>();
        share.put("shareTtitle", title);
        share.put("sharePicUrl", "http://api.service.example/strategy/" + id + ".png");
        share.put("shareContent", tags);
        share.put("sharePageUrl", url);
        Map<String, Object> article = new LinkedHashMap<String, Object>();
        article.put("id", id);
        article.put("title", title);
        article.put("titleImageUrl", "http://api.service.example/strategy/" + id + ".png");
        article.put("publishTime", String.format("2016-03-%02dT09:00:00", id));
        article.put("tags", tags);
        article.put("textUrl", url);
        article.put("defaultCatalogId", 1);
        article.put("shareVO", share);
        return article;
    }

    private static Map<String, Object> strategy(Store store, Integer id) {
        for (Map<String, Object> article : store.strategies) {
            if (id.equals(article.get("id"))) {
                return article;
            }
        }
        return null;
    }

    private static List<Integer> favorites(Store store, int memberId) {
        List<Integer> favorites = store.favorites.get(memberId);
        if (favorites == null) {
            favorites = new ArrayList<Integer>();
            store.favorites.put(memberId, favorites);
        }
        return favorites;
    }

    /** pageIndex counts from 1. */
    private static <T> List<T> page(List<T> all, Req req) {
        int index = Integer.parseInt(req.query.get("pageIndex"));
        int size = Integer.parseInt(req.query.get("pageSize"));
        int from = Math.min(all.size(), Math.max(0, (index - 1) * size));
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
