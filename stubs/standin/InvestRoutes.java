// Part of the server stand-in (replaces the app's REST server in tests and local runs): investment endpoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldato.xgassistant.common.type.ProductOperationType;
import com.weldato.xgassistant.dto.CapitalFlowCalc;
import com.weldato.xgassistant.dto.CaptialRecoverDetail;
import com.weldato.xgassistant.dto.CaptialRecoveryRate;
import com.weldato.xgassistant.dto.CaptialRecoveryRateInput;
import com.weldato.xgassistant.dto.InterestPaymentType;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adding, adjusting, exiting and deleting loans, current and money-market products; the holding
 * and exit lists and each kind's details; the summaries of the asset screen; the inbox of loan
 * recoveries; and the catalogue (platforms, series, products, settlements) from invest.json.
 * A loan's schedule is the project's CapitalFlowCalc applied to what the member recorded; totals
 * and profit are summed from the recorded investments. Member endpoints answer 401 without a
 * known Accesskey.
 */
public class InvestRoutes {

    /**
     * The name shown for customised products and for any product whose catalogue entry is not
     * found. overview also groups by this name, so all such products share one entry there.
     */
    private static final String CUSTOM_PLATFORM = "自定义平台";

    /**
     * A route body that is handed the member id already resolved; member wraps it so the body runs
     * only for a known member.
     */
    interface MemberRoute {
        Reply handle(Req req, int memberId) throws Exception;
    }

    /**
     * Reads req.memberId() once per request. A null gives a 401 reply and the body is not called;
     * otherwise the id is passed to the body. The catalogue routes further down are registered
     * without this wrapper, so they answer without an Accesskey.
     */
    private static Route member(final MemberRoute route) {
        return req -> {
            Integer memberId = req.memberId();
            return memberId == null ? Reply.status(401) : route.handle(req, memberId);
        };
    }

    /**
     * Each lambda closes over inv, the one shared store, so every route reads and writes the same
     * lists and a change made by one request is seen by the next.
     */
    public static void register(final StandInServer s) {
        final Investments inv = s.store.investments;

        // ---- loans
        s.route("POST", "/0/ivt/handlecreditinvest", member((req, memberId) -> {
            // The loan is only filled in here. It gets an id and joins inv.investments only after
            // readLoan accepts the body, so a rejected body leaves no investment behind.
            Investments.Investment i = new Investments.Investment();
            i.memberId = memberId;
            i.productType = Investments.CREDIT;
            String error = readLoan(inv, i, req);
            if (error != null) {
                return Reply.fail(error);
            }
            i.id = inv.nextId();
            inv.investments.add(i);
            // bool gives null when the field is absent, and Boolean.TRUE.equals treats null as
            // false, so a missing flag saves no template.
            if (Boolean.TRUE.equals(bool(req, "isSaveTemplate"))) {
                saveTemplate(inv, i);
            }
            // Each template with the given id that this member owns has its useCount raised. That
            // count later orders the template list. A missing templateId reads as 0 through num.
            if (Boolean.TRUE.equals(bool(req, "isUseTemplate"))) {
                for (Investments.Template t : inv.templates) {
                    if (t.id == (int) num(req, "templateId") && t.memberId == memberId) {
                        t.useCount++;
                    }
                }
            }
            return Reply.ok(info(inv, i));
        }));
        // readLoan rewrites the existing record in place and reschedules it. schedule reuses
        // recoveries by position, so their ids and marks outlive the edit.
        s.route("PUT", "/0/ivt/handlecreditinvest/{id}", member((req, memberId) -> {
            Investments.Investment i = inv.investment(memberId, Integer.parseInt(req.param("id")));
            if (i == null || i.productType != Investments.CREDIT) {
                return Reply.fail("产品不存在");
            }
            String error = readLoan(inv, i, req);
            return error != null ? Reply.fail(error) : Reply.ok(info(inv, i));
        }));
        // held rejects loans already exited, so a loan can be exited once.
        s.route("PUT", "/0/ivt/handlecreditinvest/{id}/exit", member((req, memberId) -> {
            Investments.Investment i = held(inv, memberId, req, Investments.CREDIT);
            if (i == null) {
                return Reply.fail("产品不存在");
            }
            // day keeps only the yyyy-MM-dd prefix of the sent date-time.
            String exitDate = day(req.str("exitTime"));
            // This is the live list, not a copy; schedule below trims and refills it in place, so
            // the reference stays valid after rescheduling.
            List<Investments.Recover> recovers = i.recovers;
            // Dates are fixed-width yyyy-MM-dd strings, so compareTo orders them as dates. An exit
            // before the value date is rejected.
            if (exitDate == null || exitDate.compareTo(i.purchaseDate) < 0) {
                return Reply.fail("退出日期不正确");
            }
            // Only an exit before the last scheduled recovery reschedules the loan, cut at the
            // exit date, and that drops the later rows. An exit on or after that day keeps the
            // schedule. A failed recalculation rejects the request.
            if (exitDate.compareTo(recovers.get(recovers.size() - 1).date) < 0 && !schedule(inv, i, exitDate)) {
                return Reply.fail("退出日期不正确");
            }
            // The last recovery is read again because rescheduling may have shortened the list.
            Investments.Recover last = recovers.get(recovers.size() - 1);
            // The member may override the final payment. Capital stays and the difference is put
            // into interest. For example, capital 1000 with a new amount of 1012.5 gives interest
            // 12.5.
            if (Boolean.TRUE.equals(bool(req, "isModifyLastRecoverAmount")) && num(req, "lastRecoverAmount") > 0) {
                last.amount = round(num(req, "lastRecoverAmount"));
                last.interest = round(last.amount - last.capital);
            }
            // Every recovery without a mark is marked RECOVERED on exit. A mark already set, such
            // as OVERDUE, is kept.
            for (Investments.Recover recover : recovers) {
                if (recover.mark == null) {
                    recover.mark = "RECOVERED";
                }
            }
            // exitType comes from the body; a missing one reads as 0.
            exit(i, exitDate, (int) num(req, "exitType"));
            return Reply.ok(null);
        }));
        // delete checks only ownership, not product type, so the same helper serves all three
        // DELETE routes.
        s.route("DELETE", "/0/ivt/handlecreditinvest/{id}", member((req, memberId) -> delete(inv, memberId, req)));

        // ---- current products
        s.route("POST", "/0/ivt/handlecreditcurrentinvest", member((req, memberId) -> {
            // findProduct gives the pair {series, product}, or null when no product of that id
            // exists. The fields below are read from found[0] and found[1].
            JsonObject[] found = inv.findProduct("currentSeries", "creditCurrentProductId", (int) num(req, "currentProductId"));
            if (found == null) {
                return Reply.fail("产品不存在");
            }
            // purchase has already added the investment to the store. The catalogue fields are
            // filled in afterwards on the same object.
            Investments.Investment i = purchase(inv, memberId, Investments.CURRENT, req);
            if (i == null) {
                return Reply.fail("请输入正确的金额");
            }
            // For current and money-market products, platformId holds the series id;
            // catalogueEntry looks the series up by it.
            i.platformId = found[0].get("currentSeriesId").getAsInt();
            i.productId = found[1].get("creditCurrentProductId").getAsInt();
            i.name = found[1].get("creditCurrentProductName").getAsString();
            i.rate = found[1].get("annualRevenueRate").getAsDouble();
            i.compoundRate = found[1].get("isCompoundRate").getAsBoolean();
            return Reply.ok(info(inv, i));
        }));
        // A customised current product has no catalogue entry. customize = true makes platformName
        // give CUSTOM_PLATFORM and logo give an empty string, and the rate is the one the member
        // typed (0 when missing).
        s.route("POST", "/0/ivt/handlecreditcurrentinvest/customize", member((req, memberId) -> {
            String name = req.str("currentProductName");
            if (name == null || name.isEmpty()) {
                return Reply.fail("请输入产品名称");
            }
            Investments.Investment i = purchase(inv, memberId, Investments.CURRENT, req);
            if (i == null) {
                return Reply.fail("请输入正确的金额");
            }
            i.customize = true;
            i.name = name;
            i.rate = num(req, "displayAnnualRevenueRate");
            i.compoundRate = Boolean.TRUE.equals(bool(req, "isCompoundRate"));
            return Reply.ok(info(inv, i));
        }));
        // Current products share adjust, exitHeld and delete with money-market products; only the
        // type passed differs.
        s.route("PUT", "/0/ivt/handlecreditcurrentinvest/{id}", member((req, memberId) -> adjust(inv, memberId, req, Investments.CURRENT)));
        s.route("PUT", "/0/ivt/handlecreditcurrentinvest/{id}/exit", member((req, memberId) -> exitHeld(inv, memberId, req, Investments.CURRENT)));
        s.route("DELETE", "/0/ivt/handlecreditcurrentinvest/{id}", member((req, memberId) -> delete(inv, memberId, req)));

        // ---- money-market products
        s.route("POST", "/0/ivt/handlemonetaryinvest/", member((req, memberId) -> {
            // Money-market products are keyed by the product field "id", unlike current products.
            JsonObject[] found = inv.findProduct("monetarySeries", "id", (int) num(req, "monetaryProductId"));
            if (found == null) {
                return Reply.fail("产品不存在");
            }
            Investments.Investment i = purchase(inv, memberId, Investments.MONETARY, req);
            if (i == null) {
                return Reply.fail("请输入正确的金额");
            }
            i.platformId = found[0].get("monetarySeriesId").getAsInt();
            i.productId = found[1].get("id").getAsInt();
            i.name = found[1].get("productName").getAsString();
            i.rate = found[1].get("annualRevenueRate").getAsDouble();
            return Reply.ok(info(inv, i));
        }));
        s.route("PUT", "/0/ivt/handlemonetaryinvest/{id}", member((req, memberId) -> adjust(inv, memberId, req, Investments.MONETARY)));
        s.route("PUT", "/0/ivt/handlemonetaryinvest/{id}/exit", member((req, memberId) -> exitHeld(inv, memberId, req, Investments.MONETARY)));
        s.route("DELETE", "/0/ivt/handlemonetaryinvest/{id}", member((req, memberId) -> delete(inv, memberId, req)));

        // ---- lists and details
        s.route("GET", "/0/ivt/investinfo/product/status/holding", member((req, memberId) -> Reply.ok(list(inv, memberId, false))));
        // The same list helper serves both screens; the flag picks exited or held investments.
        s.route("GET", "/0/ivt/investinfo/product/status/exit", member((req, memberId) -> Reply.ok(list(inv, memberId, true))));
        // Each detail route checks the product type, so an id of one kind cannot be read through
        // another kind's route.
        s.route("GET", "/0/ivt/investinfo/product/credit/{id}", member((req, memberId) -> {
            Investments.Investment i = inv.investment(memberId, Integer.parseInt(req.param("id")));
            return i == null || i.productType != Investments.CREDIT ? Reply.fail("产品不存在") : Reply.ok(creditInfo(inv, i));
        }));
        s.route("GET", "/0/ivt/investinfo/product/current/{id}", member((req, memberId) -> {
            Investments.Investment i = inv.investment(memberId, Integer.parseInt(req.param("id")));
            return i == null || i.productType != Investments.CURRENT ? Reply.fail("产品不存在") : Reply.ok(currentInfo(inv, i));
        }));
        s.route("GET", "/0/ivt/investinfo/product/monetary/{id}", member((req, memberId) -> {
            Investments.Investment i = inv.investment(memberId, Integer.parseInt(req.param("id")));
            return i == null || i.productType != Investments.MONETARY ? Reply.fail("产品不存在") : Reply.ok(monetaryInfo(inv, i));
        }));

        // ---- summaries
        s.route("GET", "/1/ivt/investsummary/overview", member((req, memberId) -> Reply.ok(overview(inv, memberId))));
        s.route("GET", "/0/ivt/investsummary/overall", member((req, memberId) -> Reply.ok(overall(inv, memberId))));
        s.route("GET", "/0/ivt/investsummary/incomespots", member((req, memberId) -> Reply.ok(incomeSpots(inv, memberId))));
        s.route("GET", "/0/ivt/investsummary/mobility", member((req, memberId) -> Reply.ok(mobility(inv, memberId))));
        s.route("GET", "/0/ivt/investsummary/recoverdateinfo", member((req, memberId) -> Reply.ok(recoverDates(inv, memberId))));

        // ---- the inbox of loan recoveries
        s.route("GET", "/0/ivt/investinfo/credit/recover/unconfirmed/count", member((req, memberId) -> {
            Map<String, Object> count = new LinkedHashMap<String, Object>();
            count.put("count", inv.recovers(memberId, "UNCONFIRMED").size());
            return Reply.ok(count);
        }));
        s.route("GET", "/0/ivt/investinfo/credit/recover/{status}", member((req, memberId) ->
                Reply.ok(recoverPage(inv, memberId, req.param("status").toUpperCase(), req))));
        // Four routes are registered: two paths times two marks. Each sets the upper-cased mark on
        // the first of this member's recoveries with the given id. Only the member's own
        // investments are searched, so another member's recovery id gets the failure reply.
        for (final String path : new String[]{"/0/ivt/investinfo/credit/recover/{id}/", "/0/trade/invest/product/credit/recover/{id}/"}) {
            for (final String mark : new String[]{"recovered", "overdue"}) {
                s.route("PUT", path + mark, member((req, memberId) -> {
                    for (Investments.Investment i : inv.of(memberId)) {
                        for (Investments.Recover recover : i.recovers) {
                            if (recover.id == Integer.parseInt(req.param("id"))) {
                                recover.mark = mark.toUpperCase();
                                return Reply.ok(null);
                            }
                        }
                    }
                    return Reply.fail("回款不存在");
                }));
            }
        }

        // ---- loan templates
        s.route("GET", "/0/ivt/investinfo/creditProductTemplate", member((req, memberId) -> {
            List<Investments.Template> mine = new ArrayList<Investments.Template>();
            for (Investments.Template t : inv.templates) {
                if (t.memberId == memberId) {
                    // Inserting at the front reverses the stored order, newest first.
                    // Collections.sort is stable, so templates with equal useCount stay newest
                    // first. For example, A(2), B(0), C(2) added in that order gives C, A, B.
                    mine.add(0, t);
                }
            }
            Collections.sort(mine, (a, b) -> b.useCount - a.useCount);
            List<Object> list = new ArrayList<Object>();
            // count caps the list; without it every template is returned. Math.min keeps a count
            // larger than the list in range.
            int count = req.query.containsKey("count") ? Integer.parseInt(req.query.get("count")) : mine.size();
            for (Investments.Template t : mine.subList(0, Math.min(count, mine.size()))) {
                list.add(template(inv, t));
            }
            return Reply.ok(list);
        }));
        s.route("DELETE", "/0/ivt/investinfo/creditProductTemplate/{templateId}", member((req, memberId) -> {
            for (Investments.Template t : inv.templates) {
                // Returning right after remove ends the for-each before it goes on over the list
                // it has just changed.
                if (t.id == Integer.parseInt(req.param("templateId")) && t.memberId == memberId) {
                    inv.templates.remove(t);
                    return Reply.ok(null);
                }
            }
            return Reply.fail("模板不存在");
        }));

        // ---- the catalogue
        s.route("GET", "/0/pdt/platforminfo/investplatform", req -> {
            Map<String, Object> lists = new LinkedHashMap<String, Object>();
            lists.put("creditPlatformList", without(inv, "creditPlatforms", "interestPayments"));
            lists.put("monetarySeriesList", without(inv, "monetarySeries", "products"));
            lists.put("currentSeriesList", without(inv, "currentSeries", "products"));
            return Reply.ok(lists);
        });
        s.route("GET", "/0/pdt/interestpayment/platform/{platformId}/customizeseries/interest", req -> {
            JsonObject platform = inv.find("creditPlatforms", "platformId", Integer.parseInt(req.param("platformId")));
            if (platform == null) {
                return Reply.fail("平台不存在");
            }
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonElement payment : platform.getAsJsonArray("interestPayments")) {
                // Each payment is deep-copied so that adding creditSeriesID does not alter the
                // stored catalogue.
                JsonObject p = payment.getAsJsonObject().deepCopy();
                p.addProperty("creditSeriesID", platform.get("platformId").getAsInt());
                list.add(p);
            }
            return Reply.ok(list);
        });
        s.route("GET", "/0/pdt/productinfo/platform/current/series/{seriesId}/product", req -> {
            JsonObject series = inv.find("currentSeries", "currentSeriesId", Integer.parseInt(req.param("seriesId")));
            // The current series' products are returned as stored, with no extra fields.
            return series == null ? Reply.fail("系列不存在") : Reply.ok(series.getAsJsonArray("products"));
        });
        s.route("GET", "/0/pdt/productinfo/monetary/series/{seriesId}/product", req -> {
            JsonObject series = inv.find("monetarySeries", "monetarySeriesId", Integer.parseInt(req.param("seriesId")));
            if (series == null) {
                return Reply.fail("系列不存在");
            }
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonElement element : series.getAsJsonArray("products")) {
                // The products are copied before enrichment so the catalogue stays unchanged.
                JsonObject product = element.getAsJsonObject().deepCopy();
                double rate = product.get("annualRevenueRate").getAsDouble();
                product.addProperty("seriesId", series.get("monetarySeriesId").getAsInt());
                product.addProperty("logoUrl", series.get("logoUrl").getAsString());
                // The profit of 10000 for one day at the annual rate, to four places. For example,
                // a rate of 0.0365 gives 10000 × 0.0365 / 365 = 1.0.
                product.addProperty("perMillionProfit", round4(rate * 10000 / 365));
                // The latest settlement is reported as yesterday's.
                product.addProperty("settlementDate", dt(LocalDate.now().minusDays(1).toString()));
                list.add(product);
            }
            return Reply.ok(list);
        });
        // Both product kinds share settlements; the arguments name the catalogue kind, the product
        // id field and the series id field.
        s.route("GET", "/0/pdt/productinfo/platform/current/series/product/{productId}/settlement", req ->
                settlements(inv, "currentSeries", "creditCurrentProductId", "currentSeriesId", req));
        s.route("GET", "/0/pdt/productinfo/monetary/series/product/{productId}/settlement", req ->
                settlements(inv, "monetarySeries", "id", "monetarySeriesId", req));
    }

    // ---- recording

    /** Reads a loan from an add or modify body and works out its schedule; an error text when it can't. */
    private static String readLoan(Investments inv, Investments.Investment i, Req req) {
        // A platform and a payment type that belongs to it must both exist before anything is
        // read. The payment is looked up by the pair (platformId, interestPaymentId).
        int platformId = (int) num(req, "platformId");
        JsonObject platform = inv.find("creditPlatforms", "platformId", platformId);
        if (platform == null || inv.payment(platformId, (int) num(req, "interestPaymentId")) == null) {
            return "请选择平台和付息方式";
        }
        // Capital and term must be positive and a value date present. Fields are assigned only
        // after these checks pass.
        if (num(req, "actualCaptial") <= 0 || num(req, "loanLife") <= 0 || req.str("valueDate") == null) {
            return "请输入投资金额、期限和起息日";
        }
        i.platformId = platformId;
        // Whether a loan is customised comes from its platform's catalogue entry, not from the
        // body.
        i.customize = platform.get("isCustomize").getAsBoolean();
        i.paymentId = (int) num(req, "interestPaymentId");
        i.name = req.str("creditProductName");
        i.memo = req.str("memo");
        i.capital = num(req, "actualCaptial");
        i.basicRate = num(req, "basicAnnualRevenueRate");
        i.rewardRate = num(req, "rewardAnnualRevenueRate");
        i.fee = num(req, "interestManagementFee");
        i.purchaseDate = day(req.str("valueDate"));
        // "MONTH" sets a term in months; any other or missing loanLifeType sets it in days. The
        // unused one is 0, as CaptialRecoveryRateInput receives both.
        boolean byMonth = "MONTH".equals(req.str("loanLifeType"));
        i.loanLifeByMonth = byMonth ? (int) num(req, "loanLife") : 0;
        i.loanLifeByDay = byMonth ? 0 : (int) num(req, "loanLife");
        // The first schedule is computed uncut. A term that does not suit the payment type rejects
        // the loan.
        return schedule(inv, i, null) ? null : "期限与付息方式不符";
    }

    /** The loan's schedule by CapitalFlowCalc, cut at exitDate when given; null when its term does not suit its payment type. */
    private static List<CaptialRecoverDetail> details(Investments inv, Investments.Investment i, String exitDate) {
        // The calculation takes the combined annual rate, basic plus reward (0.08 + 0.01 gives
        // 0.09), with the fee and the payment type read from the catalogue entry's
        // interestPaymentType.
        CaptialRecoveryRateInput input = new CaptialRecoveryRateInput();
        input.setAnnualRevenueRate(BigDecimal.valueOf(i.basicRate + i.rewardRate));
        input.setValueDate(date(i.purchaseDate));
        input.setDurationMonth(i.loanLifeByMonth);
        input.setDurationDay(i.loanLifeByDay);
        input.setInterestManagementFee(BigDecimal.valueOf(i.fee));
        input.setInterestPayment(InterestPaymentType.transformEnum(inv.payment(i.platformId, i.paymentId).get("interestPaymentType").getAsInt()));
        // With an exit date the calculator cuts the schedule there; without one it covers the
        // whole term.
        if (exitDate != null) {
            input.setExitDate(date(exitDate));
        }
        CaptialRecoveryRate rate = CapitalFlowCalc.calcCreditProductFlowOfCapital(input);
        // Both a null result and an empty schedule count as unsuitable, so callers need one null
        // check.
        return rate == null || rate.getCaptialRecoverDetailList().isEmpty() ? null : rate.getCaptialRecoverDetailList();
    }

    /** The loan's recoveries from its schedule (cut at exitDate when given); recoveries keep their ids and marks by period. */
    private static boolean schedule(Investments inv, Investments.Investment i, String exitDate) {
        // Surplus recoveries are trimmed from the end, the rest are reused by index and new rows
        // are appended with fresh ids. Marks are never touched here, so a row keeps its mark even
        // if its date moves.
        List<CaptialRecoverDetail> details = details(inv, i, exitDate);
        if (details == null) {
            return false;
        }
        while (i.recovers.size() > details.size()) {
            i.recovers.remove(i.recovers.size() - 1);
        }
        for (int k = 0; k < details.size(); k++) {
            if (k == i.recovers.size()) {
                Investments.Recover recover = new Investments.Recover();
                recover.id = inv.nextId();
                i.recovers.add(recover);
            }
            Investments.Recover recover = i.recovers.get(k);
            CaptialRecoverDetail detail = details.get(k);
            // The Date is turned back into a day in the system default zone, the same zone date()
            // uses, so a day round-trips unchanged.
            recover.date = detail.getRecoverDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString();
            // Each row's capital and interest are fractions of the capital, rounded separately to
            // cents before being added. For example, capital 10000 with rates 0.5 and 0.0075 gives
            // 5000, 75 and 5075.
            recover.capital = round(i.capital * detail.getCaptialRate().doubleValue());
            recover.interest = round(i.capital * detail.getInterestRate().doubleValue());
            recover.amount = round(recover.capital + recover.interest);
        }
        return true;
    }

    /** What a held loan pays back on its last day: on exit today, the final row of the schedule cut today. */
    private static double lastRecoverAmount(Investments inv, Investments.Investment i) {
        // The stored last amount is used when the loan has exited, has not started yet, or today
        // is on or after its last recovery date. Otherwise the schedule is computed cut at today
        // and its final row is taken, while the stored recoveries stay unchanged.
        Investments.Recover last = i.recovers.get(i.recovers.size() - 1);
        String today = LocalDate.now().toString();
        List<CaptialRecoverDetail> cut = i.exited || today.compareTo(i.purchaseDate) < 0 || today.compareTo(last.date) >= 0
                ? null : details(inv, i, today);
        if (cut == null) {
            return last.amount;
        }
        CaptialRecoverDetail detail = cut.get(cut.size() - 1);
        // The rounding matches schedule's, capital and interest each to cents and then their sum,
        // so this figure equals what an exit today would store.
        return round(round(i.capital * detail.getCaptialRate().doubleValue()) + round(i.capital * detail.getInterestRate().doubleValue()));
    }

    /**
     * A template keeps the loan's platform, payment type, term, fee and reward rate. The capital,
     * basic rate, dates and memo are not kept.
     */
    private static void saveTemplate(Investments inv, Investments.Investment i) {
        Investments.Template t = new Investments.Template();
        t.id = inv.nextId();
        t.memberId = i.memberId;
        t.name = i.name;
        t.platformId = i.platformId;
        t.paymentId = i.paymentId;
        t.loanLifeByMonth = i.loanLifeByMonth;
        t.loanLifeByDay = i.loanLifeByDay;
        t.fee = i.fee;
        t.rewardRate = i.rewardRate;
        t.addTime = dt(LocalDate.now().toString());
        inv.templates.add(t);
    }

    /** A current or money-market product bought today; null when the amount is not positive. */
    private static Investments.Investment purchase(Investments inv, int memberId, int type, Req req) {
        if (num(req, "purchaseCaptial") <= 0) {
            return null;
        }
        Investments.Investment i = new Investments.Investment();
        i.id = inv.nextId();
        i.memberId = memberId;
        i.productType = type;
        i.memo = req.str("memo");
        i.purchaseDate = LocalDate.now().toString();
        operation(i, num(req, "purchaseCaptial"), ProductOperationType.PURCHASE);
        inv.investments.add(i);
        return i;
    }

    /**
     * Each operation records the balance after it, not the change. For example, 1000 adjusted to
     * 1500 stores 1500.
     */
    private static void operation(Investments.Investment i, double afterAmount, int type) {
        Investments.Operation operation = new Investments.Operation();
        operation.date = LocalDate.now().toString();
        operation.afterAmount = round(afterAmount);
        operation.type = type;
        i.operations.add(operation);
    }

    /**
     * Gives null for a missing id, another member's investment, another product type, or one
     * already exited.
     */
    private static Investments.Investment held(Investments inv, int memberId, Req req, int type) {
        Investments.Investment i = inv.investment(memberId, Integer.parseInt(req.param("id")));
        return i == null || i.productType != type || i.exited ? null : i;
    }

    /** The member's latest balance: an increase or a decrease. */
    private static Reply adjust(Investments inv, int memberId, Req req, int type) {
        Investments.Investment i = held(inv, memberId, req, type);
        if (i == null) {
            return Reply.fail("产品不存在");
        }
        double amount = num(req, "amount");
        if (amount < 0) {
            return Reply.fail("请输入正确的金额");
        }
        operation(i, amount, amount >= balance(i) ? ProductOperationType.ADJUEST_INCREASE : ProductOperationType.ADJUEST_DECREASE);
        return Reply.ok(info(inv, i));
    }

    /**
     * The product exits today with exitType 0 and then gets an EXIT operation of 0. balance skips
     * EXIT rows, so the details still show the balance held before the exit.
     */
    private static Reply exitHeld(Investments inv, int memberId, Req req, int type) {
        Investments.Investment i = held(inv, memberId, req, type);
        if (i == null) {
            return Reply.fail("产品不存在");
        }
        exit(i, LocalDate.now().toString(), 0);
        operation(i, 0, ProductOperationType.EXIT);
        return Reply.ok(null);
    }

    /**
     * Shared by loan exits and held-product exits. The exited flag moves the investment from the
     * holding list to the exit list.
     */
    private static void exit(Investments.Investment i, String date, int exitType) {
        i.exited = true;
        i.exitDate = date;
        i.exitType = exitType;
    }

    /**
     * The record is removed from the store entirely, unlike an exit, so it leaves both lists and
     * every summary.
     */
    private static Reply delete(Investments inv, int memberId, Req req) {
        Investments.Investment i = inv.investment(memberId, Integer.parseInt(req.param("id")));
        if (i == null) {
            return Reply.fail("产品不存在");
        }
        inv.investments.remove(i);
        return Reply.ok(null);
    }

    // ---- figures

    /** A current or money-market product's balance: that after its last operation (before the exit). */
    static double balance(Investments.Investment i) {
        // Scans back from the newest operation, skipping EXIT rows. It gives 0 when there are no
        // operations.
        for (int k = i.operations.size() - 1; k >= 0; k--) {
            if (i.operations.get(k).type != ProductOperationType.EXIT) {
                return i.operations.get(k).afterAmount;
            }
        }
        return 0;
    }

    /** Interest earned by a current or money-market product: each balance at the rate for the days it stood. */
    static double profit(Investments.Investment i) {
        // Each operation's balance earns simple interest at the rate from its own date to the next
        // operation's date, the last running to the exit date or today. For example, 10000 at
        // 0.0365 for 30 days gives 30. An EXIT row dated on the exit day adds 0 days.
        LocalDate end = i.exited ? LocalDate.parse(i.exitDate) : LocalDate.now();
        double profit = 0;
        for (int k = 0; k < i.operations.size(); k++) {
            LocalDate from = LocalDate.parse(i.operations.get(k).date);
            LocalDate to = k + 1 < i.operations.size() ? LocalDate.parse(i.operations.get(k + 1).date) : end;
            profit += i.operations.get(k).afterAmount * i.rate * ChronoUnit.DAYS.between(from, to) / 365;
        }
        return round(profit);
    }

    /** Sums of a loan's recoveries that are not recovered yet: {capital, interest, amount}. */
    static double[] pending(Investments inv, Investments.Investment i) {
        // Every recovery whose status is not RECOVERED counts, overdue ones included. The sums are
        // left unrounded for callers to round.
        double[] sum = new double[3];
        for (Investments.Recover recover : i.recovers) {
            if (!"RECOVERED".equals(inv.status(recover))) {
                sum[0] += recover.capital;
                sum[1] += recover.interest;
                sum[2] += recover.amount;
            }
        }
        return sum;
    }

    /**
     * Only the interest of recoveries with status RECOVERED counts as income.
     */
    private static double recoveredInterest(Investments inv, Investments.Investment i) {
        double sum = 0;
        for (Investments.Recover recover : i.recovers) {
            if ("RECOVERED".equals(inv.status(recover))) {
                sum += recover.interest;
            }
        }
        return round(sum);
    }

    /**
     * Loans carry a basic and a reward rate that are summed; other products carry one rate.
     */
    private static double rate(Investments.Investment i) {
        return i.productType == Investments.CREDIT ? i.basicRate + i.rewardRate : i.rate;
    }

    /** The platform (loans) or series name; customised products are on the customised platform. */
    private static String platformName(Investments inv, Investments.Investment i) {
        // For loans, customize comes from the platform's isCustomize. A customised current product
        // has no catalogue entry at all.
        JsonObject entry = catalogueEntry(inv, i);
        if (i.customize || entry == null) {
            return CUSTOM_PLATFORM;
        }
        return entry.get(i.productType == Investments.CREDIT ? "platformName" : "seriesName").getAsString();
    }

    /**
     * platformId holds the platform id for loans and the series id for the others. The default
     * branch serves money-market products and any other type.
     */
    private static JsonObject catalogueEntry(Investments inv, Investments.Investment i) {
        switch (i.productType) {
            case Investments.CREDIT:
                return inv.find("creditPlatforms", "platformId", i.platformId);
            case Investments.CURRENT:
                return i.customize ? null : inv.find("currentSeries", "currentSeriesId", i.platformId);
            default:
                return inv.find("monetarySeries", "monetarySeriesId", i.platformId);
        }
    }

    private static String logo(Investments inv, Investments.Investment i) {
        JsonObject entry = catalogueEntry(inv, i);
        // An empty string, not null, when there is no logo.
        return i.customize || entry == null ? "" : entry.get("logoUrl").getAsString();
    }

    /** InvestProductInfoDto */
    private static Map<String, Object> info(Investments inv, Investments.Investment i) {
        // Loans report recovered interest and pending amount; other products report profit and
        // balance. expireDate is the exit date once exited, the last recovery date for a held
        // loan, and null for a held current or money-market product.
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        boolean credit = i.productType == Investments.CREDIT;
        m.put("investProductId", i.id);
        m.put("productName", i.name);
        m.put("productType", i.productType);
        m.put("loanLifeByMonth", i.loanLifeByMonth);
        m.put("loanLifeByDay", i.loanLifeByDay);
        m.put("accumulatedIncome", credit ? recoveredInterest(inv, i) : profit(i));
        m.put("balanceAmount", credit ? round(pending(inv, i)[2]) : balance(i));
        m.put("annualRevenueRate", rate(i));
        m.put("expireDate", dt(i.exited ? i.exitDate : credit ? i.recovers.get(i.recovers.size() - 1).date : null));
        m.put("exitType", i.exitType);
        m.put("logoUrl", logo(inv, i));
        m.put("isCustomize", i.customize);
        m.put("status", i.exited ? "EXIT" : "HOLDING");
        // For non-loans the purchase capital is the first operation, the purchase itself.
        m.put("purchaseCaptial", credit ? i.capital : i.operations.get(0).afterAmount);
        // Only loans can start in the future, since other products are bought today.
        m.put("isAfterTimeProduct", LocalDate.parse(i.purchaseDate).isAfter(LocalDate.now()));
        return m;
    }

    /**
     * The investments are listed in store order, with no sorting.
     */
    private static List<Object> list(Investments inv, int memberId, boolean exited) {
        List<Object> list = new ArrayList<Object>();
        for (Investments.Investment i : inv.of(memberId)) {
            if (i.exited == exited) {
                list.add(info(inv, i));
            }
        }
        return list;
    }

    /** InvestCreditProductInfoDto */
    private static Map<String, Object> creditInfo(Investments inv, Investments.Investment i) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("investProductId", i.id);
        m.put("investPlatformId", i.platformId);
        m.put("investProductName", i.name);
        m.put("memo", i.memo);
        m.put("loanLifeByMonth", i.loanLifeByMonth);
        m.put("loanLifeByDay", i.loanLifeByDay);
        m.put("exitType", i.exitType);
        m.put("lastRecoverAmount", lastRecoverAmount(inv, i));
        m.put("annualRevenueRate", rate(i));
        m.put("basicAnnualRevenueRate", i.basicRate);
        m.put("rewardAnnualRevenueRate", i.rewardRate);
        m.put("interestManagementFee", i.fee);
        m.put("purchaseCaptial", i.capital);
        m.put("balanceAmount", round(pending(inv, i)[2]));
        m.put("totalInvestProfit", recoveredInterest(inv, i));
        m.put("purchaseTime", dt(i.purchaseDate));
        m.put("expireDate", dt(i.exited ? i.exitDate : i.recovers.get(i.recovers.size() - 1).date));
        // Deep-copied so adding creditSeriesID leaves the catalogue unchanged; readLoan ensured
        // the payment exists.
        JsonObject payment = inv.payment(i.platformId, i.paymentId).deepCopy();
        payment.addProperty("creditSeriesID", i.platformId);
        m.put("interestPaymentM", payment);
        List<Object> recovers = new ArrayList<Object>();
        for (Investments.Recover recover : i.recovers) {
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            // isPaid is true only for the status RECOVERED.
            r.put("isPaid", "RECOVERED".equals(inv.status(recover)));
            r.put("status", inv.status(recover));
            r.put("recoverAmount", recover.amount);
            r.put("recoverCaptial", recover.capital);
            r.put("recoverInterest", recover.interest);
            r.put("recoverDate", dt(recover.date));
            recovers.add(r);
        }
        m.put("recoverInfoList", recovers);
        return m;
    }

    private static List<Object> operations(Investments.Investment i) {
        List<Object> list = new ArrayList<Object>();
        for (Investments.Operation operation : i.operations) {
            Map<String, Object> o = new LinkedHashMap<String, Object>();
            o.put("operationDate", dt(operation.date));
            o.put("afterAmount", operation.afterAmount);
            o.put("operationType", operation.type);
            list.add(o);
        }
        return list;
    }

    /**
     * Days from purchase to the exit date or today; a product bought today shows 0.
     */
    private static long holdingDays(Investments.Investment i) {
        return ChronoUnit.DAYS.between(LocalDate.parse(i.purchaseDate), i.exited ? LocalDate.parse(i.exitDate) : LocalDate.now());
    }

    /** InvestCurrentProductInfoDto */
    private static Map<String, Object> currentInfo(Investments inv, Investments.Investment i) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("investProductId", i.id);
        m.put("currentProductId", i.productId);
        m.put("investProductName", i.name);
        m.put("currentSeriesName", platformName(inv, i));
        m.put("displayAnnualRevenueRate", i.rate);
        // Both rate fields carry the same stored rate.
        m.put("annualRevenueRate", i.rate);
        m.put("perMillionProfit", round4(i.rate * 10000 / 365));
        m.put("exitType", i.exitType);
        m.put("balanceAmount", balance(i));
        m.put("totalInvestProfit", profit(i));
        m.put("memo", i.memo);
        m.put("logoUrl", logo(inv, i));
        m.put("countHoldingDay", holdingDays(i));
        m.put("isCustomize", i.customize);
        m.put("operationInfoList", operations(i));
        m.put("expireDate", dt(i.exitDate));
        m.put("isCompoundRate", i.compoundRate);
        return m;
    }

    /** InvestMonetaryProductInfoDto */
    private static Map<String, Object> monetaryInfo(Investments inv, Investments.Investment i) {
        // The fund code and name are read from the catalogue on each request, not stored on the
        // investment.
        JsonObject product = inv.findProduct("monetarySeries", "id", i.productId)[1];
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("investProductId", i.id);
        m.put("monetaryProductId", i.productId);
        // investProductName carries the series name, while productName carries the product's own
        // name.
        m.put("investProductName", platformName(inv, i));
        m.put("productName", i.name);
        m.put("fundCode", product.get("fundCode").getAsString());
        m.put("fundName", product.get("fundName").getAsString());
        m.put("annualRevenueRate", i.rate);
        m.put("balanceAmount", balance(i));
        m.put("totalInvestProfit", profit(i));
        m.put("countHoldingDay", holdingDays(i));
        m.put("memo", i.memo);
        m.put("expireDate", dt(i.exitDate));
        m.put("operationInfoList", operations(i));
        return m;
    }

    /** What is still to come back of a held investment: {capital, interest, amount}. */
    static double[] remaining(Investments inv, Investments.Investment i) {
        // A held product's whole balance counts as capital still to come, with no interest.
        return i.productType == Investments.CREDIT ? pending(inv, i) : new double[]{balance(i), 0, balance(i)};
    }

    /** InvestProductOverviewInfoDto: the remaining capital and interest, and their share by platform. */
    private static Map<String, Object> overview(Investments inv, int memberId) {
        // Held investments are grouped by platform name. All customised products therefore merge
        // into one group under CUSTOM_PLATFORM, with platformId 0.
        Map<String, Map<String, Object>> byPlatform = new LinkedHashMap<String, Map<String, Object>>();
        double capital = 0;
        double interest = 0;
        double total = 0;
        for (Investments.Investment i : inv.of(memberId)) {
            if (i.exited) {
                continue;
            }
            double[] remaining = remaining(inv, i);
            capital += remaining[0];
            interest += remaining[1];
            total += remaining[2];
            String name = platformName(inv, i);
            Map<String, Object> p = byPlatform.get(name);
            if (p == null) {
                p = new LinkedHashMap<String, Object>();
                p.put("platformId", i.customize ? 0 : i.platformId);
                p.put("platformName", name);
                p.put("countProduct", 0);
                p.put("totalBalanceAmount", 0.0);
                byPlatform.put(name, p);
            }
            p.put("countProduct", (Integer) p.get("countProduct") + 1);
            // Casts are needed because the group is an Object map. The running total is rounded to
            // cents at each step.
            p.put("totalBalanceAmount", round((Double) p.get("totalBalanceAmount") + remaining[2]));
        }
        for (Map<String, Object> p : byPlatform.values()) {
            // Each group's share of the total. For example, 3000 and 1000 give 0.75 and 0.25. The
            // share is 0 when nothing is held, avoiding a division by zero.
            p.put("balanceAmountOccupancy", total > 0 ? (Double) p.get("totalBalanceAmount") / total : 0);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("remainHoldingCaptial", round(capital));
        m.put("remainHoldingInterest", round(interest));
        m.put("investProductOverviewInfoList", new ArrayList<Object>(byPlatform.values()));
        return m;
    }

    /** MemberInvestInfo: the capital still held, a day's interest on it, and its mean rate. */
    private static Map<String, Object> overall(Investments inv, int memberId) {
        double capital = 0;
        double daily = 0;
        for (Investments.Investment i : inv.of(memberId)) {
            // Only held investments that have already started count; a loan with a future value
            // date is left out.
            if (!i.exited && !LocalDate.parse(i.purchaseDate).isAfter(LocalDate.now())) {
                double held = remaining(inv, i)[0];
                capital += held;
                // The day's interest on the capital still held. For a loan this is its pending
                // capital; for other products it is the balance.
                daily += held * rate(i) / 365;
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("remainHoldingInvestment", round(capital));
        m.put("yesterdayProfit", round(daily));
        // daily × 365 / capital is the capital-weighted mean rate. For example, 10000 at 0.08 and
        // 30000 at 0.04 give 2000 / 40000 = 0.05.
        m.put("annualRevenueRate", capital > 0 ? round4(daily * 365 / capital) : 0);
        return m;
    }

    /**
     * Adds one event. investment is the amount of that event, rounded to cents.
     */
    private static void spot(List<Map<String, Object>> spots, Investments.Investment i, String date, String type, double amount) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("investProductName", i.name);
        m.put("investment", round(amount));
        m.put("annualRevenueRate", rate(i));
        m.put("operateType", type);
        m.put("spotTime", dt(date));
        spots.add(m);
    }

    /** ProfitEventDto list by date: purchases, interest paid on loans so far, balance adjustments and exits. */
    private static List<Map<String, Object>> incomeSpots(Investments inv, int memberId) {
        List<Map<String, Object>> spots = new ArrayList<Map<String, Object>>();
        for (Investments.Investment i : inv.of(memberId)) {
            boolean credit = i.productType == Investments.CREDIT;
            // Every investment, held or exited, contributes its purchase on its purchase date.
            spot(spots, i, i.purchaseDate, "PURCHASE", credit ? i.capital : i.operations.get(0).afterAmount);
            for (Investments.Recover recover : i.recovers) {
                String status = inv.status(recover);
                // Any status other than UNPAID and OVERDUE counts as paid interest, provided the
                // interest is above zero.
                if (!"UNPAID".equals(status) && !"OVERDUE".equals(status) && recover.interest > 0) {
                    spot(spots, i, recover.date, "PAYINTEREST", recover.interest);
                }
            }
            for (Investments.Operation operation : i.operations) {
                if (operation.type == ProductOperationType.ADJUEST_INCREASE || operation.type == ProductOperationType.ADJUEST_DECREASE) {
                    // An adjustment reports the new balance, as the operation stores it, not the
                    // change.
                    spot(spots, i, operation.date, "ADJUST", operation.afterAmount);
                }
            }
            if (i.exited) {
                spot(spots, i, i.exitDate, "SELLOFF", credit ? i.capital : balance(i));
            }
        }
        // The strings from dt share one format, so they sort by date. The stable sort keeps
        // same-day events in the order they were added.
        Collections.sort(spots, (a, b) -> ((String) a.get("spotTime")).compareTo((String) b.get("spotTime")));
        return spots;
    }

    /** InvestMobilityDto list: what comes back at any time, within 3, 3-6, 6-12 months or later, and its share. */
    private static List<Object> mobility(Investments inv, int memberId) {
        // The order matters: index 0 holds the balances of non-loan products, and indexes 1 to 4
        // match what window returns.
        String[] types = {"ANAY_TIME", "THREE_MONTH", "THREE_SIX_MONTH", "SIX_TWELVE_MONTH", "AFTER_ONE_YEAR"};
        double[] sums = new double[types.length];
        for (Investments.Investment i : inv.of(memberId)) {
            if (i.exited) {
                continue;
            }
            if (i.productType != Investments.CREDIT) {
                sums[0] += balance(i);
                continue;
            }
            for (Investments.Recover recover : i.recovers) {
                if (!"RECOVERED".equals(inv.status(recover))) {
                    // Each pending recovery goes to the window of its due date, overdue ones
                    // included.
                    sums[window(recover.date)] += recover.amount;
                }
            }
        }
        double total = 0;
        for (double sum : sums) {
            total += sum;
        }
        List<Object> list = new ArrayList<Object>();
        // Only windows with a positive sum are listed, so total is above zero whenever something
        // is divided by it.
        for (int k = 0; k < types.length; k++) {
            if (sums[k] > 0) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("recoverType", types[k]);
                m.put("balanceAmount", round(sums[k]));
                m.put("rate", sums[k] / total);
                list.add(m);
            }
        }
        return list;
    }

    /** When a loan's recovery on this date comes: 1 within 3 months (or already due), 2 in 3-6, 3 in 6-12 months, 4 later. */
    static int window(String day) {
        // A date on or before three months from today, past dates included, gives 1. For example,
        // a date four months ahead gives 2, and thirteen months ahead gives 4.
        LocalDate date = LocalDate.parse(day);
        LocalDate today = LocalDate.now();
        return !date.isAfter(today.plusMonths(3)) ? 1 : !date.isAfter(today.plusMonths(6)) ? 2
                : !date.isAfter(today.plusMonths(12)) ? 3 : 4;
    }

    /** MyProductRecoverChartDto list: the held loans' recoveries still to come, by date. */
    private static List<Object> recoverDates(Investments inv, int memberId) {
        // The TreeMap orders its yyyy-MM-dd keys as dates, so the chart comes out in date order.
        // Only recoveries with status UNPAID are shown.
        Map<String, List<Object>> byDate = new TreeMap<String, List<Object>>();
        for (Investments.Investment i : inv.of(memberId)) {
            if (i.exited) {
                continue;
            }
            for (Investments.Recover recover : i.recovers) {
                if ("UNPAID".equals(inv.status(recover))) {
                    Map<String, Object> r = new LinkedHashMap<String, Object>();
                    r.put("productName", i.name);
                    r.put("recoverCaptial", recover.capital);
                    r.put("recoverInterest", recover.interest);
                    r.put("recoverAmount", recover.amount);
                    if (!byDate.containsKey(recover.date)) {
                        byDate.put(recover.date, new ArrayList<Object>());
                    }
                    byDate.get(recover.date).add(r);
                }
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, List<Object>> entry : byDate.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("recoverDate", dt(entry.getKey()));
            m.put("recoverInfoList", entry.getValue());
            list.add(m);
        }
        return list;
    }

    /** CreditProductRecoverInfoDto page of the recoveries in one state, by date. */
    private static List<Object> recoverPage(Investments inv, int memberId, String status, Req req) {
        List<Object[]> all = inv.recovers(memberId, status);
        // Each pair is {investment, recovery}, as the casts below read it.
        Collections.sort(all, (a, b) -> ((Investments.Recover) a[1]).date.compareTo(((Investments.Recover) b[1]).date));
        int size = req.query.containsKey("pageSize") ? Integer.parseInt(req.query.get("pageSize")) : all.size();
        // pageIndex counts from 1. For example, pageSize 10 and pageIndex 3 start at item 20.
        // Without pageSize one page holds everything.
        int from = req.query.containsKey("pageIndex") ? (Integer.parseInt(req.query.get("pageIndex")) - 1) * size : 0;
        List<Object> page = new ArrayList<Object>();
        // Both ends are clamped to the list, so a page past the end is empty rather than failing.
        for (Object[] pair : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            Investments.Investment i = (Investments.Investment) pair[0];
            Investments.Recover recover = (Investments.Recover) pair[1];
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("investProductId", i.id);
            m.put("isCustomize", i.customize);
            m.put("logoUrl", logo(inv, i));
            m.put("productName", i.name);
            m.put("recoverId", recover.id);
            m.put("recoverDate", dt(recover.date));
            m.put("recoverCaptial", recover.capital);
            m.put("recoverInterest", recover.interest);
            m.put("recoverAmount", recover.amount);
            m.put("isTradeRecover", false);
            page.add(m);
        }
        return page;
    }

    /** CreditProductTemplate */
    private static Map<String, Object> template(Investments inv, Investments.Template t) {
        Map<String, Object> template = new LinkedHashMap<String, Object>();
        template.put("id", t.id);
        template.put("templateName", t.name);
        template.put("investPlatformId", t.platformId);
        // The template's platform id fills both platform fields.
        template.put("creditSeriesId", t.platformId);
        template.put("customInterestPaymentTypeId", t.paymentId);
        template.put("memberId", t.memberId);
        template.put("loanLifeByMonth", t.loanLifeByMonth);
        template.put("loanLifeByDay", t.loanLifeByDay);
        template.put("useCount", t.useCount);
        template.put("interestManagementFee", t.fee);
        template.put("rewardAnnualRevenueRate", t.rewardRate);
        template.put("addTime", t.addTime);
        template.put("isDelete", false);
        JsonObject payment = inv.payment(t.platformId, t.paymentId).deepCopy();
        payment.addProperty("creditSeriesID", t.platformId);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("template", template);
        m.put("interestPayment", payment);
        return m;
    }

    /** The catalogue entries of a kind without their nested list. */
    private static List<JsonObject> without(Investments inv, String kind, String nested) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : inv.catalogue(kind)) {
            // Deep-copied so removing the nested list leaves the stored catalogue whole.
            JsonObject copy = element.getAsJsonObject().deepCopy();
            copy.remove(nested);
            list.add(copy);
        }
        return list;
    }

    /** The last count days' settlements of a product: its rate, varying a little by day, and the profit of 10000 at it. */
    private static Reply settlements(Investments inv, String kind, String idField, String seriesField, Req req) {
        JsonObject[] found = inv.findProduct(kind, idField, Integer.parseInt(req.param("productId")));
        if (found == null) {
            return Reply.fail("产品不存在");
        }
        // Ten days by default. k starts at 1, so today is excluded and the newest day comes first,
        // with id k.
        int count = req.query.containsKey("count") ? Integer.parseInt(req.query.get("count")) : 10;
        double rate = found[1].get("annualRevenueRate").getAsDouble();
        List<Object> list = new ArrayList<Object>();
        for (int k = 1; k <= count; k++) {
            LocalDate date = LocalDate.now().minusDays(k);
            double dayRate = dayRate(rate, date);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", k);
            m.put("settlementDate", dt(date.toString()));
            m.put("seriesId", found[0].get(seriesField).getAsInt());
            // The product id's field name depends on the kind.
            m.put(kind.equals("currentSeries") ? "creditCurrentProductId" : "monetaryProductId", found[1].get(idField).getAsInt());
            m.put("annualRevenueRate", dayRate);
            m.put("perMillionProfit", round4(dayRate * 10000 / 365));
            m.put("isCopy", false);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** A product's settled rate on a day: its rate, varying a little by day. */
    static double dayRate(double rate, LocalDate date) {
        // The offset (dayOfYear % 5 − 2) × 0.0005 lies between −0.001 and +0.001 and depends only
        // on the day, so repeated requests agree. For example, rate 0.03 on day 10 of the year
        // gives 0.029.
        return round4(rate + (date.getDayOfYear() % 5 - 2) * 0.0005);
    }

    // ---- values

    private static double num(Req req, String field) {
        // A missing or empty field reads as 0. Text that is not a number makes Double.parseDouble
        // throw.
        String value = req.str(field);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case. A missing field gives null,
     * which callers treat as false.
     */
    private static Boolean bool(Req req, String field) {
        String value = req.str(field);
        return value == null ? null : Boolean.valueOf(value);
    }

    /** The date part of a date-time. */
    private static String day(String dateTime) {
        // Keeps the first ten characters, the yyyy-MM-dd prefix.
        return dateTime == null ? null : dateTime.substring(0, 10);
    }

    /** A date as the app's date-time. */
    static String dt(String date) {
        // A null date stays null, so absent dates are sent as null.
        return date == null ? null : date + "T00:00:00";
    }

    /**
     * Midnight of the day in the system default zone, matching the conversion back in schedule.
     */
    private static Date date(String day) {
        return Date.from(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    static double round(double value) {
        // Rounds half up to cents. BigDecimal.valueOf works on the double's decimal text, so 2.675
        // rounds to 2.68.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    static double round4(double value) {
        // The same half-up rounding, to four places, used for rates and per-10000 profits.
        return BigDecimal.valueOf(value).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
