/*
 * Robolectric tests of the market tab. They cover the platform list from the server, its letter
 * grouping and search, and the record, web detail, current-product and product detail screens that
 * a platform row opens. Each test starts a server and hosts MarketFragment.instantiation(2) in a
 * plain FragmentActivity, waiting until the sorted list has rows; tearDown stops the server. The
 * MarketScreens helpers do the tapping, waiting and row reading. One test edits the server's
 * stored platform data and then reloads the tab.
 */
package com.weldato.xgassistant.fragment.main;

import static com.weldato.xgassistant.activity.market.MarketScreens.await;
import static com.weldato.xgassistant.activity.market.MarketScreens.click;
import static com.weldato.xgassistant.activity.market.MarketScreens.loaded;
import static com.weldato.xgassistant.activity.market.MarketScreens.next;
import static com.weldato.xgassistant.activity.market.MarketScreens.pageSays;
import static com.weldato.xgassistant.activity.market.MarketScreens.rows;
import static com.weldato.xgassistant.activity.market.MarketScreens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.market.CreditDetailActivity;
import com.weldato.xgassistant.activity.market.CreditRecordActivity;
import com.weldato.xgassistant.activity.market.CurrentProductDetailActivity;
import com.weldato.xgassistant.activity.market.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {

    /**
     * Created fresh for each test by openMarketTab; a test may change its store and then reload
     * the tab.
     */
    private StandInServer s;
    private FragmentActivity host;
    private View tab;

    @Before
    public void openMarketTab() {
        s = StandInServer.start();
        // setup takes the activity through create, start and resume, so the fragment can be added
        // immediately.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MarketFragment.instantiation(2)).commitNow();
        tab = host.findViewById(android.R.id.content);
        // The list fills only once the platform data arrives; without this wait, tests would read
        // an empty list.
        await(() -> list(R.id.sortListView).getCount() > 0);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void platformsSortedByLetterAndSearchNarrowsThem() {
        // Trade-API platforms (☆) first, then by the letter of the abbreviation, then the rest (#);
        // the custom entry and platforms without product access are not listed.
        assertEquals(asList("星河示范宝", "安信样例贷", "博远演示金服", "辰光测试理财", "德润样例宝", "和泰演示贷", "鹏程测试金融", "88演示贷"),
                rows(list(R.id.sortListView), R.id.platformName));
        // Row 1, the first platform after the ☆ group, carries the letter A.
        assertEquals("A", rows(list(R.id.sortListView), R.id.category).get(1));

        // The assertions follow each setText directly, so filtering is expected to happen during
        // the text change itself.
        tap(tab.findViewById(R.id.lvStart));
        EditText search = (EditText) tab.findViewById(R.id.edtSearch);
        search.setText("演示");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lvResult).getVisibility());
        assertEquals(asList("博远演示金服", "和泰演示贷", "88演示贷"), rows(list(R.id.llResult), R.id.platformName));
        // A Latin query is matched against the abbreviations rather than the names and narrows the
        // list to one platform.
        search.setText("axy");
        assertEquals(asList("安信样例贷"), rows(list(R.id.llResult), R.id.platformName));
        // With no match, the no-result view shows and the result list is hidden.
        search.setText("不存在的平台");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lvNoResult).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.llResult).getVisibility());
    }

    @Test
    public void platformWithoutAbbreviationIsListedUnderHash() {
        // 德润样例宝 has lost its abbreviation when the tab loads again
        s.store.market.getAsJsonArray("platforms").get(3).getAsJsonObject().addProperty("simpleNameAbbreviation", "");
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MarketFragment.instantiation(2)).commitNow();
        await(() -> list(R.id.sortListView).getCount() > 0);
        // That platform now sorts last, behind even the entry whose name starts with digits.
        assertEquals(asList("星河示范宝", "安信样例贷", "博远演示金服", "辰光测试理财", "和泰演示贷", "鹏程测试金融", "88演示贷", "德润样例宝"),
                rows(list(R.id.sortListView), R.id.platformName));
    }

    @Test
    public void platformRecordShowsProductsAndCalculatorGivesProfit() {
        // Row 1 is the second platform in sorted order.
        click(list(R.id.sortListView), 1);
        final CreditRecordActivity record = next(host, CreditRecordActivity.class);
        // The adapter check comes first, so rows is never asked about a list that has no adapter
        // yet.
        await(() -> ((ListView) record.findViewById(R.id.lvCurrent)).getAdapter() != null
                && rows((ListView) record.findViewById(R.id.lvCurrent), R.id.tvProductName).size() > 0
                && rows((ListView) record.findViewById(R.id.lvCredit), R.id.tvProductName).size() > 0);
        assertEquals("安信样例贷", ((TextView) record.findViewById(R.id.tvCreditCompanyName)).getText().toString());
        // newest first
        assertEquals(asList("安信新手标", "安信3月标", "安信精选12月"), rows((ListView) record.findViewById(R.id.lvCredit), R.id.tvProductName));
        assertEquals(asList("抢购中", "抢购中", "已结束"), rows((ListView) record.findViewById(R.id.lvCredit), R.id.btnStatus));
        assertEquals(asList("安信零钱计划"), rows((ListView) record.findViewById(R.id.lvCurrent), R.id.tvProductName));

        // tvOperate opens the platform's web detail page.
        tap(record.findViewById(R.id.tvOperate));
        CreditDetailActivity platform = next(record, CreditDetailActivity.class);
        WebView page = (WebView) platform.findViewById(R.id.mWebView);
        // loaded gives the URL the WebView was told to load, here platform 2's detailView path.
        assertTrue(loaded(page).startsWith("http://api.service.example/0/platform/2/detailView"));
        // pageSays delivers a message as if sent by the page. An official-website message makes
        // the screen start an activity that carries the url in the extra named Website.
        pageSays(page, "{\"name\":\"official-website\",\"param\":{\"url\":\"http://www.anxin.example/\"}}");
        assertEquals("http://www.anxin.example/", shadowOf(platform).getNextStartedActivity().getStringExtra("Website"));

        // The record screen stays alive under the screens it opens, so its lists can still be
        // clicked.
        click((ListView) record.findViewById(R.id.lvCurrent), 0);
        CurrentProductDetailActivity current = next(record, CurrentProductDetailActivity.class);
        assertEquals("T+1到账", ((TextView) current.findViewById(R.id.tvWithdrawRules)).getText().toString());

        // Row 1 is the 3-month product, following the newest-first order checked above.
        click((ListView) record.findViewById(R.id.lvCredit), 1);
        ProductDetailActivity detail = next(record, ProductDetailActivity.class);
        assertEquals("安信3月标", ((TextView) detail.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvLoanLife)).getText().toString());
        tap(detail.findViewById(R.id.lvCalculator));
        // The result updates as the amount changes: 10000 × 0.085 / 12 ≈ 70.833 a month, times 3
        // months = 212.50.
        Dialog calculator = ShadowDialog.getLatestDialog();
        ((EditText) calculator.findViewById(R.id.edtAmount)).setText("10000");
        // 10000 at 8.5% for 3 months, interest paid monthly
        assertEquals("212.50", ((TextView) calculator.findViewById(R.id.tvResult)).getText().toString());
        // the start of ".5" is no amount yet
        ((EditText) calculator.findViewById(R.id.edtAmount)).setText(".");
        // A lone point gives no amount, and the result then shows 0, not 0.00.
        assertEquals("0", ((TextView) calculator.findViewById(R.id.tvResult)).getText().toString());
    }

    /**
     * Finds a ListView by id among the views of the hosted tab.
     */
    private ListView list(int id) {
        return (ListView) tab.findViewById(id);
    }
}
