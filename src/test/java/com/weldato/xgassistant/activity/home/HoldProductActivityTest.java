package com.weldato.xgassistant.activity.home;

import static com.weldato.xgassistant.activity.home.InvestFixture.VALUE_DATE;
import static com.weldato.xgassistant.activity.home.InvestFixture.click;
import static com.weldato.xgassistant.activity.home.InvestFixture.shown;
import static com.weldato.xgassistant.activity.home.InvestFixture.text;
import static com.weldato.xgassistant.activity.home.InvestFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Investments;

@RunWith(RobolectricTestRunner.class)
public class HoldProductActivityTest {

    private InvestFixture f;

    @Before
    public void setUp() {
        f = new InvestFixture();
    }

    @After
    public void tearDown() {
        f.stop();
    }

    @Test
    public void currentProductIsAdjustedThenExited() {
        InvestProductInfoDto held = f.current();
        View screen = open(CurrentProductHoldActivity.class, held);
        assertEquals("5000.00", shown(screen, R.id.tvBalanceAmount));
        assertEquals("安信样例贷 安信零钱计划 5.00%", text(screen, R.id.tvInvestProductName) + " " + text(screen, R.id.tvProductName)
                + " " + text(screen, R.id.btnAnnualRevenueRate));
        // the settlements of the last 10 days, the earliest shown first
        assertEquals(LocalDate.now().minusDays(10).toString(), shown(screen, R.id.tvSettlementDate));

        // Confirming the new balance closes the screen, so it is reopened to read the stored
        // value.
        confirm(screen, R.id.btnBalance, "6000");
        screen = open(CurrentProductHoldActivity.class, held);
        assertEquals("6000.00", shown(screen, R.id.tvBalanceAmount));
        // After the adjustment, the settlement list holds two entries.
        assertEquals(2, ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount());

        confirm(screen, R.id.btnExit, null);
        // The current product is not removed when exited. It stays in the store marked as exited.
        assertEquals(true, investment(held).exited);
    }

    @Test
    public void moneyMarketProductIsAdjustedThenDeleted() {
        InvestProductInfoDto held = f.monetary();
        View screen = open(MonetaryProductHoldActivity.class, held);
        assertEquals("3000.00", shown(screen, R.id.tvBalanceAmount));
        assertEquals("900001 云杉货币市场基金A", text(screen, R.id.tvFundCode) + " " + text(screen, R.id.tvJointFund));

        confirm(screen, R.id.btnBalance, "2500");
        // Index 1 is the second recorded operation, the adjustment, and its resulting amount must
        // be the typed 2500.
        assertEquals(2500.0, investment(held).operations.get(1).afterAmount, 0);
        screen = open(MonetaryProductHoldActivity.class, held);
        assertEquals("2500.00", shown(screen, R.id.tvBalanceAmount));

        confirm(screen, R.id.btnDelete, null);
        // Deleting the product removes it from the store, so the lookup finds nothing.
        assertEquals(null, investment(held));
    }

    @Test
    public void loanShowsItsScheduleThenIsExited() {
        InvestProductInfoDto held = f.loan();
        View screen = open(CreditProductHoldActivity.class, held);
        assertEquals("12000.00元 6个月", shown(screen, R.id.tvPurchaseCaptial) + " " + text(screen, R.id.tvLoanLife) + text(screen, R.id.tvLoanLifeUnit));
        // the annuity's six payments, a month apart from the value date
        ListView list = (ListView) screen.findViewById(R.id.list);
        assertEquals(6, list.getAdapter().getCount());
        for (int k = 0; k < 6; k++) {
            View row = list.getAdapter().getView(k, null, list);
            // Row k is the payment k + 1 months after the value date, and every payment is the
            // same annuity amount of 2070.58.
            assertEquals(VALUE_DATE.plusMonths(k + 1) + " 2,070.58", text(row, R.id.tvDate) + " " + text(row, R.id.tvBalance));
        }

        // exits it on the day of its second payment: 退出, 修改 the date in the picker, 确定
        ArrayList<View> exit = new ArrayList<>();
        // The exit button is found by its visible text, and the first match is used.
        screen.findViewsWithText(exit, "退出", View.FIND_VIEWS_WITH_TEXT);
        exit.get(0).performClick();
        // The exit form opens as a popup window, which Robolectric tracks on the application's
        // shadow.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // a date after today is refused; 取消 then leaves the date the popup showed
        String shownDate = text(popup, R.id.tvDate);
        popup.findViewById(R.id.tvEditDate).performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDateConfirm).performClick();
        // After the refused date the picker dialog is still the latest one, so cancel closes it
        // without changing the popup's date.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDateCancel).performClick();
        assertEquals(shownDate, text(popup, R.id.tvDate));
        popup.findViewById(R.id.tvEditDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Two months after the value date is the day of the second payment.
        LocalDate exitDate = VALUE_DATE.plusMonths(2);
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(exitDate.getYear(), exitDate.getMonthValue() - 1, exitDate.getDayOfMonth());
        picker.findViewById(R.id.btnDateConfirm).performClick();
        assertEquals(exitDate.toString(), text(popup, R.id.tvDate));
        // This button confirms the exit with the date the popup shows.
        popup.findViewById(R.id.btn1).performClick();
        waitFor(((Activity) exit.get(0).getContext())::isFinishing);

        InvestFixture.Result<ApiResponse<List<InvestProductInfoDto>>> exited = new InvestFixture.Result<>(), holding = new InvestFixture.Result<>();
        f.action.getMemberExitInvestInfoList(true, exited);
        f.action.getMemberHoldingInvestInfoList(true, holding);
        List<InvestProductInfoDto> exits = exited.obj();
        // The exited loan keeps its id, and its expire date becomes the chosen exit date at
        // midnight.
        assertEquals(held.getInvestProductId() + " " + exitDate + "T00:00:00", exits.get(0).getInvestProductId() + " " + exits.get(0).getExpireDate());
        // The only held product was the loan, so nothing is left in the holding list.
        assertEquals(0, holding.<List<?>>obj().size());
    }

    /** Opens a held product's screen as the home tab does; its views. */
    private static View open(Class<? extends Activity> screen, InvestProductInfoDto held) {
        // The hold screens read the product from the "HomeFragment" extra, so that key must stay
        // the same as the screen's.
        return InvestFixture.start(screen, new Intent().putExtra("HomeFragment", held)).getWindow().getDecorView();
    }

    /** Clicks the button, answers its dialog (typing input when given) and waits for the screen to close. */
    private static void confirm(View screen, int button, String input) {
        click(screen, button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Exit and delete dialogs take no text, so their callers pass null and nothing is typed.
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.edtDialogInput)).setText(input);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's queued work on the main looper before the wait starts
        // polling.
        ShadowLooper.idleMainLooper();
        waitFor(((Activity) screen.findViewById(button).getContext())::isFinishing);
    }

    private Investments.Investment investment(InvestProductInfoDto held) {
        // The investment is looked up by member and product id. It is null once the product has
        // been deleted.
        return f.s.store.investments.investment(f.memberId, held.getInvestProductId());
    }
}
