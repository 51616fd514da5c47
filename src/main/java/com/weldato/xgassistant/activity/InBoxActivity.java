/*
 * Shows the inbox as three pages in a ViewPager: unconfirmed, recovered and overdue. A tab button
 * and an underline for each page are kept in step with whichever page is current. The base class
 * hooks build the screen in three steps: beforeInitView creates the fragment list, initView sets
 * the layout, and setViewStatus creates the fragments and adapter and selects page 0. That order
 * matters, because the list and the bound views must exist before setViewStatus uses them. Each
 * fragment is given this activity, and moveInBoxOperation sends a moved record into the fragment
 * chosen by its type.
 */
package com.weldato.xgassistant.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.FragmentViewPagerAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.dto.response.CreditProductRecoverInfoDto;
import com.weldato.xgassistant.fragment.inbox.OverdueFragment;
import com.weldato.xgassistant.fragment.inbox.RecoveredFragment;
import com.weldato.xgassistant.fragment.inbox.UnConfirmedFragment;
import com.weldato.xgassistant.interfacecallback.InBoxMoveOperation;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

/***********************************************************
 * 收款箱界面
 ***********************************************************/

public class InBoxActivity extends BaseFragmentActivity implements InBoxMoveOperation {

    /** 标题 */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Tab for page 0; its click runs setRdoBtnUnconfirmed. The two tab buttons below map to pages
     * 1 and 2 in the same way.
     */
    @Bind(R.id.rdoBtnUnconfirmed)
    RadioButton rdoBtnUnconfirmed;
    /**
     * Underline for page 0. For each tab, only the underline of the current page is VISIBLE and
     * the others are INVISIBLE.
     */
    @Bind(R.id.vUnconfirmedLine)
    View vUnconfirmedLine;
    @Bind(R.id.rdoBtnRecovered)
    RadioButton rdoBtnRecovered;
    @Bind(R.id.vRecoveredLine)
    View vRecoveredLine;
    @Bind(R.id.rdoBtnOverdue)
    RadioButton rdoBtnOverdue;
    @Bind(R.id.vOverdueLine)
    View vOverdueLine;
    /**
     * Page index order follows mFragmentList: 0 unconfirmed, 1 recovered, 2 overdue.
     */
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    // fragments view
    private List<Fragment> mFragmentList;
    // 收款箱fragment
    private UnConfirmedFragment unConfirmedFragment = null;
    /**
     * Kept as fields so moveInBoxOperation can reach each page. They stay null until setViewStatus
     * runs.
     */
    private RecoveredFragment recoveredFragment = null;
    private OverdueFragment overdueFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        // 收款箱Fragments
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_inbox);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sends an analytics page event each time the activity resumes, including when the user
        // returns from another screen.
        ZhugeSDK.getInstance().track(context, "6.1P收款箱待确认列表页");
    }


    @Override
    public void setViewStatus() {
        super.setViewStatus();

        tvTitle.setText("收款箱");

        // 初始化收款箱Fragment
        unConfirmedFragment = UnConfirmedFragment.instantiation(1, this);
        // Each fragment is created with a number and a reference to this activity.
        recoveredFragment = RecoveredFragment.instantiation(2, this);
        overdueFragment = OverdueFragment.instantiation(3, this);

        // 收款箱Fragments
        // 初始化收款箱Fragments
        mFragmentList.add(unConfirmedFragment);
        // The order of these adds fixes the page indexes that the tab methods and the switch below
        // depend on.
        mFragmentList.add(recoveredFragment);
        mFragmentList.add(overdueFragment);


        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mViewPager, mFragmentList);
        // Swipes reach this activity only through this extra listener. Tab clicks use the @OnClick
        // methods instead, so both paths must apply the same styling.
        adapter.setOnExtraPageChangeListener(new FragmentViewPagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                // Restyles the tabs for page i. For example, swiping to page 1 colours the
                // recovered tab COLOR_MC1, colours the other two COLOR_F_666666, and shows only
                // vRecoveredLine. Any index other than 0 to 2 changes nothing.
                switch (i) {
                    case 0:
                        mViewPager.setCurrentItem(0);
                        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_MC1));
                        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        vUnconfirmedLine.setVisibility(View.VISIBLE);
                        vRecoveredLine.setVisibility(View.INVISIBLE);
                        vOverdueLine.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1);
                        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_MC1));
                        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        vUnconfirmedLine.setVisibility(View.INVISIBLE);
                        vRecoveredLine.setVisibility(View.VISIBLE);
                        vOverdueLine.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        mViewPager.setCurrentItem(2);
                        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_MC1));
                        vUnconfirmedLine.setVisibility(View.INVISIBLE);
                        vRecoveredLine.setVisibility(View.INVISIBLE);
                        vOverdueLine.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        // A limit of 2 with three pages keeps every fragment alive from any page. Switching tabs
        // then never recreates a fragment, and moveInBoxOperation can update pages that are not
        // showing.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // Goes through the bound click listener to setRdoBtnUnconfirmed, so the first tab starts
        // out highlighted.
        rdoBtnUnconfirmed.performClick();
    }

    /**
     * Matches case 0 of the page-change switch. A colour or visibility change here must be copied
     * there, and likewise for the other two tab methods.
     */
    @OnClick(R.id.rdoBtnUnconfirmed)
    public void setRdoBtnUnconfirmed() {
        mViewPager.setCurrentItem(0);
        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        vUnconfirmedLine.setVisibility(View.VISIBLE);
        vRecoveredLine.setVisibility(View.INVISIBLE);
        vOverdueLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnRecovered)
    public void setRdoBtnRecovered() {
        mViewPager.setCurrentItem(1);
        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        vUnconfirmedLine.setVisibility(View.INVISIBLE);
        vRecoveredLine.setVisibility(View.VISIBLE);
        vOverdueLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnOverdue)
    public void setRdoBtnOverdue() {
        mViewPager.setCurrentItem(2);
        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        vUnconfirmedLine.setVisibility(View.INVISIBLE);
        vRecoveredLine.setVisibility(View.INVISIBLE);
        vOverdueLine.setVisibility(View.VISIBLE);
    }


    /**
     * 回收管理-移动数据
     * @param dto
     * @param type
     */
    @Override
    public void moveInBoxOperation(CreditProductRecoverInfoDto dto, int type) {
        // Type 1 goes to the unconfirmed page and type 2 to the recovered page. Any other value, 3
        // or otherwise, goes to the overdue page. Calling this before setViewStatus throws a
        // NullPointerException, because the fragments are still null.
        if (type == 1) {
            unConfirmedFragment.addInBoxOperation(dto);
        } else if (type == 2) {
            recoveredFragment.addInBoxOperation(dto);
        } else {
            overdueFragment.addInBoxOperation(dto);
        }

    }
}
