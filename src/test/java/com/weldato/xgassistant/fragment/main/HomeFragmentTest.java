/*
 * Drives the app end to end under Robolectric against the server from StandInServer.start. It logs
 * in, opens the home tab and pulls to refresh. It then adds a loan, a current product and a
 * money-market product through their add screens, edits the loan, and checks that the holdings,
 * total assets and saved template follow. Helpers wrap the Launcher calls: newProduct opens the
 * add screen once its loading dialog closes, pick taps a row in the latest popup list, and add
 * submits a screen and waits for it to finish. Every step waits on server hit counts or view
 * state, because requests and screen changes complete asynchronously.
 */
package com.weldato.xgassistant.fragment.main;

import static com.weldato.xgassistant.activity.Launcher.click;
import static com.weldato.xgassistant.activity.Launcher.clickRow;
import static com.weldato.xgassistant.activity.Launcher.launch;
import static com.weldato.xgassistant.activity.Launcher.logIn;
import static com.weldato.xgassistant.activity.Launcher.next;
import static com.weldato.xgassistant.activity.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.home.CreditProductHoldActivity;
import com.weldato.xgassistant.activity.home.CreditProductPlatformActivity;
import com.weldato.xgassistant.activity.home.CurrentProductPlatformActivity;
import com.weldato.xgassistant.activity.home.EditCreditProductActivity;
import com.weldato.xgassistant.activity.home.MonetaryProductPlatformActivity;
import com.weldato.xgassistant.activity.home.NewCreditProductActivity;
import com.weldato.xgassistant.activity.home.NewCurrentProductActivity;
import com.weldato.xgassistant.activity.home.NewMonetaryProductActivity;
import com.weldato.xgassistant.activity.home.NewProductActivity;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.LocalDate;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {

    /**
     * The main screen returned by launch(). newProduct, pullToRefresh and held all read from it,
     * so it must be set before any of them is called.
     */
    private Activity main;

    /**
     * text and type both cast, so the id must name a TextView, or a subclass such as EditText, on
     * that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a row of the list popup that the screen opened. */
    private static void pick(int position) throws Exception {
        // the popup of this screen, not the dismissed one of the screen before
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Reading the latest popup again after the wait gets the one just shown. Its rows may
        // still be loading, hence the second wait.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        // The count must exceed position, so pick(3) needs at least four rows.
        waitFor(() -> list.getAdapter().getCount() > position);
        clickRow(list, position);
    }

    /** The add-product screen, once it has the platforms and series to offer. */
    private NewProductActivity newProduct() throws Exception {
        // btnNote on the main screen opens the add screen, and next returns the activity that the
        // click started.
        click(main.findViewById(R.id.btnNote));
        NewProductActivity screen = next(main, NewProductActivity.class);
        // Callers tap choices straight away, so the loading dialog has to be gone first.
        waitFor(() -> !CustomProgress.getInstance(screen).isShowing());
        return screen;
    }

    /** A term of 1 in the half-year payment type (added to the catalogue) ends 6 months on; then picks 等额本息. */
    private static void assertHalfYearEndsSixMonthsOn(Activity screen) throws Exception {
        // Row 3 is expected to be the half-year entry appended to platform 1's interestPayments
        // before launch.
        click(screen.findViewById(R.id.rvInterestPaymentTypes));
        pick(3);
        screen.findViewById(R.id.etLoanLifeByMonth).requestFocus();
        type(screen, R.id.etLoanLifeByMonth, "1");
        // With a term of 1 in the half-year type, the expiry text is "到期日: " followed by the
        // establishment date plus six months. The dates are parsed as yyyy-MM-dd.
        assertEquals("到期日: " + LocalDate.parse(text(screen, R.id.tvEstablishmentDate)).plusMonths(6), text(screen, R.id.tvExpireDate));
        click(screen.findViewById(R.id.rvInterestPaymentTypes));
        // Row 0 is expected to be 等额本息; the caller checks the chosen label afterwards.
        pick(0);
    }

    /** Clicks the add button and waits until the screen goes back to the main screen. */
    private static void add(Activity screen, int button) throws Exception {
        click(screen.findViewById(button));
        // Returns once the screen is finishing, meaning it has closed itself after the click, so
        // the main screen is in front again.
        waitFor(screen::isFinishing);
    }

    /** Pulls the home tab down from its top as a finger would. */
    private void pullToRefresh() {
        View srl = main.findViewById(R.id.srl);
        // All events share one timestamp. The move from y 10 to 40 starts the drag, the jump to
        // 400 pulls well past the distance that triggers a refresh, and the release at 400 lets
        // the refresh begin.
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 40, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /**
     * Looked up again on each call, so waits always read the list's current adapter.
     */
    private ListView held() {
        return (ListView) main.findViewById(R.id.lvHold);
    }

    @Test
    public void productsAddedThroughTheAddScreensShowOnTheHomeTabWithMatchingTotals() throws Exception {
        StandInServer s = StandInServer.start();
        try {
            // Signs in with this number and password through the server, so the home tab opens in
            // its logged-in state.
            logIn(s, "13800004444", "x");
            // Edits the server's stored data before any screen requests it. Platform 1 gets an
            // extra payment type (id 104, type 9), which pick(3) later chooses.
            s.store.investments.find("creditPlatforms", "platformId", 1).getAsJsonArray("interestPayments")
                    .add(JsonParser.parseString("{\"id\": 104, \"interestPaymentType\": 9, \"alias\": \"按半年付息\"}"));

            // the pull's spinner asks for the refresh when its view animation ends: real drawing runs it
            ShadowView.setUseRealDrawTraversals(true);
            main = launch().get();
            assertEquals(View.VISIBLE, main.findViewById(R.id.lvHomeLogin).getVisibility());
            // Exactly one overall-summary request and total assets of 0.00 mean the new account
            // starts with nothing held.
            waitFor(() -> s.hits("/0/ivt/investsummary/overall") == 1 && "0.00".equals(text(main, R.id.tvTotalAssets)));
            // after a pull-to-refresh, the products added below still show
            pullToRefresh();
            // Two holding-list requests, one from opening the tab and one from the pull.
            // isRefreshing turning false means the spinner has stopped before the next step.
            waitFor(() -> s.hits("/0/ivt/investinfo/product/status/holding") == 2 && !((SwipeRefreshLayout) main.findViewById(R.id.srl)).isRefreshing());

            // a loan: platform, amount, rate, payment type, term; saved as a template
            NewProductActivity add = newProduct();
            // Taps the choice labelled 网贷 on the add screen, which opens the loan platform list.
            click(add.getWindow().getDecorView(), "网贷");
            CreditProductPlatformActivity platforms = next(add, CreditProductPlatformActivity.class);
            // Row 1 of the platform list; the series field is then expected to start with that
            // platform's name and a space.
            clickRow((ListView) platforms.findViewById(R.id.product), 1);
            NewCreditProductActivity loan = next(platforms, NewCreditProductActivity.class);
            assertTrue(text(loan, R.id.tvCreditSeries).startsWith("星河示范宝 "));
            type(loan, R.id.etPurchaseAmount, "10000");
            type(loan, R.id.etAnnualRevenueRate, "12");
            // Exactly one request for platform 1's customised-series payment types must have
            // happened before the type list is opened.
            waitFor(() -> s.hits("/0/pdt/interestpayment/platform/1/customizeseries/interest") == 1);
            assertHalfYearEndsSixMonthsOn(loan);
            assertEquals("等额本息", text(loan, R.id.tvInterestPaymentTypes));
            // After the half-year check, the term goes back to 6 months under 等额本息. The saved
            // template later shows these as "6个月 等额本息".
            type(loan, R.id.etLoanLifeByMonth, "6");
            // a refused 成立日期 then 取消: the name keeps the date the field keeps
            click(loan.findViewById(R.id.rvEstablishmentDate));
            // DatePicker counts months from 0 while LocalDate counts from 1, hence getMonthValue()
            // - 1 below.
            LocalDate tomorrow = LocalDate.now().plusDays(1);
            ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDateConfirm).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDateCancel).performClick();
            // The series name is the prefix plus whatever the establishment date field still
            // shows, so the two stay in step.
            assertEquals("星河示范宝 " + text(loan, R.id.tvEstablishmentDate), text(loan, R.id.tvCreditSeries));
            // Ticking this is what lets the end of the test find the loan among the offered
            // templates.
            click(loan.findViewById(R.id.smoothCheckBox));
            add(loan, R.id.btnAddProduct);

            // a current product and a money-market product
            add = newProduct();
            click(add.getWindow().getDecorView(), "网贷活期");
            CurrentProductPlatformActivity series = next(add, CurrentProductPlatformActivity.class);
            // Row 0 of the current-product list, then pick(0) in the popup it opens.
            clickRow((ListView) series.findViewById(R.id.lvCurrentProduct), 0);
            pick(0);
            NewCurrentProductActivity current = next(series, NewCurrentProductActivity.class);
            assertEquals("安信零钱计划", text(current, R.id.tvCreditCurrentProductName));
            type(current, R.id.tvPurchaseAmount, "5000");
            add(current, R.id.btnAddProduct);

            add = newProduct();
            click(add.getWindow().getDecorView(), "宝宝类");
            MonetaryProductPlatformActivity funds = next(add, MonetaryProductPlatformActivity.class);
            clickRow((ListView) funds.findViewById(R.id.lvPlatform), 0);
            pick(0);
            NewMonetaryProductActivity monetary = next(funds, NewMonetaryProductActivity.class);
            assertEquals("云杉货币A", text(monetary, R.id.tvProductId));
            type(monetary, R.id.tvPurchaseAmount, "3000");
            add(monetary, R.id.btnAddProduct);

            // 10000 + 5000 + 3000 = 18000.00: three holdings, and total assets equals the sum of
            // their amounts.
            waitFor(() -> held().getAdapter().getCount() == 3 && "18000.00".equals(text(main, R.id.tvTotalAssets)));

            // editing the loan changes its figures
            int row = 0;
            // The position of the loan's row in the list is not relied on; it is found by its
            // product type, 1.
            while (((InvestProductInfoDto) held().getAdapter().getItem(row)).getProductType() != 1) {
                row++;
            }
            clickRow(held(), row);
            CreditProductHoldActivity hold = next(main, CreditProductHoldActivity.class);
            // The edit button has to be enabled before the click below can open the edit screen.
            waitFor(() -> hold.findViewById(R.id.operate).isEnabled());
            assertEquals("10000.00元", text(hold, R.id.tvPurchaseCaptial));
            click(hold.findViewById(R.id.operate));
            EditCreditProductActivity edit = next(hold, EditCreditProductActivity.class);
            // The edit screen offers the same payment-type list, including the appended half-year
            // entry.
            assertHalfYearEndsSixMonthsOn(edit);
            type(edit, R.id.etLoanLifeByMonth, "6");
            type(edit, R.id.etPurchaseAmount, "20000");
            add(edit, R.id.btnAddProduct);
            // 20000 + 5000 + 3000 = 28000.00 with still three holdings, so the edit replaced the
            // loan's amount rather than adding a holding.
            waitFor(() -> "28000.00".equals(text(main, R.id.tvTotalAssets)));
            assertEquals(3, held().getAdapter().getCount());

            // the loan saved as a template is offered again
            add = newProduct();
            // add is reassigned above, so the lambda needs this effectively final copy.
            NewProductActivity offer = add;
            waitFor(() -> "星河示范宝".equals(text(offer, R.id.tvTemplateName_1)));
            // The template shows the term and payment type saved with the loan: 6 months under
            // 等额本息.
            assertEquals("6个月 等额本息", text(offer, R.id.tvInfo_1));
        } finally {
            // Real drawing is turned off again so that later tests run with Robolectric's default.
            ShadowView.setUseRealDrawTraversals(false);
            s.stop();
        }
    }
}
