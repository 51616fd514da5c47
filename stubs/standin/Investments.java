// Part of the server stand-in (replaces the app's REST server in tests and local runs): the investments members recorded, and the catalogue they name.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * What InvestRoutes keeps: each recorded investment with its operations (current and money-market
 * products) or its recovery schedule (loans), the members' loan templates, and the catalogue of
 * platforms, series and products read from stubs/standin/invest.json.
 */
public class Investments {

    public static final int CREDIT = 1;
    public static final int MONETARY = 2;
    public static final int CURRENT = 3;

    /** One recorded investment. Dates are yyyy-MM-dd. */
    public static class Investment {
        public int id;
        public int memberId;
        public int productType;
        public String name;
        public boolean customize;
        public String memo;
        /** Platform (loans) or series (current and money-market products) from the catalogue; 0 when customised. */
        public int platformId;
        /** The current or money-market product of the catalogue; 0 when customised. */
        public int productId;
        public String purchaseDate;
        public boolean exited;
        public String exitDate;
        public int exitType;
        // loans
        public double capital;
        public double basicRate;
        public double rewardRate;
        public double fee;
        public int paymentId;
        public int loanLifeByMonth;
        public int loanLifeByDay;
        public final List<Recover> recovers = new ArrayList<Recover>();
        // current and money-market products
        public double rate;
        public boolean compoundRate;
        public final List<Operation> operations = new ArrayList<Operation>();
    }

    /** One payment of a loan's schedule. */
    public static class Recover {
        public int id;
        public String date;
        public double capital;
        public double interest;
        public double amount;
        /** RECOVERED or OVERDUE once the member said so; null until then. */
        public String mark;
    }

    /** A purchase, adjustment or exit: the balance after it. */
    public static class Operation {
        public String date;
        public double afterAmount;
        /** ProductOperationType's codes: 1 purchase, 2 increase, 3 decrease, 4 exit. */
        public int type;
    }

    /** A loan template a member saved. */
    public static class Template {
        public int id;
        public int memberId;
        public String name;
        public int platformId;
        public int paymentId;
        public int loanLifeByMonth;
        public int loanLifeByDay;
        public double fee;
        public double rewardRate;
        public int useCount;
        public String addTime;
    }

    public final List<Investment> investments = new ArrayList<Investment>();
    public final List<Template> templates = new ArrayList<Template>();

    private JsonObject catalogue;
    private int nextId = 1;

    public int nextId() {
        return nextId++;
    }

    public Investment investment(int memberId, int id) {
        for (Investment investment : investments) {
            if (investment.id == id && investment.memberId == memberId) {
                return investment;
            }
        }
        return null;
    }

    public List<Investment> of(int memberId) {
        List<Investment> list = new ArrayList<Investment>();
        for (Investment investment : investments) {
            if (investment.memberId == memberId) {
                list.add(investment);
            }
        }
        return list;
    }

    /** The state of a recovery: its mark, else UNPAID before its date and UNCONFIRMED from then on. */
    public String status(Recover recover) {
        if (recover.mark != null) {
            return recover.mark;
        }
        return LocalDate.parse(recover.date).isAfter(LocalDate.now()) ? "UNPAID" : "UNCONFIRMED";
    }

    /** A loan's recoveries in this state. */
    public List<Object[]> recovers(int memberId, String status) {
        List<Object[]> list = new ArrayList<Object[]>();
        for (Investment investment : of(memberId)) {
            for (Recover recover : investment.recovers) {
                if (status.equals(status(recover))) {
                    list.add(new Object[]{investment, recover});
                }
            }
        }
        return list;
    }

    /** The catalogue entries of one kind: creditPlatforms, currentSeries or monetarySeries. */
    public JsonArray catalogue(String kind) {
        if (catalogue == null) {
            try (Reader in = new InputStreamReader(new FileInputStream(new File("stubs/standin/invest.json")), "UTF-8")) {
                catalogue = new JsonParser().parse(in).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("stubs/standin/invest.json", e);
            }
        }
        return catalogue.getAsJsonArray(kind);
    }

    /** The catalogue entry of this kind whose idField is id, or null. */
    public JsonObject find(String kind, String idField, int id) {
        for (JsonElement element : catalogue(kind)) {
            if (element.getAsJsonObject().get(idField).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The series and the product of the series with this product id (id field idField in "products"). */
    public JsonObject[] findProduct(String kind, String idField, int id) {
        for (JsonElement series : catalogue(kind)) {
            for (JsonElement product : series.getAsJsonObject().getAsJsonArray("products")) {
                if (product.getAsJsonObject().get(idField).getAsInt() == id) {
                    return new JsonObject[]{series.getAsJsonObject(), product.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The interest payment with this id of a platform, or null. */
    public JsonObject payment(int platformId, int paymentId) {
        JsonObject platform = find("creditPlatforms", "platformId", platformId);
        if (platform != null) {
            for (JsonElement payment : platform.getAsJsonArray("interestPayments")) {
                if (payment.getAsJsonObject().get("id").getAsInt() == paymentId) {
                    return payment.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
