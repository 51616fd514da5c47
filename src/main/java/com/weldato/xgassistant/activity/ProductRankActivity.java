/*
 * Shows two product ranking pages in a ViewPager, by profit at index 0 and by time at index 1,
 * under two radio-button tabs that each have an underline view. beforeInitView creates the
 * fragment list before setViewStatus adds to it, and initView sets the layout whose views the
 * bound fields refer to. The selected tab is marked by an accent text color and a visible
 * underline. The same marking is applied from tab clicks and from the pager's page-change
 * callback, so both paths must stay in step. The operate button opens ProductRechoseActivity.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.FragmentViewPagerAdapter;
import com.weldato.xgassistant.adapter.MyFragmentPagerAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.fragment.rank.RankProfitFragment;
import com.weldato.xgassistant.fragment.rank.RankTimeFragment;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

public class ProductRankActivity extends BaseFragmentActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rdoBtnProductProfit)
    RadioButton rdoBtnProductProfit;
    @Bind(R.id.rdoBtnProductTime)
    RadioButton rdoBtnProductTime;
    /**
     * Page order is fixed: index 0 is the profit fragment and index 1 the time fragment. The tab
     * handlers and the page-change switch rely on that order.
     */
    private List<Fragment> mFragmentList;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.vProductProfitLine)
    View vProductProfitLine;
    @Bind(R.id.vProductTimeLine)
    View vProductTimeLine;
    @Bind(R.id.operate)
    Button operate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_productrank);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, including the return from ProductRechoseActivity.
        ZhugeSDK.getInstance().track(context, "5.2.2P产品排行详情");
    }

    @OnClick(R.id.operate)
    public void setReChose() {
        Intent intent = new Intent(context, ProductRechoseActivity.class);
        // Passes true under ProductRechoseActivity.TAG.
        intent.putExtra(ProductRechoseActivity.TAG, true);
        startActivity(intent);
    }


    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("产品排行");
        //初始化fragment
        mFragmentList.add(RankProfitFragment.instantiation(1));
        mFragmentList.add(RankTimeFragment.instantiation(2));

        //添加适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // Built over the same pager and fragment list. Here it is used for its
        // OnExtraPageChangeListener, which re-applies tab colors and underlines when the user
        // swipes between pages.
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mViewPager, mFragmentList);
        fragmentViewPagerAdapter.setOnExtraPageChangeListener(new FragmentViewPagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                // Only indexes 0 and 1 are handled, matching the two fragments. Any other index
                // changes nothing.
                switch (i) {
                    case 0: //第一个页面
                        mViewPager.setCurrentItem(0);
                        rdoBtnProductProfit.setTextColor(getResources().getColor(
                                R.color.COLOR_MC1));
                        rdoBtnProductTime.setTextColor(getResources().getColor(
                                R.color.COLOR_F_666666));
                        vProductProfitLine.setVisibility(View.VISIBLE);
                        vProductTimeLine.setVisibility(View.INVISIBLE);
                        break;
                    case 1: //第二个页面
                        mViewPager.setCurrentItem(1);
                        rdoBtnProductProfit.setTextColor(getResources().getColor(
                                R.color.COLOR_F_666666));
                        rdoBtnProductTime.setTextColor(getResources().getColor(
                                R.color.COLOR_MC1));
                        vProductProfitLine.setVisibility(View.INVISIBLE);
                        vProductTimeLine.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // performClick runs the bound click handler, which applies the first tab's color and
        // underline, and it also marks that radio button as checked.
        rdoBtnProductProfit.performClick();
    }

    @OnClick(R.id.rdoBtnProductProfit)
    public void setRdoBtnProductProfit() {
        mViewPager.setCurrentItem(0);
        rdoBtnProductProfit.setTextColor(getResources().getColor(
                R.color.COLOR_MC1));
        rdoBtnProductTime.setTextColor(getResources().getColor(
                R.color.COLOR_F_666666));
        vProductProfitLine.setVisibility(View.VISIBLE);
        vProductTimeLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnProductTime)
    public void setRdoBtnProductTime() {
        mViewPager.setCurrentItem(1);
        rdoBtnProductProfit.setTextColor(getResources().getColor(
                R.color.COLOR_F_666666));
        rdoBtnProductTime.setTextColor(getResources().getColor(
                R.color.COLOR_MC1));
        vProductProfitLine.setVisibility(View.INVISIBLE);
        vProductTimeLine.setVisibility(View.VISIBLE);
    }

}
