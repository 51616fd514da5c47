/*
 * Drives the app's older screens under Robolectric against the fixture's server and checks that
 * the lists, texts, charts and started intents match the data it serves. Each test seeds data
 * through the fixture f, starts an activity or hosts a fragment, then polls with waitFor until the
 * asynchronous loads have landed before asserting. The server's hit counts and the failures queued
 * with failNext let a test tell a fresh request apart from a cached answer or a skipped one.
 * Sleeping and then idling the main looper lets late callbacks run before toasts or visibility are
 * checked.
 */
package com.weldato.xgassistant.activity.home;

import static com.weldato.xgassistant.activity.Launcher.host;
import static com.weldato.xgassistant.activity.home.InvestFixture.start;
import static com.weldato.xgassistant.activity.home.InvestFixture.text;
import static com.weldato.xgassistant.activity.home.InvestFixture.waitFor;
import static com.weldato.xgassistant.activity.market.MarketScreens.lastToast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.AssetPandectListDetailActivity;
import com.weldato.xgassistant.activity.AssetStreamingListDetailActivity;
import com.weldato.xgassistant.activity.BaoBaoOrganizationActivity;
import com.weldato.xgassistant.activity.FinancialInformationActivity;
import com.weldato.xgassistant.activity.SerialDetailActivity;
import com.weldato.xgassistant.activity.TipInfoActivity;
import com.weldato.xgassistant.activity.TipInfoDetailActivity;
import com.weldato.xgassistant.activity.recommended.BenefitMessageDetailActivity;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.asset.SafetyFragment;
import com.weldato.xgassistant.common.XgConfigPreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;
import com.weldato.xgassistant.manager.UpdateManager;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.recordorganization.PlatformMonitorFragment;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.SlideShowView;
import com.weldato.xgassistant.utils.ACache;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The older versions' screens show what the stand-in works out from the store. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionDataTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own fixture,
     * released in stop().
     */
    private final InvestFixture f = new InvestFixture();

    /**
     * Runs after every test, a failing one included, so the fixture is torn down before the next
     * test builds its own.
     */
    @After
    public void stop() {
        f.stop();
    }

    /** The texts of a view id in each row of a list. */
    private static List<String> rows(AdapterView<?> list, int id) {
        // Builds every row afresh through the adapter instead of reading the list's on-screen
        // children, so rows outside the laid-out area are still counted; rows without the given
        // view are skipped rather than passed to text().
        Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && row.findViewById(id) != null) {
                texts.add(text(row, id));
            }
        }
        return texts;
    }

    /**
     * Reads every child of every group in group-then-child order, whether or not the group is
     * expanded; unlike rows(), nothing is skipped, so each child view must hold the id.
     */
    private static List<String> children(ExpandableListView list, int id) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> texts = new ArrayList<String>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                texts.add(text(adapter.getChildView(g, c, false, null, list), id));
            }
        }
        return texts;
    }

    /** The app's start saves the server configuration, which gives the second version its host. */
    private static void startSavesTheConfiguration() {
        // checkForceUpdate needs an Activity, so a bare one is built and set up only to serve as
        // its context.
        new UpdateManager(Robolectric.buildActivity(Activity.class).setup().get()).checkForceUpdate();
        waitFor(() -> XgConfigPreference.getInstance().isIp());
    }

    @Test
    public void assetDetailsListTheMembersOwnInvestments() {
        // Loan, current and monetary holdings are all seeded; the loan list is then expected to
        // hold one row and the any-time list two.
        f.loan();
        f.current();
        f.monetary();
        Activity loans = start(AssetPandectListDetailActivity.class, new Intent().putExtra("PandectFragment", 1));
        AdapterView<?> loanRows = (AdapterView<?>) loans.findViewById(R.id.lviList);
        // Waits on the row count instead of a fixed delay, because the list fills only after the
        // asynchronous load.
        waitFor(() -> rows(loanRows, R.id.product_name).size() == 1);
        assertEquals(InvestFixture.LOAN, rows(loanRows, R.id.product_name).get(0));
        // six annuities of 2070.58, none confirmed recovered yet
        assertEquals("12,423.48元", rows(loanRows, R.id.jine).get(0));

        Activity anyTime = start(AssetStreamingListDetailActivity.class, new Intent().putExtra("StreamingFragment", 1));
        AdapterView<?> anyTimeRows = (AdapterView<?>) anyTime.findViewById(R.id.lviList);
        waitFor(() -> rows(anyTimeRows, R.id.product_name).size() == 2);
        // asList compares in order, so the adapter must list the products in this order, with
        // amounts grouped by thousands and shown without decimals.
        assertEquals(asList("安信零钱计划", "云杉货币A"), rows(anyTimeRows, R.id.product_name));
        assertEquals(asList("5,000元", "3,000元"), rows(anyTimeRows, R.id.jine));
    }

    @Test
    public void platformSeriesAndMoneyMarketScreensShowTheirData() throws Exception {
        // The series and the platform both carry id 5, and the texts asserted below are the ones
        // the fixture's server holds for that id.
        CreditSeriesSumDto series = new CreditSeriesSumDto();
        series.setDBId(5);
        series.setSeriesName("德润样例宝稳健系列");
        SortModel platform = new SortModel();
        platform.setPlatformID(5);
        Activity serial = start(SerialDetailActivity.class,
                new Intent().putExtra("PlatformRecordFragment", series).putExtra("PlatformRecordFragment_1", platform));
        // The rule text stays empty until the detail request has completed, so a non-empty rule
        // marks the load as done.
        waitFor(() -> text(serial.getWindow().getDecorView(), R.id.zhuanrang_guize).length() > 0);
        assertEquals("持有满30天可转让", text(serial.getWindow().getDecorView(), R.id.zhuanrang_guize));
        assertEquals("0.2%", text(serial.getWindow().getDecorView(), R.id.zhuanrang_feiyong));
        assertEquals("德润样例宝稳健系列：国资担保。", text(serial.getWindow().getDecorView(), R.id.xilie_jieshou));
        // the guarantor list below does not take the first focus: the screen opens at the top
        waitFor(() -> ((ListView) serial.findViewById(R.id.assurance_provider_list)).getCount() > 0);
        // Idling lets pending layout and focus changes run before the scroll position is read.
        ShadowLooper.idleMainLooper();
        View scroll = serial.findViewById(R.id.zhuanrang_guize);
        // Climbs from a view inside the scroll container to the ScrollView itself; the loop ends
        // only when an ancestor is one.
        while (!(scroll instanceof ScrollView)) {
            scroll = (View) scroll.getParent();
        }
        // A scrollY of 0 shows that nothing pulled the view downward when the list filled.
        assertEquals(0, scroll.getScrollY());

        SortModel fund = new SortModel();
        fund.setPlatformID(21);
        fund.setPlatformName("云杉宝");
        BaoBaoOrganizationActivity organization = start(BaoBaoOrganizationActivity.class, new Intent().putExtra("BaoBaoFragment", fund));
        ExpandableListView products = (ExpandableListView) organization.findViewById(R.id.record_list);
        // Platform 21 is expected to have exactly two money-market products, and the first group's
        // name is checked.
        waitFor(() -> products.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("云杉货币市场基金A", text(products.getExpandableListAdapter().getGroupView(0, false, null, products), R.id.organization_name));
        organization.findViewById(R.id.btnInformation).performClick();
        ShadowLooper.idleMainLooper();
        // The information list is read from the pager's child at index 1, after the button click
        // and an idle of the main looper.
        ExpandableListView information = (ExpandableListView) ((ViewPager) organization.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.monitor_list);
        waitFor(() -> information.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(children(information, R.id.tvTitle).get(0).contains("云杉货币A"));
        // a tapped row opens that message's page, and the screen saves its state and closes
        information.performItemClick(null, information.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // Robolectric records a started activity without launching it, so the recorded intent is
        // replayed into a new controller.
        ActivityController<FinancialInformationActivity> page = Robolectric.buildActivity(FinancialInformationActivity.class,
                shadowOf(organization).getNextStartedActivity()).setup();
        // The page's WebView is the first child of the ll container; its last URL is fetched for
        // real, and the body must contain the tapped row's title.
        String url = shadowOf((WebView) ((ViewGroup) page.get().findViewById(R.id.ll)).getChildAt(0)).getLastLoadedUrl();
        // With the \A delimiter, next() returns the whole stream as one token.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains(children(information, R.id.tvTitle).get(0)));
        }
        // Takes the page through saveInstanceState and a full teardown, so saving its state must
        // not throw.
        page.saveInstanceState(new Bundle()).pause().stop().destroy();
        // pages whose views are made again load again, and still show each row once
        int rows = children(information, R.id.tvTitle).size();
        // Counted first, so the wait below can tell that the remade views asked for messages
        // again.
        int asked = f.s.hits("/api/PlatformMessage");
        FragmentManager pages = organization.getSupportFragmentManager();
        // Detaching and reattaching each fragment, each step committed synchronously, destroys and
        // rebuilds its view while the fragment instance is kept.
        for (Fragment shown : pages.getFragments()) {
            pages.beginTransaction().detach(shown).commitNow();
            pages.beginTransaction().attach(shown).commitNow();
        }
        waitFor(() -> f.s.hits("/api/PlatformMessage") > asked);
        // The sleep and idle give the reply time to be handled on the main thread before the
        // counts are compared.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, products.getExpandableListAdapter().getGroupCount());
        assertEquals(rows, children(information, R.id.tvTitle).size());

        // Hosts the monitor fragment for the same platform, id 5; its list must name that platform
        // as a source.
        ExpandableListView launches = (ExpandableListView) host(PlatformMonitorFragment.instantiation(platform)).getView().findViewById(R.id.monitor_list);
        waitFor(() -> launches.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(children(launches, R.id.tvSource).contains("德润样例宝"));
    }

    @Test
    public void fundCompanyLeftBeforeItsEmptyListsArriveOnlyTellsOfIt() throws Exception {
        SortModel none = new SortModel();
        none.setPlatformID(999);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoBaoOrganizationActivity.class).putExtra("BaoBaoFragment", none);
        synchronized (f.s) { // the stand-in answers only once the screen is gone
            Robolectric.buildActivity(BaoBaoOrganizationActivity.class, intent).setup().pause().stop().destroy();
        }
        // Exactly one product request and one message request must have been made; the sleep and
        // idle then let their late replies reach the destroyed screen.
        waitFor(() -> f.s.hits("/api/MonetaryProduct") == 1 && f.s.hits("/api/PlatformMessage") == 1);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Handling the replies must not throw, and the only visible effect expected is the generic
        // error toast.
        assertEquals("数据异常，请稍后重试", lastToast());
    }

    @Test
    public void guaranteeTabLoadsOnlyForALoggedInMember() throws Exception {
        f.loan();
        f.monetary();
        View tab = host(SafetyFragment.instantiation(7)).getView();
        ListView list = (ListView) tab.findViewById(R.id.contentList);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The chart must hold one pie slice per list row, so both are built from the same data.
        assertEquals(list.getAdapter().getCount(), ((PieChartView) tab.findViewById(R.id.pie_chart)).getPieChartData().getValues().size());
        // pandectbg stays hidden while a member is logged in; after logout below it must show.
        assertEquals(View.GONE, tab.findViewById(R.id.pandectbg).getVisibility());

        // a tab left before its data arrives still takes it; a failed load tells of it
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // Removing the entry cached under getMyProductSafety makes the next tab ask the server
        // instead of reusing a cached answer.
        cache.remove("getMyProductSafety");
        ListView left;
        // The fragment is created and removed while f.s is locked, and its list is kept, to check
        // that the data still lands in the view of the removed tab.
        synchronized (f.s) {
            SafetyFragment gone = host(SafetyFragment.instantiation(7));
            left = (ListView) gone.getView().findViewById(R.id.contentList);
            gone.getFragmentManager().beginTransaction().remove(gone).commitNow();
        }
        waitFor(() -> left.getAdapter().getCount() > 0);
        // Cleared again so the next tab really sends a request; failNext(500) makes that request
        // fail, and the tab must then show the error toast.
        cache.remove("getMyProductSafety");
        f.s.failNext(500);
        host(SafetyFragment.instantiation(7));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("数据异常，请稍后重试", lastToast());

        // Clearing the account logs the member out; asked holds the MyAssets hits so far and must
        // be positive, proving the earlier tabs did request.
        XgLoginAccountPreference.getInstance().clear();
        int asked = f.s.hits("/api/MyAssets");
        assertTrue(asked > 0);
        View after = host(SafetyFragment.instantiation(7)).getView();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, after.findViewById(R.id.pandectbg).getVisibility());
        // An unchanged count shows that a logged-out tab shows pandectbg and sends no MyAssets
        // request.
        assertEquals(asked, f.s.hits("/api/MyAssets"));
    }

    @Test
    public void tipsArePagedAndOneOpenedIsMarkedRead() {
        startSavesTheConfiguration();
        TipInfoActivity tips = start(TipInfoActivity.class, null);
        CustomListViewRefresh list = (CustomListViewRefresh) tips.findViewById(R.id.tipinfo_list);
        // The first load brings 20 tips; selecting the second-to-last row reaches the end of the
        // list, which must load 7 more, 27 in all.
        waitFor(() -> rows(list, R.id.title).size() == 20);
        list.setSelection(list.getCount() - 2);
        ShadowLooper.idleMainLooper();
        waitFor(() -> rows(list, R.id.title).size() == 27);

        View first = list.getAdapter().getView(1, null, list);
        // The click goes to the rvTipList view inside the row; the intent it starts is then
        // replayed into the detail screen.
        first.findViewById(R.id.rvTipList).performClick();
        Intent open = shadowOf(tips).getNextStartedActivity();
        start(TipInfoDetailActivity.class, open);
        // The tip id sent to the detail screen (0 if the extra is absent) must end up in the
        // member's set of read tips in the server's store.
        int tipId = open.getIntExtra("TipInfoId", 0);
        waitFor(() -> f.s.store.readTips.get(f.memberId) != null && f.s.store.readTips.get(f.memberId).contains(tipId));
    }

    @Test
    public void bannerShowsTheCampaignsAndOpensOne() {
        startSavesTheConfiguration();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner is built in code and set as the whole content; its pager is awaited because
        // it appears only after the campaigns load.
        SlideShowView banner = new SlideShowView(screen);
        screen.setContentView(banner);
        waitFor(() -> banner.findViewById(R.id.viewPager) != null);
        ViewPager pager = (ViewPager) banner.findViewById(R.id.viewPager);
        assertEquals(7, pager.getAdapter().getCount());
        // The page count and the dot count differ, so the pager's pages and the dots do not map
        // one to one.
        assertEquals(5, ((LinearLayout) banner.findViewById(R.id.dotLayout)).getChildCount());

        ShadowLooper.idleMainLooper();
        // The page on screen is the child whose left edge equals the pager's scroll offset;
        // finding it this way avoids relying on the order of the pager's children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick(); // the page shown: the first campaign
            }
        }
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The started intent must target the benefit message detail and carry the campaign as a
        // serializable extra.
        assertEquals(BenefitMessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("鹏程周年庆红包", ((BenefitMessageListDto) open.getSerializableExtra("BenefitMessageActivity")).getTitle());
    }
}
