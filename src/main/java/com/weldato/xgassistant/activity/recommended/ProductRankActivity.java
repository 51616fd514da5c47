/*
 * Shows a product screening page with three tabs, default, yield and term order, each backed by a
 * fragment in a ViewPager. setViewStatus needs the list from beforeInitView and the views bound
 * after the layout set in initView. Tapping a tab header, or swiping to a page, moves the pager
 * and restyles the header text, underline and arrow. Tapping the yield or term header while its
 * page is already shown flips that tab's direction and asks its fragment to reload in that order.
 */
package com.weldato.xgassistant.activity.recommended;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.FragmentViewPagerAdapter;
import com.weldato.xgassistant.adapter.MyFragmentPagerAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.fragment.rank.RankDefaultFragment;
import com.weldato.xgassistant.fragment.rank.RankProfitFragment;
import com.weldato.xgassistant.fragment.rank.RankTimeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资建议：产品筛选
 */

public class ProductRankActivity extends BaseFragmentActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.operate)
    Button operate;
    @Bind(R.id.vProductProfitLine)
    View vProductProfitLine;
    @Bind(R.id.vProductTimeLine)
    View vProductTimeLine;
    @Bind(R.id.vProductDefaultLine)
    View vProductDefaultLine;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.lvProductTime)
    LinearLayout lvProductTime;
    @Bind(R.id.lvProductDefault)
    LinearLayout lvProductDefault;
    @Bind(R.id.lvProductProfit)
    LinearLayout lvProductProfit;
    @Bind(R.id.tvProductDefault)
    TextView tvProductDefault;
    @Bind(R.id.tvProductProfit)
    TextView tvProductProfit;
    @Bind(R.id.tvProductTime)
    TextView tvProductTime;
    @Bind(R.id.ivProductProfit)
    ImageView ivProductProfit;
    @Bind(R.id.ivProductTime)
    ImageView ivProductTime;
    @Bind(R.id.asset_navigate)
    LinearLayout assetNavigate;

    /**
     * The order of this list fixes the page indices used everywhere below: 0 default, 1 yield, 2
     * term.
     */
    private List<Fragment> mFragmentList;

    /**
     * The flag changes only on a repeat tap of its own header, so leaving the tab and coming back
     * keeps the last direction.
     */
    private boolean isProfitUp = true;//默认收益升序
    private boolean isTimeUp = true;//默认期限升序

    /**
     * These stay null until setViewStatus runs; the sort handlers reach them only when the pager
     * is on their page, which cannot happen before that.
     */
    private RankDefaultFragment rankDefaultFragment = null;
    private RankProfitFragment rankProfitFragment = null;
    private RankTimeFragment rankTimeFragment = null;

    public ProductRankActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        tintStatusColor();
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must hold every id that the view binder requires, or binding fails.
        setContentView(R.layout.activity_recommended_productrank);
    }

    /**
     * 手动筛选
     */
    @OnClick(R.id.operate)
    public void setReChose() {
        // The event key is reported through UmsAgent before the screening settings screen opens.
        UmsAgent.onEvent(context, "tj_sx_shoudongsx");
        Intent intent = new Intent(context, ProductRechoseConfigActivity.class);
        intent.putExtra(ProductRechoseConfigActivity.TAG, true);
        startActivity(intent);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("产品筛选");
        // Each fragment's instantiation argument is its page index plus one.
        rankDefaultFragment = RankDefaultFragment.instantiation(1);
        rankProfitFragment = RankProfitFragment.instantiation(2);
        rankTimeFragment = RankTimeFragment.instantiation(3);
        mFragmentList.add(rankDefaultFragment);
        mFragmentList.add(rankProfitFragment);
        mFragmentList.add(rankTimeFragment);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
                getSupportFragmentManager(), mViewPager, mFragmentList);
        // A swipe calls the status methods, not the click handlers, for pages 1 and 2, so swiping
        // never flips a sort direction. Only a tap can.
        adapter.setOnExtraPageChangeListener(new FragmentViewPagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                switch (i) {
                    case 0:
                        setlvProductDefault();
                        break;
                    case 1:
                        setlvProductProfitStatus();
                        break;
                    case 2:
                        setlvProductTimeStatus();
                        break;
                }
            }


        });
        // With three pages, a limit of two keeps all three fragments alive, so swiping back does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // The click runs setlvProductDefault through the bound listener, which gives the headers
        // their first styling.
        lvProductDefault.performClick();
    }

    /**
     * 默认排序
     */
    @OnClick(R.id.lvProductDefault)
    public void setlvProductDefault() {
        // Neither sort flag is touched, so the yield and term arrows later show whichever
        // direction was last chosen.
        mViewPager.setCurrentItem(0);
        tvProductDefault.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        tvProductProfit.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        tvProductTime.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        vProductDefaultLine.setVisibility(View.VISIBLE);
        vProductProfitLine.setVisibility(View.INVISIBLE);
        vProductTimeLine.setVisibility(View.INVISIBLE);
        ivProductProfit.setVisibility(View.INVISIBLE);
        ivProductTime.setVisibility(View.INVISIBLE);
    }

    /**
     * 收益排序
     */
    @OnClick(R.id.lvProductProfit)
    public void setlvProductProfit() {
        // The first tap only switches to this tab. For example, with isProfitUp true, a tap from
        // the default tab shows page 1 with the ascending arrow and no reload. A second tap sets
        // isProfitUp to false, calls getProductOrderedByDesc and switches to the second arrow
        // image.
        if (mViewPager.getCurrentItem() == 1) {
            isProfitUp = !isProfitUp;
            if (isProfitUp) {
                rankProfitFragment.getProductOrderedByAsc();
            } else {
                rankProfitFragment.getProductOrderedByDesc();
            }
        }
        // This runs after the flip so that the arrow matches the new direction.
        setlvProductProfitStatus();

    }

    private void setlvProductProfitStatus() {
        // The first image shows ascending order and the second shows descending, for both tabs.
        if (isProfitUp) {
            ivProductProfit.setImageResource(R.mipmap.tuijian_cpsx_px);
        } else {
            ivProductProfit.setImageResource(R.mipmap.tuijian_cpsx_px2);
        }
        ivProductProfit.setVisibility(View.VISIBLE);
        ivProductTime.setVisibility(View.INVISIBLE);
        mViewPager.setCurrentItem(1);
        tvProductDefault.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        tvProductProfit.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        tvProductTime.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        vProductDefaultLine.setVisibility(View.INVISIBLE);
        vProductProfitLine.setVisibility(View.VISIBLE);
        vProductTimeLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 期限排序
     */
    @OnClick(R.id.lvProductTime)
    public void setlvProductTime() {
        // This works the same way as the yield header, but on page 2 with isTimeUp, and it leaves
        // the yield direction alone.
        if (mViewPager.getCurrentItem() == 2) {
            isTimeUp = !isTimeUp;
            if (isTimeUp) {
                rankTimeFragment.getProductOrderedByAsc();
            } else {
                rankTimeFragment.getProductOrderedByDesc();
            }
        }
        setlvProductTimeStatus();
    }

    private void setlvProductTimeStatus() {
        if (isTimeUp) {
            ivProductTime.setImageResource(R.mipmap.tuijian_cpsx_px);
        } else {
            ivProductTime.setImageResource(R.mipmap.tuijian_cpsx_px2);
        }
        ivProductProfit.setVisibility(View.INVISIBLE);
        ivProductTime.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(2);
        tvProductDefault.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        tvProductProfit.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        tvProductTime.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        vProductDefaultLine.setVisibility(View.INVISIBLE);
        vProductProfitLine.setVisibility(View.INVISIBLE);
        vProductTimeLine.setVisibility(View.VISIBLE);
        ivProductProfit.setVisibility(View.INVISIBLE);
        ivProductTime.setVisibility(View.VISIBLE);
    }
}
