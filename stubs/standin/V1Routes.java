// Part of the server stand-in (replaces the app's REST server in tests and local runs): the first version's endpoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the first version's screens ask (http/controller/*Controller over HttpRequestStreamTool, on
 * HttpUtil.WEB_SERVICE_HOST_ADDRESS, http://api.example/): the member's assets by product type,
 * guarantee, liquidity and recovery date (worked out from the investments InvestRoutes records), a
 * credit series' detail, a fund company's money-market products and their settlements, a platform's
 * messages and each message's page (all from market.json and invest.json) and the server's time. Answers are the bare JSON
 * the controllers read with Jackson, without the envelope, under the old DTOs' key names; "null"
 * when nothing is found, as that server did. The /api/... endpoints tell their requests apart by
 * the query, so each is one route.
 */
public class V1Routes {

    private static final String HOST = "api.example";

    /** GuaranteeType (ProductRiskType) of the asset screens. */
    private static final int NO_GUARANTEE = 0;
    private static final int RISK_RESERVE = 1;
    private static final int THIRD_PARTY = 2;
    private static final int MONETARY_FUND = 50;

    /** recoverType of the liquidity detail: 1 at any time; 2 to 5 the windows of InvestRoutes.window. */
    private static final int ANY_TIME = 1;

    /** ReqPlatformMessageDto.monitoryType (MonitorType): a credit platform, a fund company. */
    private static final int CREDIT_PLATFORM = 1;
    private static final int FUND_COMPANY = 2;

    /** PlatformMessageSumDto.MessageType (MonitorContentType): information, a new product. */
    private static final int INFORMATION = 1;
    private static final int NEW_PRODUCT = 2;

    /** How many days of settlements a fund company's messages tell. */
    private static final int SETTLEMENT_DAYS = 30;

    public static void register(final StandInServer s) {
        final Store store = s.store;
        final Investments inv = store.investments;

        // The member's assets: one route, the query names the request.
        s.route("GET", HOST + "/api/MyAssets", req -> {
            Integer memberId = member(store, req);
            if (memberId == null) {
                return Reply.status(401);
            }
            Map<String, String> q = req.query;
            if (q.containsKey("productOverviewDetail")) {
                return Reply.raw(overviewDetail(inv, memberId, number(q.get("productType"))));
            }
            if (q.containsKey("productSafetyDetailNew")) {
                return Reply.raw(safetyDetail(store, memberId, number(q.get("guaranteeType"))));
            }
            if (q.containsKey("newProductSafety")) {
                return Reply.raw(safety(store, memberId));
            }
            if (q.containsKey("productMobilityDetail")) {
                return Reply.raw(mobilityDetail(inv, memberId, number(q.get("recoverType"))));
            }
            if (q.containsKey("productRecoverDetail")) {
                return Reply.raw(recoverDetail(inv, memberId, q.get("recoverMonth")));
            }
            return Reply.status(404);
        });

        // CreditSeriesDetailDto of a credit platform's series (a platform has one: its id is the platform's).
        s.route("GET", HOST + "/api/CreditPlatform", req -> {
            if (!req.query.containsKey("seriesDetail")) {
                return Reply.status(404);
            }
            int seriesId = number(req.query.get("seriesId"));
            JsonObject platform = platform(store, seriesId);
            if (platform == null || !platform.has("series")) {
                return Reply.raw(null);
            }
            JsonObject series = platform.getAsJsonObject("series");
            List<Object> institutions = new ArrayList<Object>();
            for (JsonElement element : series.getAsJsonArray("guaranteeInstitutions")) {
                JsonObject institution = element.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("InstId", institution.get("instId").getAsInt());
                m.put("InstName", institution.get("instName").getAsString());
                m.put("IsDisplay", institution.get("isDisplay").getAsBoolean());
                institutions.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("MinInvestment", series.get("minInvestment").getAsDouble());
            m.put("ProfitRange", MarketRoutes.rateRange(store, seriesId));
            m.put("OverduePayment", series.get("overduePayment").getAsString());
            m.put("TransferRule", series.get("transferRule").getAsString());
            m.put("TransferFee", series.get("transferFee").getAsString());
            m.put("InterestManagementFee", series.get("interestManagementFee").getAsDouble());
            m.put("VipPaymentTime", series.get("vipPaymentTime").getAsString());
            m.put("ProductIntroduction", series.get("introduction").getAsString());
            m.put("GuaranteeInstitutions", institutions);
            return Reply.raw(m);
        });

        // A fund company's (money-market series') products with yesterday's settlement, or a
        // product's last maxCount settlements, newest first.
        s.route("GET", HOST + "/api/MonetaryProduct", req -> {
            Map<String, String> q = req.query;
            if (q.containsKey("settlementData")) {
                JsonObject[] found = inv.findProduct("monetarySeries", "id", number(q.get("productId")));
                if (found == null) {
                    return Reply.raw(null);
                }
                double rate = found[1].get("annualRevenueRate").getAsDouble();
                List<Object> list = new ArrayList<Object>();
                for (int k = 1; k <= number(q.get("maxCount")); k++) {
                    LocalDate date = LocalDate.now().minusDays(k);
                    double dayRate = InvestRoutes.dayRate(rate, date);
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("SettlementDate", InvestRoutes.dt(date.toString()));
                    m.put("PerMillionProfit", perMillion(dayRate));
                    m.put("AnnualRevenueRate", dayRate);
                    list.add(m);
                }
                return Reply.raw(list);
            }
            if (q.containsKey("platformId")) {
                JsonObject series = inv.find("monetarySeries", "monetarySeriesId", number(q.get("platformId")));
                List<Object> list = new ArrayList<Object>();
                if (series == null) {
                    return Reply.raw(list);
                }
                for (JsonElement element : series.getAsJsonArray("products")) {
                    JsonObject product = element.getAsJsonObject();
                    double dayRate = InvestRoutes.dayRate(product.get("annualRevenueRate").getAsDouble(), LocalDate.now().minusDays(1));
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("ProductID", product.get("id").getAsInt());
                    m.put("ProductCode", product.get("productCode").getAsString());
                    m.put("JointFund", product.get("fundName").getAsString());
                    m.put("PerMillionProfit", perMillion(dayRate));
                    m.put("AnnualRevenueRate", dayRate);
                    list.add(m);
                }
                return Reply.raw(list);
            }
            return Reply.status(404);
        });

        // PlatformMessageSumDto page of a platform's messages, newest first. Body: ReqPlatformMessageDto
        // (monitoryType, platformId, pageSize, pageIndex).
        s.route("POST", HOST + "/api/PlatformMessage", req -> {
            if (!req.query.containsKey("platform")) {
                return Reply.status(404);
            }
            int platformId = number(req.str("platformId"));
            int type = number(req.str("monitoryType"));
            List<JsonObject> messages = type == CREDIT_PLATFORM ? productMessages(store, platformId)
                    : type == FUND_COMPANY ? settlementMessages(inv, platformId) : new ArrayList<JsonObject>();
            Collections.sort(messages, (a, b) -> b.get("AddTime").getAsString().compareTo(a.get("AddTime").getAsString()));
            Map<String, String> paging = new HashMap<String, String>();
            paging.put("pageSize", req.str("pageSize"));
            paging.put("pageIndex", req.str("pageIndex"));
            return Reply.raw(MarketRoutes.page(messages, paging));
        });

        // The 资讯详情 page of a platform message (HttpUtil.getPublicSentimentAddress, any host).
        s.route("GET", "/publicSentiment/{id}/publicSentimentView", req -> {
            List<JsonObject> messages = new ArrayList<JsonObject>();
            for (JsonElement platform : store.market.getAsJsonArray("platforms")) {
                messages.addAll(productMessages(store, platform.getAsJsonObject().get("platformId").getAsInt()));
            }
            for (JsonElement series : inv.catalogue("monetarySeries")) {
                messages.addAll(settlementMessages(inv, series.getAsJsonObject().get("monetarySeriesId").getAsInt()));
            }
            for (JsonObject m : messages) {
                if (m.get("MessageID").getAsString().equals(req.param("id"))) {
                    return Reply.page("<html><body><h1>" + m.get("Title").getAsString() + "</h1><p>"
                            + m.get("MessageSource").getAsString() + " " + m.get("AddTime").getAsString() + "</p></body></html>");
                }
            }
            return Reply.status(404);
        });

        // The server's time as a JSON string, "yyyy-MM-ddTHH:mm:ss".
        s.route("GET", HOST + "/api/server", req ->
                Reply.raw(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))));
    }

    /**
     * The member a request is for. The first version sends no Accesskey: its server knew the
     * member from the session of its own login, which the app no longer makes. So it is the member
     * the Accesskey header names when there is one, as for the current routes, else the one member
     * logged in (holding keys); null when none is, or more than one.
     */
    private static Integer member(Store store, Req req) {
        Integer memberId = req.memberId();
        if (memberId != null) {
            return memberId;
        }
        Store.Member only = null;
        for (Store.Member member : store.members) {
            if (member.accessKey != null) {
                if (only != null) {
                    return null;
                }
                only = member;
            }
        }
        return only == null ? null : only.memberId;
    }

    // ---- the member's assets

    private static List<Investments.Investment> held(Investments inv, int memberId) {
        List<Investments.Investment> list = new ArrayList<Investments.Investment>();
        for (Investments.Investment i : inv.of(memberId)) {
            if (!i.exited) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * MyProductSumDetailDto list: the held investments of a product type (1 loans, 2 money-market,
     * 3 current); loans with their start date and what is still to come back, the others with
     * their balance and the interest earned.
     */
    private static List<Object> overviewDetail(Investments inv, int memberId, int productType) {
        List<Object> list = new ArrayList<Object>();
        for (Investments.Investment i : held(inv, memberId)) {
            if (i.productType != productType) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("ProductType", i.productType);
            m.put("ProductName", i.name);
            if (i.productType == Investments.CREDIT) {
                m.put("PurchaseTime", InvestRoutes.dt(i.purchaseDate));
                m.put("WaitRecoverAmount", InvestRoutes.round(InvestRoutes.pending(inv, i)[2]));
            } else {
                m.put("PurchaseAmount", InvestRoutes.balance(i));
                m.put("InterestCaptial", InvestRoutes.profit(i));
            }
            list.add(m);
        }
        return list;
    }

    /**
     * The guarantee of a held investment: a money-market fund is one (50); loans and current
     * products go by their platform in market.json: a third party when its series names guarantee
     * institutions, a risk reserve when its tags say 风险准备金, else none (customised ones too).
     */
    private static int guarantee(Store store, Investments.Investment i) {
        if (i.productType == Investments.MONETARY) {
            return MONETARY_FUND;
        }
        JsonObject platform = i.customize ? null : platform(store, i.platformId);
        if (platform == null) {
            return NO_GUARANTEE;
        }
        if (platform.has("series") && platform.getAsJsonObject("series").getAsJsonArray("guaranteeInstitutions").size() > 0) {
            return THIRD_PARTY;
        }
        JsonElement tags = platform.get("tags");
        return !tags.isJsonNull() && tags.getAsString().contains("风险准备金") ? RISK_RESERVE : NO_GUARANTEE;
    }

    /** MyProductSafeDto list: what is still to come back of the held investments by guarantee, and its share. */
    private static List<Object> safety(Store store, int memberId) {
        Map<Integer, Double> sums = new TreeMap<Integer, Double>();
        double total = 0;
        for (Investments.Investment i : held(store.investments, memberId)) {
            int guarantee = guarantee(store, i);
            double amount = InvestRoutes.remaining(store.investments, i)[2];
            sums.put(guarantee, (sums.containsKey(guarantee) ? sums.get(guarantee) : 0) + amount);
            total += amount;
        }
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<Integer, Double> entry : sums.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("GuaranteeType", entry.getKey());
            m.put("BalanceAmount", InvestRoutes.round(entry.getValue()));
            m.put("Rate", total > 0 ? entry.getValue() / total : 0);
            list.add(m);
        }
        return list;
    }

    /** MyProductSafeDetailDto list: the held investments with this guarantee and what is still to come back of each. */
    private static List<Object> safetyDetail(Store store, int memberId, int guaranteeType) {
        List<Object> list = new ArrayList<Object>();
        for (Investments.Investment i : held(store.investments, memberId)) {
            if (guarantee(store, i) == guaranteeType) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("ProductName", i.name);
                m.put("PurchaseTime", InvestRoutes.dt(i.purchaseDate));
                m.put("BalanceAmount", InvestRoutes.round(InvestRoutes.remaining(store.investments, i)[2]));
                m.put("GuaranteeType", guaranteeType);
                list.add(m);
            }
        }
        return list;
    }

    /**
     * MyProductMobilityDetailDto list. recoverType 1: the current and money-market products
     * (withdrawable at any time) with their balance and interest earned; 2 to 5: the held loans
     * with the capital of their recoveries not yet recovered that come within 3 months (or are
     * due), in 3-6, in 6-12 months or later.
     */
    private static List<Object> mobilityDetail(Investments inv, int memberId, int recoverType) {
        List<Object> list = new ArrayList<Object>();
        for (Investments.Investment i : held(inv, memberId)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("ProductName", i.name);
            if (i.productType != Investments.CREDIT) {
                if (recoverType == ANY_TIME) {
                    m.put("PrincipalCaptial", InvestRoutes.balance(i));
                    m.put("InterestCaptial", InvestRoutes.profit(i));
                    list.add(m);
                }
                continue;
            }
            double capital = 0;
            for (Investments.Recover recover : i.recovers) {
                if (!"RECOVERED".equals(inv.status(recover)) && InvestRoutes.window(recover.date) + 1 == recoverType) {
                    capital += recover.capital;
                }
            }
            if (capital > 0) {
                m.put("PrincipalCaptial", InvestRoutes.round(capital));
                list.add(m);
            }
        }
        return list;
    }

    /**
     * MyProductCreditProductRecoverDetailDto list: the member's loan recoveries on a day
     * ("yyyy-MM-dd", anything after the day ignored) or in a month ("yyyy-MM"), by date, each with
     * what it pays back (capital and interest).
     */
    private static List<Object> recoverDetail(Investments inv, int memberId, String recoverMonth) {
        String prefix = recoverMonth.length() > 10 ? recoverMonth.substring(0, 10) : recoverMonth;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Investments.Investment i : inv.of(memberId)) {
            for (Investments.Recover recover : i.recovers) {
                if (recover.date.startsWith(prefix)) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("ProductName", i.name);
                    m.put("RecoveryCaptial", recover.amount);
                    m.put("RecoverDate", InvestRoutes.dt(recover.date));
                    list.add(m);
                }
            }
        }
        Collections.sort(list, (a, b) -> ((String) a.get("RecoverDate")).compareTo((String) b.get("RecoverDate")));
        return new ArrayList<Object>(list);
    }

    // ---- platform messages

    /** A credit platform's messages: each of its credit products (market.json) as a new product, on its publish date. */
    private static List<JsonObject> productMessages(Store store, int platformId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject platform = platform(store, platformId);
        if (platform == null) {
            return list;
        }
        for (JsonObject product : MarketRoutes.creditProducts(store, platformId)) {
            int months = product.get("loanLifeByMonth").getAsInt();
            String term = months > 0 ? months + "个月" : product.get("loanLifeByDay").getAsInt() + "天";
            list.add(message(product.get("id").getAsInt(), "新品上线：" + product.get("productName").getAsString()
                            + "，年化" + percent(product.get("annualRevenueRate").getAsDouble()) + "，期限" + term,
                    platform.get("platformName").getAsString(), NEW_PRODUCT, product.get("publishDate").getAsString()));
        }
        return list;
    }

    /**
     * A fund company's messages: each product's settlement of each of the last SETTLEMENT_DAYS
     * days, told the day after it (message id: product id x 100 + days back).
     */
    private static List<JsonObject> settlementMessages(Investments inv, int seriesId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject series = inv.find("monetarySeries", "monetarySeriesId", seriesId);
        if (series == null) {
            return list;
        }
        for (int k = 1; k <= SETTLEMENT_DAYS; k++) {
            LocalDate date = LocalDate.now().minusDays(k);
            for (JsonElement element : series.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                double dayRate = InvestRoutes.dayRate(product.get("annualRevenueRate").getAsDouble(), date);
                list.add(message(product.get("id").getAsInt() * 100 + k, product.get("productName").getAsString()
                                + " " + date + " 七日年化" + percent(dayRate) + "，万份收益" + perMillion(dayRate) + "元",
                        series.get("seriesName").getAsString(), INFORMATION, date.plusDays(1) + "T09:00:00"));
            }
        }
        return list;
    }

    private static JsonObject message(int messageId, String title, String source, int messageType, String addTime) {
        JsonObject m = new JsonObject();
        m.addProperty("MessageID", messageId);
        m.addProperty("Title", title);
        m.addProperty("MessageSource", source);
        m.addProperty("MessageType", messageType);
        m.addProperty("AddTime", addTime);
        return m;
    }

    // ---- values

    /** The market.json platform with this id, or null. */
    private static JsonObject platform(Store store, int platformId) {
        for (JsonElement element : store.market.getAsJsonArray("platforms")) {
            if (element.getAsJsonObject().get("platformId").getAsInt() == platformId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A number of the query or body; the old controllers format some with grouping ("1,234"). */
    private static int number(String text) {
        return Integer.parseInt(text.replace(",", ""));
    }

    /** The profit of 10000 for a day at this yearly rate. */
    private static double perMillion(double rate) {
        return InvestRoutes.round4(rate * 10000 / 365);
    }

    private static String percent(double rate) {
        return MarketRoutes.percent(BigDecimal.valueOf(rate));
    }
}
