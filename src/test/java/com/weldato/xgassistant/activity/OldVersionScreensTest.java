/*
 * Opens several detail activities and two fragments with the intent extras their code reads, and
 * checks titles, texts and the types of views in their layouts. A second test sends a push
 * broadcast and a connectivity broadcast through the app's registered receivers. Each test gets
 * its own StandInServer, created as a field and stopped after the test.
 */
package com.weldato.xgassistant.activity;

import static com.weldato.xgassistant.activity.Launcher.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.MessageActivity;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.asset.SafetyFragment;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;
import com.weldato.xgassistant.dto.market.GuaranteeInstitutionsSumDto;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDto;
import com.weldato.xgassistant.dto.pushmessage.BmobPushData;
import com.weldato.xgassistant.interfacecallback.IPushMessage;
import com.weldato.xgassistant.receiver.MyPushMessageReceiver;
import com.weldato.xgassistant.recordorganization.PlatformMonitorFragment;
import com.weldato.xgassistant.widget.CustomAutoHeightViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.bmob.push.PushConstants;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The older versions' screens open through the manifest with their layouts and the views their code uses. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionScreensTest {
    private final StandInServer s = StandInServer.start();

    @After
    public void stop() {
        s.stop();
    }

    /**
     * Builds the intent with at most one extra: an Integer goes in as an int extra, any other
     * non-null value is cast to Serializable, and a null value adds nothing. setup takes the
     * screen through its lifecycle to resumed, and idling the main looper then runs the work the
     * screen posted.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        Intent intent = new Intent();
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value != null) {
            intent.putExtra(key, (java.io.Serializable) value);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * layout lacks it.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachScreenOpensWithItsLayout() {
        // Key and value type must match what each screen reads; with value 1 this screen shows
        // 网贷资产 as its product type.
        Activity pandect = open(AssetPandectListDetailActivity.class, "PandectFragment", 1);
        assertEquals("资产总览—明细", text(pandect, R.id.tvTitle));
        assertEquals("网贷资产", text(pandect, R.id.tvProductType));
        assertTrue(pandect.findViewById(R.id.lviList) instanceof ListView);

        assertEquals("资产安全—明细", text(open(AssetSafetyListDetailActivity.class, "SafetyFragment", 2), R.id.tvTitle));
        Activity streaming = open(AssetStreamingListDetailActivity.class, "StreamingFragment", 1);
        assertEquals("随时可支取", text(streaming, R.id.tvProductType));
        // An empty list is enough for the profit screen to open with its title.
        assertEquals("资产收益—明细", text(open(AssetProfitListDetailActivity.class, "ProfitFragment", new ArrayList<Object>()), R.id.tvTitle));
        MyProductCreditProductRecoverDto month = new MyProductCreditProductRecoverDto();
        // The reclaim screen receives a DTO with its recover date set; only the title is checked.
        month.setRecoverDate(new Date());
        assertEquals("资产回收—明细", text(open(AssetReclaimListDetailActivity.class, "ReclaimFragment", month), R.id.tvTitle));

        SortModel platform = new SortModel();
        platform.setPlatformID(3);
        platform.setPlatformName("星河示范宝");
        // The organization screen shows the platform name it was given and a two-page
        // CustomAutoHeightViewPager.
        BaoBaoOrganizationActivity organization = open(BaoBaoOrganizationActivity.class, "BaoBaoFragment", platform);
        assertEquals("星河示范宝", text(organization, R.id.tvOrganizationCompanyName));
        CustomAutoHeightViewPager pages = (CustomAutoHeightViewPager) organization.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(organization.findViewById(R.id.record_list) instanceof ExpandableListView);

        GuaranteeInstitutionsSumDto guarantor = new GuaranteeInstitutionsSumDto();
        guarantor.setInstId(7);
        Activity securedParty = open(SecuredPartyActivity.class, "SerialDetailActivity", guarantor);
        assertEquals("担保方档案", text(securedParty, R.id.tvTitle));
        // The web view's URL must end with the guarantor's id, 7, followed by /guaranteeInstView.
        assertTrue(shadowOf((WebView) securedParty.findViewById(R.id.webViSite)).getLastLoadedUrl().endsWith("/7/guaranteeInstView"));

        CreditSeriesSumDto series = new CreditSeriesSumDto();
        series.setSeriesName("稳盈系列");
        // This screen reads two extras, the series and the platform, so it is built directly
        // rather than through open.
        Intent serialIntent = new Intent().putExtra("PlatformRecordFragment", series).putExtra("PlatformRecordFragment_1", platform);
        Activity serial = Robolectric.buildActivity(SerialDetailActivity.class, serialIntent).setup().get();
        assertEquals("稳盈系列", text(serial, R.id.tvOrganizationCompanyName));
        assertNotNull(serial.findViewById(R.id.assurance_provider_list));

        // With key and value both null, open adds no extra, which is how a screen without input is
        // started.
        Activity tips = open(TipInfoActivity.class, null, null);
        assertEquals("小贴士", text(tips, R.id.tvTitle));
        assertTrue(tips.findViewById(R.id.tipinfo_list) instanceof ListView);
        Activity tip = open(TipInfoDetailActivity.class, "TipInfoId", 4);
        assertEquals("小贴士", text(tip, R.id.tvTitle));

        // Fragments are shown in a bare FragmentActivity through Launcher.host, and their views
        // are checked once the commit has run.
        View safety = host(SafetyFragment.instantiation(2)).getView();
        assertTrue(safety.findViewById(R.id.pie_chart) instanceof PieChartView);
        assertTrue(safety.findViewById(R.id.contentList) instanceof ListView);
        View monitor = host(PlatformMonitorFragment.instantiation(platform)).getView();
        assertTrue(monitor.findViewById(R.id.monitor_list) instanceof ExpandableListView);
    }

    @Test
    public void receiversAnswerTheirBroadcasts() {
        final List<BmobPushData> heard = new ArrayList<BmobPushData>();
        // The listener records what the push receiver passes on; it sits in the receiver's static
        // list only for this broadcast, so later tests do not see it.
        IPushMessage listener = new IPushMessage() {
            @Override
            public void onPushMessage(Object data) {
                heard.add((BmobPushData) data);
            }
        };
        MyPushMessageReceiver.pushMessageList.add(listener);
        Application app = RuntimeEnvironment.getApplication();
        // The JSON push carries messageId 9 and an alert; the receiver must pass it to listeners,
        // post notification 9 with the alert as its text, and point that notification at
        // MessageActivity.
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE)
                .putExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING, "{\"messageId\":9,\"alert\":\"新品上线\"}"));
        // Broadcasts are delivered on the main looper, so nothing is heard until it is idled.
        ShadowLooper.idleMainLooper();
        MyPushMessageReceiver.pushMessageList.remove(listener);
        assertEquals(1, heard.size());
        assertEquals("新品上线", heard.get(0).getAlert());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9);
        assertEquals("新品上线", shadowOf(notification).getContentText());
        assertEquals(MessageActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Exactly one receiver is registered for connectivity changes; sending the broadcast
        // checks only that it handles it without throwing.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0).size());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }
}
