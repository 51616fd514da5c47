/*
 * Tests product ranking with filters chosen on two config screens, moving through the screens by
 * hand. The rank screen's operate button starts the config screen, and its platform count starts
 * the platform chooser. Each screen's controller is paused before the next is built and resumed
 * when that one finishes. This follows the life cycle a covered screen goes through. The test
 * checks the platforms the server stored for the member and sets rate and term bounds. It then
 * checks the order on the three rank tabs, and the order again after the profit and time headers
 * are each tapped twice.
 */
package com.weldato.xgassistant.activity.recommended;

import static com.weldato.xgassistant.activity.market.MarketScreens.await;
import static com.weldato.xgassistant.activity.market.MarketScreens.click;
import static com.weldato.xgassistant.activity.market.MarketScreens.rows;
import static com.weldato.xgassistant.activity.market.MarketScreens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.Launcher;
import com.weldato.xgassistant.fragment.rank.RankDefaultFragment;
import com.weldato.xgassistant.fragment.rank.RankProfitFragment;
import com.weldato.xgassistant.fragment.rank.RankTimeFragment;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ProductRankActivityTest {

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
    public void filterFromConfigScreenRanksProductsByEachTabAndDirection() {
        // The returned member's memberId keys the platform choice in the server's store.
        Store.Member member = Launcher.logIn(s, "13800000008", "pw");

        ActivityController<ProductRankActivity> rankScreen = Robolectric.buildActivity(ProductRankActivity.class).setup();
        ProductRankActivity rank = rankScreen.get();
        tap(rank.findViewById(R.id.operate));
        // getNextStartedActivity takes the intent off the queue. It is passed on so any extras the
        // rank screen set reach the config screen.
        Intent toConfig = shadowOf(rank).getNextStartedActivity();
        // The rank screen is paused while the config screen covers it, and resumed once that
        // finishes.
        rankScreen.pause();
        ActivityController<ProductRechoseConfigActivity> configScreen =
                Robolectric.buildActivity(ProductRechoseConfigActivity.class, toConfig).setup();
        ProductRechoseConfigActivity config = configScreen.get();

        // choose the platforms: A, B and P
        tap(config.findViewById(R.id.tvPlatformCount));
        configScreen.pause();
        final ProductRechosePlatformActivity chooser = Robolectric.buildActivity(ProductRechosePlatformActivity.class,
                shadowOf(config).getNextStartedActivity()).setup().get();
        final ListView platforms = (ListView) chooser.findViewById(R.id.sortListView);
        // The chooser fills its list from the server, so wait until it has rows.
        await(() -> platforms.getCount() > 0);
        for (String name : asList("安信样例贷", "博远演示金服", "鹏程测试金融")) {
            // indexOf gives each name's data-row index, and click adds the header count to it.
            click(platforms, rows(platforms, R.id.platformName).indexOf(name));
        }
        tap(chooser.findViewById(R.id.btnChoseOver));
        // The chooser finishes after the button, and the server store is read once it has.
        await(chooser::isFinishing);
        List<Integer> monitored = s.store.monitorPlatforms.get(member.memberId);
        // Sorted so the check does not depend on the order the ids were stored in.
        Collections.sort(monitored);
        assertEquals(asList(2, 3, 7), monitored);

        // The config screen comes back to the front as on return from the chooser.
        configScreen.resume();
        // Rate bounds of 9 to 12 and term bounds of 1 to 6, each applied by the touch in type.
        type(config, R.id.edtProfitMin, "9");
        type(config, R.id.edtProfitMax, "12");
        type(config, R.id.edtTimeMin, "1");
        type(config, R.id.edtTimeMax, "6");
        tap(config.findViewById(R.id.btnGo));
        await(config::isFinishing);

        // Back on the rank screen, each tab is awaited until it holds the three products that
        // match.
        rankScreen.resume();
        final ListView byDefault = list(rank, RankDefaultFragment.class);
        final ListView byProfit = list(rank, RankProfitFragment.class);
        final ListView byTime = list(rank, RankTimeFragment.class);
        await(() -> names(byDefault).size() == 3 && names(byProfit).size() == 3 && names(byTime).size() == 3);
        // 9-12 %, 1-6 months on A, B and P: the newest first, then by rate and by term
        assertEquals(asList("博远半年盈", "安信新手标", "博远季度盈"), names(byDefault));
        assertEquals(asList("博远季度盈", "博远半年盈", "安信新手标"), names(byProfit));
        assertEquals(asList("安信新手标", "博远季度盈", "博远半年盈"), names(byTime));

        // Two taps on each header. The expected lists below are the reverse of the orders shown
        // after loading.
        tap(rank.findViewById(R.id.lvProductProfit));
        tap(rank.findViewById(R.id.lvProductProfit));
        tap(rank.findViewById(R.id.lvProductTime));
        tap(rank.findViewById(R.id.lvProductTime));
        // The lists reload after the taps, so wait until each one's first row changes.
        await(() -> names(byProfit).get(0).equals("安信新手标") && names(byTime).get(0).equals("博远半年盈"));
        assertEquals(asList("安信新手标", "博远半年盈", "博远季度盈"), names(byProfit));
        assertEquals(asList("博远半年盈", "博远季度盈", "安信新手标"), names(byTime));
    }

    /** Touches an edit box, types into it, then touches the screen, which applies the value. */
    private static void type(ProductRechoseConfigActivity config, int id, String text) {
        EditText edit = (EditText) config.findViewById(id);
        // Only a down event at (0, 0) with time 0 is sent, and no up event follows.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        edit.setText(text);
        config.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static ListView list(ProductRankActivity rank, Class<? extends Fragment> type) {
        for (Fragment fragment : rank.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Same lookup as InvestFixture.fragment, but returning the tab's rank list.
                return (ListView) fragment.getView().findViewById(R.id.product_rank_list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> names(ListView list) {
        // rows builds each row through the adapter, so rows not yet laid out on screen count too.
        return rows(list, R.id.product_name);
    }
}
