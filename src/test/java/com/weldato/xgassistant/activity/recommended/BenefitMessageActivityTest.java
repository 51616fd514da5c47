/*
 * Tests the benefit-message list and detail screens against a server started fresh for each test.
 * The first test reads the list titles and opens the second row's detail. It joins the benefit,
 * which must be stored on the server for message 2 and must open a web-page screen. It then shares
 * and cancels. The second test starts the detail screen from a push-style intent and checks which
 * message page it loads. Both tests read pages through loaded, the last URL the screen's web view
 * was asked to load.
 */
package com.weldato.xgassistant.activity.recommended;

import static com.weldato.xgassistant.activity.market.MarketScreens.await;
import static com.weldato.xgassistant.activity.market.MarketScreens.click;
import static com.weldato.xgassistant.activity.market.MarketScreens.lastToast;
import static com.weldato.xgassistant.activity.market.MarketScreens.next;
import static com.weldato.xgassistant.activity.market.MarketScreens.rows;
import static com.weldato.xgassistant.activity.market.MarketScreens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewSpecialActivity;
import com.weldato.xgassistant.activity.market.MarketScreens;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BenefitMessageActivityTest {

    private StandInServer s;

    @Before
    public void setUp() {
        s = StandInServer.start();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void benefitsListOpenTheirPageWhichIsJoinedAndSharedAsCancelled() {
        BenefitMessageActivity list = Robolectric.buildActivity(BenefitMessageActivity.class).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.group_list);
        // The list is filled from the server's answer, so it is empty when setup() returns.
        await(() -> rows(rows, R.id.tvTitle).size() > 0);
        // on top first, then the newest
        assertEquals(asList("鹏程周年庆红包", "季度盈加息0.5%", "新手注册送体验金", "星河宝邀友得奖励", "安信贷满额返现"), rows(rows, R.id.tvTitle));

        // Row 1 is the second data row; click adds the header count to it.
        click(rows, 1);
        BenefitMessageDetailActivity detail = next(list, BenefitMessageDetailActivity.class);
        assertTrue(loaded(detail).contains("/benefitMessage/2/"));

        tap(detail.findViewById(R.id.btnGo));
        // The join reaches the server off the main thread, so wait until one attendance is stored.
        // It must hold message id 2.
        await(() -> s.store.benefitAttends.size() == 1);
        assertEquals(Integer.valueOf(2), s.store.benefitAttends.get(0));
        // The web screen's title and address come from the joined message.
        WebViewSpecialActivity page = next(detail, WebViewSpecialActivity.class);
        assertEquals("季度盈加息0.5%", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://www.boyuan.example/activity/rate-up", loaded(page));

        tap(detail.findViewById(R.id.btnShare));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // After the Sina entry of the share sheet is tapped, the test expects the app's
        // share-cancelled toast.
        tap(sheet.findViewById(R.id.tvSina));
        assertEquals("分享取消", lastToast());
    }

    @Test
    public void pushOpensTheDetailOfItsMessage() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), BenefitMessageDetailActivity.class);
        // The message id travels as JSON under JPush's extra key. The screen must take id 3 from
        // it.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageID\":3,\"messageType\":\"BENEFIT\"}");
        final BenefitMessageDetailActivity detail = Robolectric.buildActivity(BenefitMessageDetailActivity.class, push).setup().get();
        // The URL may not be set yet when setup() returns, so wait for it before checking it.
        await(() -> loaded(detail) != null);
        assertTrue(loaded(detail).contains("/benefitMessage/3/"));
    }

    private static String loaded(android.app.Activity activity) {
        // The cast needs the screen to hold a WebView with id mWebView.
        return MarketScreens.loaded((WebView) activity.findViewById(R.id.mWebView));
    }
}
