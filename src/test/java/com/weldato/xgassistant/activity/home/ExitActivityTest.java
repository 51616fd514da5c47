package com.weldato.xgassistant.activity.home;

import static com.weldato.xgassistant.activity.home.InvestFixture.click;
import static com.weldato.xgassistant.activity.home.InvestFixture.shown;
import static com.weldato.xgassistant.activity.home.InvestFixture.text;
import static com.weldato.xgassistant.activity.home.InvestFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.model.request.InvestExitCreditProductDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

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
    public void exitListOpensEachKindsExitScreenAndLosesADeletedOne() {
        InvestProductInfoDto loan = f.loan();
        InvestExitCreditProductDto exit = new InvestExitCreditProductDto();
        // The exit is dated today at midnight, in the same date-time form the exit dates are
        // compared in elsewhere.
        exit.setExitTime(LocalDate.now() + "T00:00:00");
        exit.setExitType(1);
        exit.setLastRecoverAmount(BigDecimal.ZERO);
        exit.setIsModifyLastRecoverAmount(false);
        // Each call gets a fresh Result, and await holds the test until that answer arrives, so
        // the three exits are recorded in order before the list opens.
        InvestFixture.Result<ApiResponse<Void>> done = new InvestFixture.Result<>();
        f.action.exitCreditProduct(loan.getInvestProductId(), exit, done);
        done.await();
        done = new InvestFixture.Result<>();
        f.action.exitCurrentProduct(f.current().getInvestProductId(), done);
        done.await();
        done = new InvestFixture.Result<>();
        f.action.exitMonetaryProduct(f.monetary().getInvestProductId(), done);
        done.await();

        Activity exitList = InvestFixture.start(ExitActivity.class, null);
        ListView list = (ListView) exitList.findViewById(R.id.lvExit);
        waitFor(() -> list.getAdapter().getCount() == 3);

        // the loan: its schedule cut at the exit (2 monthly payments and the exit day's)
        View credit = open(list, 0, CreditProductExitActivity.class);
        assertEquals("12,000", shown(credit, R.id.tvPurchaseCaptial));
        assertEquals(InvestFixture.LOAN + " 3", text(credit, R.id.tvInvestProductName) + " "
                + ((ListView) credit.findViewById(R.id.list)).getAdapter().getCount());
        // The second row must open the current-product exit screen, checked through the product
        // name it shows.
        assertEquals("安信零钱计划", shown(open(list, 1, CurrentProductExitActivity.class), R.id.tvProductName));
        View monetary = open(list, 2, MonetaryProductExitActivity.class);
        assertEquals("900001", shown(monetary, R.id.tvFundCode));

        // deleting the money-market product closes its screen and takes it off the list and the stand-in
        click(monetary, R.id.btnDelete);
        // The delete button only asks first. The positive button of its dialog carries out the
        // deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper();
        // The delete button's context is the money-market exit screen, so this checks that it was
        // finishing.
        assertEquals(true, ((Activity) monetary.findViewById(R.id.btnDelete).getContext()).isFinishing());
        // Three investments were recorded and one was deleted, which leaves two in the member's
        // store.
        assertEquals(2, f.s.store.investments.of(f.memberId).size());
    }

    /** Clicks a row of the exit list and starts the screen it asks for; that screen's views. */
    private static View open(ListView list, int position, Class<? extends Activity> expected) {
        // A fresh row is built with getView, because performItemClick needs a view and the row may
        // not be laid out yet.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        // The list's context is the exit list screen, whose queued intent decides which exit
        // screen is started.
        return InvestFixture.next((Activity) list.getContext(), expected).getWindow().getDecorView();
    }
}
