/*
 * Tests the investment-combination screen against a server started fresh for each test. With no
 * amount, MakeGroupActivity refuses the request without calling the server. With an amount, term
 * and monthly cost, it asks the server for a recommendation and starts the result screen. The
 * result's products, totals and profit are checked, and a row opens that product's detail. The
 * same intent sent to RecommendInvestProductDetailActivity must show the same combination.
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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.market.CurrentProductDetailActivity;
import com.weldato.xgassistant.activity.market.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MakeGroupActivityTest {

    /**
     * s.hits counts requests to this path, which shows whether a screen reached the server.
     */
    private static final String RECOMMEND = "/0/pdt/productinfo/recommend/customization";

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
    public void ownAmountTermAndCostGiveTheRecommendationAndEmptyAmountIsRefused() {
        final MakeGroupActivity make = Robolectric.buildActivity(MakeGroupActivity.class).setup().get();
        // The rate shown before any input.
        assertEquals("40", text(make, R.id.tvRate));
        tap(make.findViewById(R.id.btnMakeGroup));
        assertEquals("请输入投资金额", lastToast());
        // Zero hits proves the empty amount was refused on the device.
        assertEquals(0, s.hits(RECOMMEND));

        ((EditText) make.findViewById(R.id.tvPurchaseAmount)).setText("10000");
        ((EditText) make.findViewById(R.id.tvMonth)).setText("6");
        ((EditText) make.findViewById(R.id.tvCost)).setText("500");
        // The result updates as the text changes: 10000 at the shown rate of 40 gives 4000.0.
        assertEquals("4000.0", text(make, R.id.tvResult));
        tap(make.findViewById(R.id.btnMakeGroup));
        // The screen finishes only after the server has answered, and await runs the looper
        // meanwhile.
        await(make::isFinishing);

        // 4000 (40 %) into the best current product, 6 x 500 into the best monthly-instalment
        // product of up to 6 months, the other 3000 into the best product of up to 6 months
        Intent toResult = shadowOf(make).peekNextStartedActivity();
        // The intent was only peeked above, so it is still queued for next here, and toResult can
        // be reused below.
        MakeGroupResultActivity result = next(make, MakeGroupResultActivity.class);
        assertEquals(asList("安信零钱计划", "博远半年盈", "鹏程6月标"),
                rows((ListView) result.findViewById(R.id.lvRecommendInvestProductDetail), R.id.tvProductNmae));
        // Three rows in the list, one per product the server recommended.
        assertEquals("3个", text(result, R.id.tvTotalInvestProduct));
        assertEquals("4,000元", text(result, R.id.tvAnayTimeAmount));
        assertEquals("516.16元", text(result, R.id.tvEveryMonthRecoverAmount));
        // 100 + 96.96 + 187.50
        assertEquals("384.46", text(result, R.id.tvTotalInvestProfit));
        assertEquals("元", text(result, R.id.tvTotalInvestProfitUnit));
        click((ListView) result.findViewById(R.id.lvRecommendInvestProductDetail), 0);
        // Row 0 is a current product, so it opens CurrentProductDetailActivity.
        assertEquals("安信零钱计划", text(next(result, CurrentProductDetailActivity.class), R.id.tvProductName));

        // the same recommendation shown on the combination's own detail screen
        RecommendInvestProductDetailActivity combination = Robolectric.buildActivity(RecommendInvestProductDetailActivity.class,
                new Intent(toResult).setClass(make, RecommendInvestProductDetailActivity.class)).setup().get();
        // The same profit as on the result screen shows the combination was read from the same
        // intent.
        assertEquals("384.46", text(combination, R.id.tvTotalInvestProfit));
        // Row 2 is the third product, which opens ProductDetailActivity instead.
        click((ListView) combination.findViewById(R.id.lvRecommendInvestProductDetail), 2);
        assertEquals("鹏程6月标", text(next(combination, ProductDetailActivity.class), R.id.tvProductName));
    }

    private static String text(android.app.Activity activity, int id) {
        // The cast needs the view to be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
