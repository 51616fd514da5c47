/*
 * Creating the adapter is enough to wire it up, because the constructor makes it both the
 * ViewPager's adapter and its page-change listener. Of the three page events, only a selection is
 * passed on, with the new page index, to the optional OnExtraPageChangeListener.
 */
package com.weldato.xgassistant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * 把一组 Fragment 放进 ViewPager（构造时即设为它的适配器），并把翻页告诉 OnExtraPageChangeListener，
 * 界面据此切换标签的样式。
 */
public class FragmentViewPagerAdapter extends MyFragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private OnExtraPageChangeListener onExtraPageChangeListener;

    public FragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm, fragments);
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no listener set, the selection is dropped, and a selection made before
        // setOnExtraPageChangeListener is never reported later.
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 翻页监听，子类只覆盖需要的方法
     */
    public static class OnExtraPageChangeListener {
        public void onExtraPageSelected(int position) {
        }
    }
}
