/*
 * Shows a two-page switcher in which two buttons choose between two child fragments held in a
 * CustomViewPager. getAndSetViews, called from onCreateView, builds the page list (WangDaiFragment
 * at index 0, BaoBaoFragment at index 1) and attaches it through a pager adapter. It then
 * simulates a click on the first button so that the page and the button styling start out
 * matching. onClick maps each button to a page index and to a state number for changeState, which
 * restyles both buttons so that only one looks selected.
 */
package com.weldato.xgassistant.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MyFragmentPagerAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.market.BaoBaoFragment;
import com.weldato.xgassistant.market.WangDaiFragment;
import com.weldato.xgassistant.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MarketFragment";
    private Button mWangDaiButton;
    private Button mBaoBaoButton;
    private CustomViewPager mViewPager;

    private List<Fragment> mFragmentList;

    /**
     * Stores the caller's position in the arguments bundle under "position"; nothing in this class
     * reads it back.
     */
    public static MarketFragment instantiation(int position) {
        MarketFragment fragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_market,container,false);
        getAndSetViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Ties the root view's visibility to the menu-visibility flag the host sets when this fragment
     * becomes or stops being current; before onCreateView, getView() is null and only the super
     * call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(getView() != null){
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void getAndSetViews(View view) {
        mWangDaiButton = (Button) view.findViewById(R.id.wangdaileiBtn);
        mBaoBaoButton = (Button) view.findViewById(R.id.baobaoleiBtn);
        mWangDaiButton.setOnClickListener(this);
        mBaoBaoButton.setOnClickListener(this);
        mViewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(WangDaiFragment.instantiation(10));
        mFragmentList.add(BaoBaoFragment.instantiation(11));
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than attached directly to the activity.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(),mFragmentList));

        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mViewPager.setCurrentItem(0);
        // performClick runs onClick synchronously with the first button's id, which selects item 0
        // again and applies state 1; without it, both buttons keep their layout backgrounds until
        // the first tap.
        mWangDaiButton.performClick();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wangdaileiBtn:
                mViewPager.setCurrentItem(0);
                changeState(1);
                break;
            case R.id.baobaoleiBtn:
                mViewPager.setCurrentItem(1);
                changeState(2);
                break;
        }
    }

    /**
     * State 1 marks the left button selected and state 2 the right one; any other value changes
     * nothing. Each branch sets both buttons, so one gets the checked drawable with white text and
     * the other gets the plain drawable with the accent color.
     */
    private void changeState(int state) {
        if(state == 1){
            mWangDaiButton.setBackgroundResource(R.drawable.switch_button_left_checked);
            mWangDaiButton.setTextColor(getResources().getColor(R.color.white));
            mBaoBaoButton.setBackgroundResource(R.drawable.switch_button_right);
            mBaoBaoButton.setTextColor(getResources().getColor(R.color.color_ed3f42));
        }else if(state == 2){
            mBaoBaoButton.setBackgroundResource(R.drawable.switch_button_right_checked);
            mBaoBaoButton.setTextColor(getResources().getColor(R.color.white));
            mWangDaiButton.setBackgroundResource(R.drawable.switch_button_left);
            mWangDaiButton.setTextColor(getResources().getColor(R.color.color_ed3f42));
        }
    }





    /**
     * Registered on the pager in getAndSetViews, but every callback body is empty, so button
     * styling follows taps on the buttons and not swipes between pages.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
