// Part of the server stand-in (replaces the app's REST server in tests and local runs): market endpoints.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Platforms and their products, product screening, the monitored platforms of a member, the
 * customised recommendation and the benefit messages, all from the data file market.json beside
 * this class (held in Store.market). Screening and the recommendation are worked out from that
 * data and the request.
 */
public class MarketRoutes {

    /** onlineState of a product on sale; anything else has ended. */
    private static final int ON_SALE = 2;
    /** productType of a credit (fixed-term) and of a current product in search and recommendation answers. */
    private static final int CREDIT = 1;
    private static final int CURRENT = 3;
    /** interestPaymentType 等额本息: the same sum comes back every month. */
    private static final int EQUAL_INSTALMENTS = 1;

    /** The contents of market.json. */
    public static JsonObject load() {
        try (InputStream in = MarketRoutes.class.getResourceAsStream("market.json")) {
            return new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void register(final StandInServer s) {
        final Store store = s.store;

        // The platforms whose products are followed, with the count and rate range of what they sell.
        s.route("GET", "/1/pdt/platforminfo/credit/isproductaccess", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject platform : objects(store.market, "platforms")) {
                if (!platform.get("productAccess").getAsBoolean()) {
                    continue;
                }
                int platformId = num(platform, "platformId").intValue();
                JsonObject dto = new JsonObject();
                for (String field : new String[]{"platformId", "platformCode", "platformName", "simpleNameAbbreviation",
                        "logoUrl", "tags", "isTradeAPIAccess"}) {
                    dto.add(field, platform.get(field));
                }
                int onSale = 0;
                for (JsonObject product : creditProducts(store, platformId)) {
                    if (num(product, "onlineState").intValue() == ON_SALE) {
                        onSale++;
                    }
                }
                for (JsonObject product : currentProducts(store, platformId)) {
                    if (num(product, "onlineState").intValue() == ON_SALE) {
                        onSale++;
                    }
                }
                dto.addProperty("countSaleProduct", onSale);
                dto.addProperty("annualRevenueRange", rateRange(store, platformId));
                list.add(dto);
            }
            return Reply.ok(list);
        });

        // A platform's credit products, newest first, a page at a time.
        s.route("GET", "/0/pdt/productinfo/platform/{platformId}/credit/product", req -> {
            List<JsonObject> products = creditProducts(store, Integer.parseInt(req.param("platformId")));
            Collections.sort(products, Collections.reverseOrder(byText("publishDate")));
            return Reply.ok(page(products, req.query));
        });

        s.route("GET", "/0/pdt/productinfo/platform/{platformId}/current/series/product", req ->
                Reply.ok(currentProducts(store, Integer.parseInt(req.param("platformId")))));

        // Products on sale on the given platforms within the rate range (fractions) and the term
        // range (months; a day term counts as days / 30), current products too when asked for.
        // screeningType DEFAULT orders newest first, ANNUALREVENUERATE by rate, LOANLIFE by term
        // (current products have none); DOWN reverses the order.
        s.route("GET", "/0/pdt/productinfo/platform/credit/product/screening", req -> {
            Map<String, String> q = req.query;
            List<Integer> platformIds = new ArrayList<Integer>();
            for (String id : q.get("platformIdList").split(",")) {
                if (!id.trim().isEmpty()) {
                    platformIds.add(Integer.parseInt(id.trim()));
                }
            }
            BigDecimal rateStart = new BigDecimal(q.get("annualRevenueRateStart"));
            BigDecimal rateEnd = new BigDecimal(q.get("annualRevenueRateEnd"));
            BigDecimal monthStart = new BigDecimal(q.get("loanLifeByMontStart"));
            BigDecimal monthEnd = new BigDecimal(q.get("loanLifeByMontEnd"));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject product : objects(store.market, "creditProducts")) {
                BigDecimal rate = num(product, "annualRevenueRate");
                BigDecimal months = new BigDecimal(days(product)).divide(new BigDecimal(30), 4, RoundingMode.HALF_UP);
                if (platformIds.contains(num(product, "investPlatformId").intValue())
                        && num(product, "onlineState").intValue() == ON_SALE
                        && between(rate, rateStart, rateEnd) && between(months, monthStart, monthEnd)) {
                    found.add(searchInfo(store, product, CREDIT, num(product, "investPlatformId").intValue()));
                }
            }
            if (Boolean.parseBoolean(q.get("isHaveCurrentProduct"))) {
                for (JsonObject product : objects(store.market, "currentProducts")) {
                    if (platformIds.contains(num(product, "platformId").intValue())
                            && num(product, "onlineState").intValue() == ON_SALE
                            && between(num(product, "displayAnnualRevenueRate"), rateStart, rateEnd)) {
                        found.add(searchInfo(store, product, CURRENT, num(product, "platformId").intValue()));
                    }
                }
            }
            Comparator<JsonObject> order;
            if ("ANNUALREVENUERATE".equals(q.get("screeningType"))) {
                order = byNumber("annualRevenueRate");
            } else if ("LOANLIFE".equals(q.get("screeningType"))) {
                order = byNumber("loanLifeDays");
            } else {
                order = Collections.reverseOrder(byText("publishDate"));
            }
            if ("DOWN".equals(q.get("upOrDown"))) {
                order = Collections.reverseOrder(order);
            }
            Collections.sort(found, order);
            for (JsonObject product : found) {
                product.remove("loanLifeDays");
                product.remove("publishDate");
            }
            return Reply.ok(page(found, q));
        });

        // The member's monitored platforms: a JSON array of platform ids replaces the set.
        s.route("POST", "/0/mbr/member/monitorplatform", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            List<Integer> ids = new ArrayList<Integer>();
            for (JsonElement id : req.body.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
            store.monitorPlatforms.put(memberId, ids);
            return Reply.ok(null);
        });

        s.route("GET", "/1/mbr/member/monitorplatform", req -> {
            Integer memberId = req.memberId();
            if (memberId == null) {
                return Reply.status(401);
            }
            JsonArray list = new JsonArray();
            List<Integer> ids = store.monitorPlatforms.get(memberId);
            for (int id : ids == null ? new ArrayList<Integer>() : ids) {
                JsonObject dto = new JsonObject();
                dto.addProperty("platformId", id);
                dto.add("platformLogoUrl", platform(store, id).get("logoUrl"));
                list.add(dto);
            }
            return Reply.ok(list);
        });

        s.route("POST", "/0/pdt/productinfo/recommend/customization", req ->
                Reply.ok(recommend(store, req.body.getAsJsonObject())));

        // Benefit messages, a page at a time.
        s.route("GET", "/0/inf/benefit", req -> Reply.ok(page(benefits(store), req.query)));

        s.route("GET", "/0/inf/benefit/{id}", req -> {
            for (JsonObject benefit : objects(store.market, "benefits")) {
                if (benefit.get("id").getAsString().equals(req.param("id"))) {
                    return Reply.ok(benefit);
                }
            }
            return Reply.fail("该活动不存在");
        });

        s.route("POST", "/0/trc/apptrace/benefitattend/{benefitId}", req -> {
            store.benefitAttends.add(Integer.parseInt(req.param("benefitId")));
            return Reply.ok(null);
        });
    }

    /** The benefit messages: those set on top first, then the newest. */
    static List<JsonObject> benefits(Store store) {
        List<JsonObject> benefits = objects(store.market, "benefits");
        Collections.sort(benefits, Collections.reverseOrder(byText("publishTime")));
        Collections.sort(benefits, Collections.reverseOrder(byText("isOnTop")));
        return benefits;
    }

    /** The lowest and highest rate of a platform's credit products on sale ("9.50%~10.50%"), "--" when none is. */
    static String rateRange(Store store, int platformId) {
        BigDecimal min = null;
        BigDecimal max = null;
        for (JsonObject product : creditProducts(store, platformId)) {
            if (num(product, "onlineState").intValue() == ON_SALE) {
                BigDecimal rate = num(product, "annualRevenueRate");
                min = min == null || rate.compareTo(min) < 0 ? rate : min;
                max = max == null || rate.compareTo(max) > 0 ? rate : max;
            }
        }
        return min == null ? "--" : percent(min) + "~" + percent(max);
    }

    /**
     * The amount is split into a current part (amount x currentAmountRate, into the current
     * product with the best rate), a monthly part (fixedChargeAmount x loanLifeMonth, into the
     * best 等额本息 product whose term fits, so that the monthly cost comes back each month) and the
     * rest (into the best other product whose term fits). data is null when no credit product fits.
     */
    private static JsonObject recommend(Store store, JsonObject dto) {
        BigDecimal amount = dto.get("amount").getAsBigDecimal();
        int months = dto.get("loanLifeMonth").getAsInt();
        BigDecimal currentPart = amount.multiply(dto.get("currentAmountRate").getAsBigDecimal()).setScale(0, RoundingMode.HALF_UP);
        BigDecimal monthlyPart = dto.get("fixedChargeAmount").getAsBigDecimal().multiply(new BigDecimal(months));
        BigDecimal rest = amount.subtract(currentPart).subtract(monthlyPart);

        JsonObject current = null;
        for (JsonObject product : objects(store.market, "currentProducts")) {
            if (num(product, "onlineState").intValue() == ON_SALE && (current == null
                    || num(product, "displayAnnualRevenueRate").compareTo(num(current, "displayAnnualRevenueRate")) > 0)) {
                current = product;
            }
        }
        JsonObject instalments = monthlyPart.signum() > 0 ? bestCredit(store, months, true, null) : null;
        JsonObject other = rest.signum() > 0 ? bestCredit(store, months, false, instalments) : null;
        if ((monthlyPart.signum() > 0 && instalments == null) || (rest.signum() > 0 && other == null)) {
            return null;
        }

        JsonArray items = new JsonArray();
        BigDecimal totalProfit = BigDecimal.ZERO;
        BigDecimal everyMonth = BigDecimal.ZERO;
        if (current != null && currentPart.signum() > 0) {
            BigDecimal rate = num(current, "displayAnnualRevenueRate");
            BigDecimal profit = currentPart.multiply(rate).multiply(new BigDecimal(months))
                    .divide(new BigDecimal(12), 2, RoundingMode.HALF_UP);
            items.add(item(store, current, CURRENT, num(current, "platformId").intValue(), rate, currentPart, profit));
            totalProfit = totalProfit.add(profit);
        }
        if (instalments != null) {
            BigDecimal rate = num(instalments, "annualRevenueRate");
            BigDecimal payment = monthlyPayment(monthlyPart, rate, days(instalments) / 30);
            BigDecimal profit = payment.multiply(new BigDecimal(days(instalments) / 30)).subtract(monthlyPart);
            items.add(item(store, instalments, CREDIT, num(instalments, "investPlatformId").intValue(), rate, monthlyPart, profit));
            totalProfit = totalProfit.add(profit);
            everyMonth = payment;
        }
        if (other != null) {
            BigDecimal rate = num(other, "annualRevenueRate");
            BigDecimal profit = rest.multiply(rate).multiply(new BigDecimal(days(other)))
                    .divide(new BigDecimal(360), 2, RoundingMode.HALF_UP);
            items.add(item(store, other, CREDIT, num(other, "investPlatformId").intValue(), rate, rest, profit));
            totalProfit = totalProfit.add(profit);
        }

        JsonObject result = new JsonObject();
        result.addProperty("recommendType", "CUSTOMIZATION");
        result.addProperty("totalInvestProduct", items.size());
        result.addProperty("investPurchaseCaptial", amount.intValue());
        result.addProperty("loanLifeByMonth", months);
        result.addProperty("totalInvestProfit", totalProfit);
        result.addProperty("annualRevenueRate", totalProfit.multiply(new BigDecimal(12))
                .divide(amount.multiply(new BigDecimal(months)), 4, RoundingMode.HALF_UP));
        result.addProperty("anayTimeAmount", currentPart.intValue());
        result.addProperty("everyMonthRecoverAmount", everyMonth);
        result.add("recommendInvestProductInfoVolist", items);
        return result;
    }

    /** The on-sale credit product with the best rate whose term is at most the months given. */
    private static JsonObject bestCredit(Store store, int months, boolean instalments, JsonObject besides) {
        JsonObject best = null;
        for (JsonObject product : objects(store.market, "creditProducts")) {
            if (num(product, "onlineState").intValue() == ON_SALE && days(product) <= months * 30
                    && (!instalments || num(product, "interestPaymentType").intValue() == EQUAL_INSTALMENTS)
                    && (besides == null || !product.get("id").equals(besides.get("id")))
                    && (best == null || num(product, "annualRevenueRate").compareTo(num(best, "annualRevenueRate")) > 0)) {
                best = product;
            }
        }
        return best;
    }

    /** The instalment that pays back capital and interest in equal monthly sums. */
    private static BigDecimal monthlyPayment(BigDecimal capital, BigDecimal annualRate, int months) {
        double r = annualRate.doubleValue() / 12;
        double growth = Math.pow(1 + r, months);
        return new BigDecimal(capital.doubleValue() * r * growth / (growth - 1)).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject item(Store store, JsonObject product, int type, int platformId, BigDecimal rate,
                                   BigDecimal capital, BigDecimal profit) {
        JsonObject platform = platform(store, platformId);
        JsonObject vo = new JsonObject();
        vo.add("platformName", platform.get("platformName"));
        vo.add("productId", product.get("id"));
        vo.add("productName", product.get("productName"));
        vo.add("logoUrl", platform.get("logoUrl"));
        vo.addProperty("annualRevenueRate", rate);
        vo.addProperty("productType", type);
        vo.addProperty("investPurchaseCaptial", capital.intValue());
        vo.addProperty("investProfit", profit);
        if (type == CREDIT) {
            vo.add("loanLifeByMonth", product.get("loanLifeByMonth"));
            vo.add("loanLifeByDay", product.get("loanLifeByDay"));
            vo.add("interestPaymentTypeAlias", product.get("alias"));
            vo.add("creditProduct", product);
        } else {
            vo.add("isCompoundRate", product.get("isCompoundRate"));
            vo.add("currentProduct", product);
        }
        return vo;
    }

    /** A SearchProductInfoDto, with the order keys loanLifeDays and publishDate still on it. */
    private static JsonObject searchInfo(Store store, JsonObject product, int type, int platformId) {
        JsonObject platform = platform(store, platformId);
        JsonObject dto = new JsonObject();
        dto.addProperty("productType", type);
        dto.add("productId", product.get("id"));
        dto.add("productName", product.get("productName"));
        dto.add("platformName", platform.get("platformName"));
        dto.add("logoUrl", platform.get("logoUrl"));
        if (type == CREDIT) {
            dto.add("annualRevenueRate", product.get("annualRevenueRate"));
            dto.add("creditProduct", product);
            dto.addProperty("loanLifeDays", days(product));
        } else {
            dto.add("annualRevenueRate", product.get("displayAnnualRevenueRate"));
            dto.add("isCompoundRate", product.get("isCompoundRate"));
            dto.add("currentProduct", product);
            dto.addProperty("loanLifeDays", 0);
        }
        dto.add("publishDate", product.get("publishDate"));
        return dto;
    }

    private static JsonObject platform(Store store, int platformId) {
        for (JsonObject platform : objects(store.market, "platforms")) {
            if (num(platform, "platformId").intValue() == platformId) {
                return platform;
            }
        }
        throw new IllegalArgumentException("no platform " + platformId);
    }

    static List<JsonObject> creditProducts(Store store, int platformId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject product : objects(store.market, "creditProducts")) {
            if (num(product, "investPlatformId").intValue() == platformId) {
                list.add(product);
            }
        }
        return list;
    }

    private static List<JsonObject> currentProducts(Store store, int platformId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject product : objects(store.market, "currentProducts")) {
            if (num(product, "platformId").intValue() == platformId) {
                list.add(product);
            }
        }
        return list;
    }

    /** Copies, so that answers may be changed without touching the data. */
    private static List<JsonObject> objects(JsonObject market, String name) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : market.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /** The term of a credit product in days, a month counting 30. */
    private static int days(JsonObject product) {
        int months = num(product, "loanLifeByMonth").intValue();
        return months > 0 ? months * 30 : num(product, "loanLifeByDay").intValue();
    }

    static JsonArray page(List<JsonObject> list, Map<String, String> query) {
        int size = Integer.parseInt(query.get("pageSize"));
        int from = (Integer.parseInt(query.get("pageIndex")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static boolean between(BigDecimal value, BigDecimal start, BigDecimal end) {
        return value.compareTo(start) >= 0 && value.compareTo(end) <= 0;
    }

    private static BigDecimal num(JsonObject object, String field) {
        return object.get(field).getAsBigDecimal();
    }

    static String percent(BigDecimal rate) {
        return rate.movePointRight(2).setScale(2, RoundingMode.HALF_UP) + "%";
    }

    private static Comparator<JsonObject> byNumber(final String field) {
        return (a, b) -> num(a, field).compareTo(num(b, field));
    }

    private static Comparator<JsonObject> byText(final String field) {
        return (a, b) -> a.get(field).getAsString().compareTo(b.get(field).getAsString());
    }
}
