/*
 * Shows an asset report as four swipeable fragment pages under a row of radio buttons, each with
 * its own underline view. setViewStatus builds the pages and the pager. Each button handler moves
 * the pager to its page and shows only that page's underline.
 */
package com.weldato.xgassistant.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MyFragmentPagerAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.fragment.asset.PandectFragment;
import com.weldato.xgassistant.fragment.asset.ProfitFragment;
import com.weldato.xgassistant.fragment.asset.ReclaimFragment;
import com.weldato.xgassistant.fragment.asset.StreamingFragment;
import com.weldato.xgassistant.ui.widget.CustomViewPager;
import com.weldato.xgassistant.ui.widget.MyOnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class AssetActivity extends BaseFragmentActivity {
    /**
     * Created in beforeInitView and filled in setViewStatus, so setViewStatus needs beforeInitView
     * to have run first.
     */
    private List<Fragment> mFragmentList;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rdoBtnAssetPandect)
    RadioButton rdoBtnAssetPandect;
    @Bind(R.id.vAssetPandectLine)
    View vAssetPandectLine;
    @Bind(R.id.vAssetProfitLine)
    View vAssetProfitLine;
    @Bind(R.id.vAssetStreamingLine)
    View vAssetStreamingLine;
    @Bind(R.id.vAssetReclaimLine)
    View vAssetReclaimLine;
    @Bind(R.id.mViewPager)
    CustomViewPager mViewPager;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_asset);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("资产报表");
        // Pages are added in the order overview, profit, reclaim, streaming, giving pager indexes
        // 0 to 3 while the instantiation arguments run from 1 to 4.
        mFragmentList.add(PandectFragment.instantiation(1));
        mFragmentList.add(ProfitFragment.instantiation(2));
        mFragmentList.add(ReclaimFragment.instantiation(3));
        mFragmentList.add(StreamingFragment.instantiation(4));
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // A limit of 4 exceeds the three neighbours any page can have, so all four fragments stay
        // alive and none is rebuilt on a tab switch.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // performClick checks the overview button and runs setRdoBtnAssetPandect, so the first
        // underline shows and the others are hidden at startup.
        rdoBtnAssetPandect.performClick();
    }

    @OnClick(R.id.rdoBtnAssetPandect)
    void setRdoBtnAssetPandect() {

        // Each handler sets all four underlines, making exactly one visible and hiding the rest
        // with INVISIBLE so the tab row keeps its layout.
        mViewPager.setCurrentItem(0);
        vAssetPandectLine.setVisibility(View.VISIBLE);
        vAssetProfitLine.setVisibility(View.INVISIBLE);
        vAssetStreamingLine.setVisibility(View.INVISIBLE);
        vAssetReclaimLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnAssetProfit)
    void setRdoBtnAssetProfit() {
        mViewPager.setCurrentItem(1);
        vAssetPandectLine.setVisibility(View.INVISIBLE);
        vAssetProfitLine.setVisibility(View.VISIBLE);
        vAssetStreamingLine.setVisibility(View.INVISIBLE);
        vAssetReclaimLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnAssetReclaim)
    void setRdoBtnAssetReclaim() {
        // Reclaim is page 2 and streaming is page 3, matching the order the fragments were added.
        mViewPager.setCurrentItem(2);
        vAssetPandectLine.setVisibility(View.INVISIBLE);
        vAssetProfitLine.setVisibility(View.INVISIBLE);
        vAssetStreamingLine.setVisibility(View.INVISIBLE);
        vAssetReclaimLine.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rdoBtnAssetStreaming)
    void setRdoBtnAssetStreaming() {
        mViewPager.setCurrentItem(3);
        vAssetPandectLine.setVisibility(View.INVISIBLE);
        vAssetProfitLine.setVisibility(View.INVISIBLE);
        vAssetStreamingLine.setVisibility(View.VISIBLE);
        vAssetReclaimLine.setVisibility(View.INVISIBLE);
    }

}
