/*
 * Shows the asset report screen: a custom view pager holding four fragments, with a row of
 * radio-button tabs above it, each tab having its own underline view. setViewStatus relies on
 * beforeInitView having created the fragment list and on initView having set the layout, so the
 * bound views exist. Each tab handler moves the pager to its page and leaves only that tab's
 * underline visible.
 */
package com.weldato.xgassistant.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.fragment.asset.PandectFragment;
import com.weldato.xgassistant.fragment.asset.ProfitFragment;
import com.weldato.xgassistant.fragment.asset.ReclaimFragment;
import com.weldato.xgassistant.fragment.asset.StreamingFragment;
import com.weldato.xgassistant.ui.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述： 资产报表Activity <br/>
 */
public class AssetActivity extends BaseFragmentActivity {

    // ==============================定义变量===================================
    private List<Fragment> mFragmentList;

    // ==============================绑定控件===================================
    /**
     * 顶部标题栏
     */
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

    // ==============================初始化View===================================

    @Override
    public void beforeInitView() {
        tintStatusColor();
        // setViewStatus appends the four pages to this list, and the pager adapter reads it on
        // every getCount and getItem call.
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
        // This order fixes the tab-to-index mapping the click handlers use: 0 Pandect, 1 Profit, 2
        // Reclaim, 3 Streaming. The numbers passed to instantiation are separate from these
        // indexes.
        mFragmentList.add(PandectFragment.instantiation(1));
        mFragmentList.add(ProfitFragment.instantiation(2));
        mFragmentList.add(ReclaimFragment.instantiation(3));
        mFragmentList.add(StreamingFragment.instantiation(4));
        // FragmentPagerAdapter keeps each fragment once it has been built and asks getItem only
        // for positions it has not built yet, so the list must already hold all four entries here.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 covers every other page from any position, so all four fragments stay alive
        // and switching tabs never recreates one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // Goes through the bound click listener instead of calling setRdoBtnAssetPandect directly,
        // so the first radio button also becomes checked along with showing its underline.
        rdoBtnAssetPandect.performClick();
    }

    @OnClick(R.id.rdoBtnAssetPandect)
    void setRdoBtnAssetPandect() {
        // Passing false turns off the scroll animation. Each handler sets all four underlines, so
        // exactly one is visible whatever was shown before, and INVISIBLE keeps the hidden ones'
        // space so the tab row does not shift.
        mViewPager.setCurrentItem(0,false);
        vAssetPandectLine.setVisibility(View.VISIBLE);
        vAssetProfitLine.setVisibility(View.INVISIBLE);
        vAssetStreamingLine.setVisibility(View.INVISIBLE);
        vAssetReclaimLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnAssetProfit)
    void setRdoBtnAssetProfit() {
        mViewPager.setCurrentItem(1,false);
        vAssetPandectLine.setVisibility(View.INVISIBLE);
        vAssetProfitLine.setVisibility(View.VISIBLE);
        vAssetStreamingLine.setVisibility(View.INVISIBLE);
        vAssetReclaimLine.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rdoBtnAssetReclaim)
    void setRdoBtnAssetReclaim() {
        mViewPager.setCurrentItem(2,false);
        vAssetPandectLine.setVisibility(View.INVISIBLE);
        vAssetProfitLine.setVisibility(View.INVISIBLE);
        vAssetStreamingLine.setVisibility(View.INVISIBLE);
        vAssetReclaimLine.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.rdoBtnAssetStreaming)
    void setRdoBtnAssetStreaming() {
        mViewPager.setCurrentItem(3,false);
        vAssetPandectLine.setVisibility(View.INVISIBLE);
        vAssetProfitLine.setVisibility(View.INVISIBLE);
        vAssetStreamingLine.setVisibility(View.VISIBLE);
        vAssetReclaimLine.setVisibility(View.INVISIBLE);
    }
}
