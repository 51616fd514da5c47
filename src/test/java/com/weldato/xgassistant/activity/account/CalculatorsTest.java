/*
 * Walks three calculator forms opened from CalculatorActivity's menu. Each test first provokes the
 * form's refusal toasts and checks that no result screen was started, then fills the form and
 * checks the figures on the result screen. The Screens helpers start screens, type, click and read
 * the latest toast, and pickType drives the repayment-type popup.
 */
package com.weldato.xgassistant.activity.account;

import static com.weldato.xgassistant.activity.account.Screens.click;
import static com.weldato.xgassistant.activity.account.Screens.next;
import static com.weldato.xgassistant.activity.account.Screens.start;
import static com.weldato.xgassistant.activity.account.Screens.text;
import static com.weldato.xgassistant.activity.account.Screens.toast;
import static com.weldato.xgassistant.activity.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldato.xgassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void profitCalculatorShowsTheScheduleOfEqualPrincipal() {
        CalculateProfitActivity form = fromMenu(R.id.btnProfitCalc, CalculateProfitActivity.class);
        type(form, R.id.edtAnnualRevenueRate, "12");
        // days typed for a day-counted type stay in the field that 等额本金 hides: no term yet
        pickType(form, 2);
        type(form, R.id.edtLoanLifeByDay, "30");
        // Positions depend on the popup list's order; position 12 must stay the equal-principal
        // type.
        pickType(form, 12);
        assertEquals("等额本金", text(form, R.id.tvInterestPaymentTypes));
        // The month field is still empty, so the form refuses with a toast asking for the term.
        click(form, R.id.btnCalculate);
        assertEquals("请输入产品期限", toast());

        type(form, R.id.edtLoanLifeByMonth, "3");
        click(form, R.id.btnCalculate);
        assertEquals("请输入投资金额", toast());
        // Neither refusal may start the result screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // 12000 at 12% a year, principal back in 3 equal parts: interest 1% a month of what is
        // still out, 12000, 8000, 4000.
        type(form, R.id.edtPurchaseAmount, "12000");
        click(form, R.id.btnCalculate);
        CalculateProfitResultActivity result = next(form, CalculateProfitResultActivity.class);
        ListView rows = (ListView) result.findViewById(R.id.lvResult);
        // One row a month for the 3-month term.
        assertEquals(3, rows.getAdapter().getCount());
        assertRow(rows, 0, "120.00元", "4000.00元", "4120.00元");
        assertRow(rows, 1, "80.00元", "4000.00元", "4080.00元");
        assertRow(rows, 2, "40.00元", "4000.00元", "4040.00元");
        assertEquals("240.00元", text(result, R.id.tvCalProfitSumInterest));
        assertEquals("12000.00元", text(result, R.id.tvCalProfitSumPrincipal));
        // Totals: interest 120 + 80 + 40 = 240, and 240 plus the 12000 principal gives 12240.
        assertEquals("12240.00元", text(result, R.id.tvCalProfitSumSum));
    }

    /** The calculator that the menu's button opens. */
    private static <T extends android.app.Activity> T fromMenu(int button, Class<T> screen) {
        // The menu's button starts the calculator; next reads that started intent and builds the
        // screen.
        CalculatorActivity menu = start(CalculatorActivity.class);
        click(menu, button);
        return next(menu, screen);
    }

    /** Picks the repayment type at this position of the popup's list. */
    private static void pickType(CalculateProfitActivity form, int position) {
        // Clicking the row opens the popup; the application's latest popup window is the one just
        // shown.
        click(form, R.id.rvInterestPaymentTypes);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list)).performItemClick(null, position, position);
    }

    /**
     * Builds the row view straight from the adapter, so the check does not depend on the list
     * being laid out; each amount shows two decimals and the 元 suffix.
     */
    private static void assertRow(ListView list, int position, String interest, String principal, String sum) {
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        assertEquals(interest, ((TextView) row.findViewById(R.id.tvCalProfitItemInterest)).getText().toString());
        assertEquals(principal, ((TextView) row.findViewById(R.id.tvCalProfitItemPrincipal)).getText().toString());
        assertEquals(sum, ((TextView) row.findViewById(R.id.tvCalProfitItemSum)).getText().toString());
    }

    @Test
    public void installmentCalculatorComparesPayingByMonthWithInvesting() {
        InstallmentActivity form = fromMenu(R.id.btnInstallmentCalc, InstallmentActivity.class);
        type(form, R.id.edtAnnualRevenueRate, "6");
        // A zero month count is typed now so that, once the price is in, the second refusal is
        // about the month count.
        type(form, R.id.edtMonth, "0");
        click(form, R.id.btnGo);
        assertEquals("请输入商品价格", toast());
        type(form, R.id.edtPrice, "1200");
        click(form, R.id.btnGo);
        assertEquals("请输入正确的分期月数", toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // 1200 in 12 payments of 100, no fee. Invested at 6% (0.5% a month) it takes
        // 100 * (1 - 1.005^-12) / 0.005 = 1161.89 to cover them: 38.11 saved, 9.68 of 10.
        type(form, R.id.edtMonth, "12");
        click(form, R.id.btnGo);
        InstallmentResultActivity result = next(form, InstallmentResultActivity.class);
        // With no fee the monthly payment and the monthly refund are both 1200 / 12 = 100; these
        // two fields show one decimal, the totals two.
        assertEquals("100.0", text(result, R.id.tvProfitByMonth));
        assertEquals("100.0", text(result, R.id.tvRefundByMonth));
        assertEquals("1200.00", text(result, R.id.tvSum));
        assertEquals("1200.00", text(result, R.id.tvRefundTotal));
        assertEquals("1161.89", text(result, R.id.tvTotalMoney));
        assertEquals("38.11", text(result, R.id.tvSaveMoney));
        // The rate is 1161.89 / 1200 = 0.9682, shown as 9.68 of 10.
        assertEquals("9.68折", text(result, R.id.btnRate));
    }

    @Test
    public void consumptionCalculatorDiscountsThePriceBySimpleInterest() {
        ConsumptionActivity form = fromMenu(R.id.btnConsumptionCalc, ConsumptionActivity.class);
        type(form, R.id.edtAnnualRevenueRate, "12");
        type(form, R.id.edtMonth, "12");
        // The price is still empty, so the form refuses before computing anything.
        click(form, R.id.btnGo);
        assertEquals("请输入商品价格", toast());

        // 1000 paid in 12 months at 12% simple interest: 1000 / 1.12 = 892.86 now, 107.14 saved.
        type(form, R.id.edtPrice, "1000");
        click(form, R.id.btnGo);
        ConsumptionResultActivity result = next(form, ConsumptionResultActivity.class);
        assertEquals("892.86", text(result, R.id.tvTotalMoney));
        // The price is echoed as typed, without decimals.
        assertEquals("1000", text(result, R.id.tvPrice));
        assertEquals("107.14", text(result, R.id.tvSaveMoney));
        // 892.86 / 1000 = 0.8929, shown as 8.93 of 10.
        assertEquals("8.93折", text(result, R.id.btnRate));
    }
}
