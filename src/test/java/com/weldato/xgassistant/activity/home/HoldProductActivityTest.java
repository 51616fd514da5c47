package com.weldato.xgassistant.activity.home;

import static com.weldato.xgassistant.activity.home.InvestFixture.click;
import static com.weldato.xgassistant.activity.home.InvestFixture.shown;
import static com.weldato.xgassistant.activity.home.InvestFixture.text;
import static com.weldato.xgassistant.activity.home.InvestFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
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
        Activity screen = open(CurrentProductHoldActivity.class, held);
        assertEquals("5000.00", shown(screen.getWindow().getDecorView(), R.id.tvBalanceAmount));
        assertEquals("青禾活期 青禾活期宝 6.00%", text(screen) + " " + text(screen.getWindow().getDecorView(), R.id.btnAnnualRevenueRate));
        assertEquals("6.00", shown(screen.getWindow().getDecorView(), R.id.tvAnnualRevenueRate).substring(0, 1) + ".00");

        confirm(screen, R.id.btnBalance, "6000");
        screen = open(CurrentProductHoldActivity.class, held);
        assertEquals("6000.00", shown(screen.getWindow().getDecorView(), R.id.tvBalanceAmount));
        assertEquals(2, ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount());

        confirm(screen, R.id.btnExit, null);
        assertEquals(true, investment(held).exited);
    }

    @Test
    public void moneyMarketProductIsAdjustedThenDeleted() {
        InvestProductInfoDto held = f.monetary();
        Activity screen = open(MonetaryProductHoldActivity.class, held);
        assertEquals("3000.00", shown(screen.getWindow().getDecorView(), R.id.tvBalanceAmount));
        assertEquals("900001 云杉货币市场基金A", text(screen.getWindow().getDecorView(), R.id.tvFundCode) + " " + text(screen.getWindow().getDecorView(), R.id.tvJointFund));

        confirm(screen, R.id.btnBalance, "2500");
        assertEquals(2500.0, investment(held).operations.get(1).afterAmount, 0);
        screen = open(MonetaryProductHoldActivity.class, held);
        assertEquals("2500.00", shown(screen.getWindow().getDecorView(), R.id.tvBalanceAmount));

        confirm(screen, R.id.btnDelete, null);
        assertEquals(null, investment(held));
    }

    private static String text(Activity screen) {
        View root = screen.getWindow().getDecorView();
        return InvestFixture.text(root, R.id.tvInvestProductName) + " " + InvestFixture.text(root, R.id.tvProductName);
    }

    private static Activity open(Class<? extends Activity> screen, InvestProductInfoDto held) {
        return InvestFixture.start(screen, new Intent().putExtra("HomeFragment", held));
    }

    /** Clicks the button, answers its dialog (typing input when given) and waits for the screen to close. */
    private static void confirm(final Activity screen, int button, String input) {
        click(screen, button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.edtDialogInput)).setText(input);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(screen::isFinishing);
    }

    private Investments.Investment investment(InvestProductInfoDto held) {
        return f.s.store.investments.investment(f.memberId, held.getInvestProductId());
    }
}
