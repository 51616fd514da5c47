/*
 * Checks that payments of a loan move out of the inbox's unconfirmed tab when the user marks them,
 * and that the moves are saved on the server. setUp records one 6-month loan through
 * InvestFixture, and its value date makes two payments due. The test marks each due payment
 * through the popup on the unconfirmed tab. It then checks every tab's row count and the statuses
 * the server's store holds, read through dates. Last, it opens a second inbox, which must show the
 * same split.
 */
package com.weldato.xgassistant.activity.home;

import static com.weldato.xgassistant.activity.home.InvestFixture.VALUE_DATE;
import static com.weldato.xgassistant.activity.home.InvestFixture.fragment;
import static com.weldato.xgassistant.activity.home.InvestFixture.text;
import static com.weldato.xgassistant.activity.home.InvestFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.fragment.inbox.OverdueFragment;
import com.weldato.xgassistant.fragment.inbox.RecoveredFragment;
import com.weldato.xgassistant.fragment.inbox.UnConfirmedFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.Investments;

@RunWith(RobolectricTestRunner.class)
public class InBoxActivityTest {

    private InvestFixture f;

    @Before
    public void setUp() {
        // A fresh fixture for each test gives each test its own server and logged-in member.
        f = new InvestFixture();
        // loan() waits until the server answers SUCCESS, so the loan exists before any screen
        // starts.
        f.loan();
    }

    @After
    public void tearDown() {
        f.stop();
    }

    @Test
    public void unconfirmedRecoveriesMoveToRecoveredAndOverdue() {
        InBoxActivity inbox = InvestFixture.start(InBoxActivity.class, null);
        ListView unconfirmed = list(inbox, UnConfirmedFragment.class);
        // VALUE_DATE lies 2 months and 3 days back, so the payments at +1 and +2 months are both
        // due. waitFor runs the main looper until the server's answer fills the list.
        waitFor(() -> rows(unconfirmed) == 2);
        // dates reads the server's store, not the screen, so this checks the stored status of each
        // payment.
        assertEquals("[" + VALUE_DATE.plusMonths(1) + ", " + VALUE_DATE.plusMonths(2) + "]", dates("UNCONFIRMED"));

        // the older one to recovered, then the other to overdue
        choose(unconfirmed, R.id.lvInbox_2);
        // The list reloads after a choice. One row left means the first payment has left this tab.
        waitFor(() -> rows(unconfirmed) == 1);
        // The only row left is now the later payment, so the first data row is the +2 month one.
        choose(unconfirmed, R.id.lvInbox_3);
        waitFor(() -> rows(unconfirmed) == 0);
        assertEquals(1, rows(list(inbox, RecoveredFragment.class)));
        assertEquals(1, rows(list(inbox, OverdueFragment.class)));
        // List.toString of an empty list is "[]", so the unconfirmed state must hold no payment at
        // all.
        assertEquals("[] [" + VALUE_DATE.plusMonths(1) + "] [" + VALUE_DATE.plusMonths(2) + "]",
                dates("UNCONFIRMED") + " " + dates("RECOVERED") + " " + dates("OVERDUE"));

        // a new inbox reads the same from the stand-in
        InBoxActivity again = InvestFixture.start(InBoxActivity.class, null);
        ListView recovered = list(again, RecoveredFragment.class);
        ListView overdue = list(again, OverdueFragment.class);
        waitFor(() -> rows(recovered) == 1 && rows(overdue) == 1);
        assertEquals(0, rows(list(again, UnConfirmedFragment.class)));
        // 2,070.58 is the annuity payment for 12000 at 1% a month over 6 months: 120 / (1 -
        // 1.01^-6) ≈ 120 / 0.057952 ≈ 2070.58. The screen shows it with a thousands separator.
        assertEquals(VALUE_DATE.plusMonths(1) + " 2,070.58", text(row(recovered), R.id.product_recover_date_content) + " "
                + text(row(recovered), R.id.product_item_amount_content));
    }

    private static ListView list(InBoxActivity inbox, Class<? extends Fragment> tab) {
        // fragment() throws an AssertionError if no tab of that class is attached.
        return (ListView) fragment(inbox, tab).getView().findViewById(R.id.group_list);
    }

    private static int rows(ListView list) {
        // The cast needs a header on the list. The wrapped adapter's count leaves header rows out.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The first data row on screen (the list's header row comes before it). */
    private static View row(ListView list) {
        // Child 0 is the header, so at least two children mean one data row has been laid out.
        waitFor(() -> list.getChildCount() > 1);
        return list.getChildAt(1);
    }

    /** Clicks the first row and picks a state in the popup that opens. */
    private static void choose(ListView list, int state) {
        View row = row(list);
        // Position 1 is used because position 0 is the header, so it matches child 1.
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        // This is the popup most recently shown in the app. A null result means the row click
        // opened none.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(state).performClick();
        // Moves the main looper on by 300 ms so that work posted after the choice runs before the
        // caller waits on the row count.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The dates of the member's recoveries in this state, as the stand-in has them. */
    private String dates(String status) {
        List<String> dates = new ArrayList<>();
        // Each pair holds an Investments.Recover in slot 1. Only its date is kept, in the order
        // recovers returns them.
        for (Object[] pair : f.s.store.investments.recovers(f.memberId, status)) {
            dates.add(((Investments.Recover) pair[1]).date);
        }
        return dates.toString();
    }
}
