/*
 * Checks that the recommended page's web content drives native navigation. The fragment is hosted
 * in a bare FragmentActivity and its WebView's loaded address is checked. Bridge messages from the
 * page are then replayed with pageSays, and each must start one activity, read back in order from
 * the host's started intents.
 */
package com.weldato.xgassistant.fragment.main;

import static com.weldato.xgassistant.activity.market.MarketScreens.loaded;
import static com.weldato.xgassistant.activity.market.MarketScreens.pageSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.recommended.BenefitMessageActivity;
import com.weldato.xgassistant.activity.recommended.BenefitMessageDetailActivity;
import com.weldato.xgassistant.activity.recommended.MakeGroupActivity;
import com.weldato.xgassistant.activity.recommended.ProductRechoseConfigActivity;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @Test
    public void buttonsOfTheRecommendedPageOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RecommendFragment.instantiation(3)).commitNow();
        WebView page = (WebView) host.findViewById(R.id.mWebView);
        // Only the prefix is compared, so the value after t= is left unchecked.
        assertTrue(loaded(page).startsWith("http://api.service.example/0/page/recommendedView?t="));

        pageSays(page, "{\"name\":\"customized-combination\"}");
        // getNextStartedActivity takes each intent off the queue as it is read, so each assertion
        // sees the intent started by the message just before it.
        assertEquals(MakeGroupActivity.class.getName(), opened(host).getComponent().getClassName());
        pageSays(page, "{\"name\":\"bonus-activities\"}");
        assertEquals(BenefitMessageActivity.class.getName(), opened(host).getComponent().getClassName());
        // no platforms chosen yet: the filter comes first
        pageSays(page, "{\"name\":\"product-screening\"}");
        Intent screening = opened(host);
        assertEquals(ProductRechoseConfigActivity.class.getName(), screening.getComponent().getClassName());
        // The extra under ProductRechoseConfigActivity.TAG must be false; the default of true
        // makes a missing extra fail this check.
        assertFalse(screening.getBooleanExtra(ProductRechoseConfigActivity.TAG, true));
        pageSays(page, "{\"name\":\"banner-activity\",\"param\":{\"id\":2,\"index\":1,\"title\":\"季度盈加息0.5%\"}}");
        Intent banner = opened(host);
        assertEquals(BenefitMessageDetailActivity.class.getName(), banner.getComponent().getClassName());
        // The id 2 from the message's param must arrive as a BenefitMessageListDto extra stored
        // under the key BenefitMessageActivity.
        assertEquals(2, ((BenefitMessageListDto) banner.getSerializableExtra("BenefitMessageActivity")).getId());
    }

    private static Intent opened(FragmentActivity host) {
        return shadowOf(host).getNextStartedActivity();
    }
}
