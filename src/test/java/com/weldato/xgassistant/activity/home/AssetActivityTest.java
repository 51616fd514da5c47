/*
 * Checks the four tabs of the asset screen against a fixture holding a loan, a current product and
 * a money-market product. Each tab's fragment view is found, its text is read, and its arrows or
 * calendar are stepped through. The expected figures follow from the fixture amounts. The loan is
 * 12000 repaid in six annuity payments of 2070.58, so 423.48 of interest comes on top; the other
 * two products are 5000 and 3000. The helpers days and collect flatten the calendar into its text
 * cells to read the shown month, the selected day and the marked days.
 */
package com.weldato.xgassistant.activity.home;

import static com.weldato.xgassistant.activity.home.InvestFixture.VALUE_DATE;
import static com.weldato.xgassistant.activity.home.InvestFixture.click;
import static com.weldato.xgassistant.activity.home.InvestFixture.fragment;
import static com.weldato.xgassistant.activity.home.InvestFixture.nyr;
import static com.weldato.xgassistant.activity.home.InvestFixture.shown;
import static com.weldato.xgassistant.activity.home.InvestFixture.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.fragment.asset.PandectFragment;
import com.weldato.xgassistant.fragment.asset.ProfitFragment;
import com.weldato.xgassistant.fragment.asset.ReclaimFragment;
import com.weldato.xgassistant.fragment.asset.StreamingFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetActivityTest {

    private InvestFixture f;

    @Before
    public void setUp() {
        f = new InvestFixture();
        // The three investments must be recorded before the screen starts, because its tabs only
        // read what is already stored.
        f.loan();
        f.current();
        f.monetary();
    }

    @After
    public void tearDown() {
        f.stop();
    }

    @Test
    public void fourTabsShowTheRecordedInvestments() {
        AssetActivity asset = InvestFixture.start(AssetActivity.class, null);

        // overview: capital still out 12000 + 5000 + 3000, the loan's interest to come, the pie by platform
        View pandect = fragment(asset, PandectFragment.class).getView();
        // 12000 + 5000 + 3000 = 20,000 of capital still out.
        assertEquals("20,000", shown(pandect, R.id.tvRemainHoldingCaptial));
        // Six payments of 2070.58 make 12423.48, which is 423.48 more than the 12000 lent.
        assertEquals("423.48", text(pandect, R.id.tvRemainHoldingInterest));
        // The shares are taken of 20423.48, the capital plus the interest to come. For example,
        // 12423.48 / 20423.48 gives 60.83%.
        String[][] slices = {{"星河示范宝 60.83% 1笔", "12,423.48"}, {"安信样例贷 24.48% 1笔", "5,000"}, {"云杉宝 14.69% 1笔", "3,000"}};
        for (String[] slice : slices) {
            assertEquals(slice[0], pandect.findViewById(R.id.pieChart).getContentDescription());
            assertEquals(slice[1], text(pandect, R.id.tvChart_foot_info));
            // The right arrow moves the pie to the next slice, so the slices must come in this
            // order.
            click(pandect, R.id.btnRight);
        }

        // profit: the latest event first, then back through the loan's monthly interest
        click(asset, R.id.rdoBtnAssetProfit);
        View profit = fragment(asset, ProfitFragment.class).getView();
        assertEquals("云杉货币A", shown(profit, R.id.tvProductName));
        assertEquals("买入产品 3,000 3.50", text(profit, R.id.tvOperationType) + " " + text(profit, R.id.tvAmount) + " " + text(profit, R.id.tvAnnualRevenueRate));
        // These figures fit a 1% monthly rate. The first month's interest is 1% of 12000, which is
        // 120. The first payment then repaid 2070.58 − 120 = 1950.58 of capital, and 1% of the
        // remaining 10049.42 is 100.49.
        String[][] interest = {{"100.49", nyr(VALUE_DATE.plusMonths(2))}, {"120", nyr(VALUE_DATE.plusMonths(1))}};
        // One step back is taken before the loop, so the loop starts at the loan's later interest
        // entry.
        click(profit, R.id.btnLeft);
        for (String[] paid : interest) {
            click(profit, R.id.btnLeft);
            assertEquals(InvestFixture.LOAN + " 付息 " + paid[0] + " " + paid[1], text(profit, R.id.tvProductName) + " " + text(profit, R.id.tvOperationType)
                    + " " + text(profit, R.id.tvAmount) + " " + text(profit, R.id.tvOperationDate));
        }

        // reclaim: the calendar marks the 4 payments to come and steps through them
        click(asset, R.id.rdoBtnAssetReclaim);
        View reclaim = fragment(asset, ReclaimFragment.class).getView();
        assertEquals("2070.58", shown(reclaim, R.id.tvReclaimAmount));
        ViewGroup calendar = (ViewGroup) reclaim.findViewById(R.id.calendarView);
        // The calendar starts on the third payment month and each right arrow moves one month, up
        // to the sixth payment.
        for (int month = 3; month <= 6; month++) {
            LocalDate date = VALUE_DATE.plusMonths(month);
            List<String> marked = new ArrayList<>();
            String selected = days(calendar, marked);
            // The first seven characters of an ISO date are "yyyy-MM", which is the form of the
            // calendar's month header.
            assertEquals(date.toString().substring(0, 7) + " " + date.getDayOfMonth(), selected);
            assertEquals("[" + date.getDayOfMonth() + "]", marked.toString());
            assertEquals(InvestFixture.LOAN + " 2070.58", text(reclaim, R.id.tvProductName) + " " + text(reclaim, R.id.tvTotalReclaim));
            click(reclaim, R.id.mRightImageButton);
        }

        // mobility: what comes back at any time, within 3 months and within 6
        click(asset, R.id.rdoBtnAssetStreaming);
        View streaming = fragment(asset, StreamingFragment.class).getView();
        shown(streaming, R.id.tvChart_foot_info);
        // The parts are shares of the same 20423.48 total. For example, 8,000 / 20423.48 gives
        // 39.17%.
        String[][] parts = {{"随时可支取 39.17%", "8,000"}, {"3个月内回收 50.69%", "10,352.9"}, {"3-6个月回收 10.14%", "2,070.58"}};
        for (String[] part : parts) {
            assertEquals(part[0], streaming.findViewById(R.id.pieChart).getContentDescription());
            assertEquals(part[1], text(streaming, R.id.tvChart_foot_info));
            click(streaming, R.id.btnRight);
        }
    }

    /** The month shown and the selected day ("yyyy-MM d"); the marked days go into marked. */
    private static String days(ViewGroup view, List<String> marked) {
        // Both strings start empty, so a calendar with no month header or no selected cell still
        // yields a string that the assertion can compare.
        String month = "";
        String selected = "";
        List<View> all = new ArrayList<>();
        collect(view, all);
        for (View cell : all) {
            String text = ((TextView) cell).getText().toString();
            // A cell whose text has the "yyyy-MM" form is taken as the month header, not as a day.
            // Only the other cells can count as the selected day.
            if (text.matches("\\d{4}-\\d{2}")) {
                month = text;
            } else if (cell.isSelected()) {
                selected = text;
            }
            // Being activated is checked separately from the header test, so any activated cell
            // goes into marked.
            if (cell.isActivated()) {
                marked.add(text);
            }
        }
        return month + " " + selected;
    }

    /**
     * Walks the tree depth first and keeps only TextViews. Views that are neither a TextView nor a
     * ViewGroup are skipped.
     */
    private static void collect(View view, List<View> out) {
        if (view instanceof TextView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
