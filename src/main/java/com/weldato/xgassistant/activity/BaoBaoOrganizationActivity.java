/*
 * Shows one platform's page with two tabs, a record fragment and an information fragment, both
 * built from the SortModel passed under "BaoBaoFragment". The two buttons and the pager are kept
 * in step by btnRecord and btnInformation, which move the pager and restyle the buttons through
 * changeState. The model's index chooses which tab opens first, and updateData then fills the
 * header icon, name and monitor-type image. beforeInitView must run before setViewStatus, which
 * uses the fragment list, image loader and model it prepares.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MyFragmentPagerAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.recordorganization.OrganizationInformationFragment;
import com.weldato.xgassistant.recordorganization.OrganizationRecordFragment;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.widget.CustomAutoHeightViewPager;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.util.ArrayList;
import java.util.List;

public class BaoBaoOrganizationActivity extends BaseFragmentActivity {

    @InjectView
    private TextView tvTitle;
    @InjectView
    private RoundImageViewByXfermode ivOrganizationCompanyIcon;
    @InjectView
    private TextView tvOrganizationCompanyName;
    @InjectView
    private ImageView ivMonitorContentType;
    @InjectView
    private Button btnRecord;
    @InjectView
    private Button btnInformation;

    private ImageLoader imageLoader;

    private List<Fragment> fragmentList;
    private CustomAutoHeightViewPager viewPager;

    private SortModel sortModel;// 传递过来的数据

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        fragmentList = new ArrayList<Fragment>();
        // The loader is created here so updateData can use it once setViewStatus runs.
        imageLoader = new ImageLoader(this);

        Intent bundle = getIntent();
        // The cast assumes a SortModel was sent under this key. The model feeds both fragments and
        // the header.
        sortModel = (SortModel) bundle.getSerializableExtra("BaoBaoFragment");


    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_market_baobao_organization);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // The information button label is set in code from the information string resource.
        tvTitle.setText(getResources().getString(R.string.baobao_organization));
        btnInformation.setText(getResources().getString(R.string.information));

        // The insertion order fixes the page positions: record is page 0 and information is page
        // 1, matching the positions that btnRecord and btnInformation pass to setCurrentItem.
        fragmentList.add(OrganizationRecordFragment.instantiation(sortModel));
        fragmentList.add(OrganizationInformationFragment.instantiation(sortModel));
        // The pager is looked up with findViewById rather than injected, after setContentView has
        // run in initView.
        viewPager = (CustomAutoHeightViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // Index 0 simulates a tap on the record button and index 1 one on the information button.
        // Any other index leaves the pager on its first page with the buttons in their layout
        // styling.
        if (sortModel.getIndex() == 0) {
            btnRecord.performClick();
        } else if (sortModel.getIndex() == 1) {
            btnInformation.performClick();
        }

        // Runs after the tabs are set up. It fills the header only when the model is non-null.
        updateData(sortModel);

    }


    /**
     * Takes a View so it fits a click-callback signature. It moves to page 0 and marks the record
     * button as selected.
     */
    public void btnRecord(View v) {
        viewPager.setCurrentItem(0);
        changeState(0x01);
    }

    /**
     * Moves to page 1 and marks the information button as selected.
     */
    public void btnInformation(View v) {
        viewPager.setCurrentItem(1);
        changeState(0x02);
    }

    /**
     * 0x01=记录按钮选中;0x02=资料按钮选中;
     *
     * @param state
     */
    private void changeState(int state) {
        // The chosen button gets its checked drawable and white text, and the other gets its
        // unchecked drawable and purplishred text. A state other than 0x01 or 0x02 changes
        // nothing.
        if (state == 0x01) {
            btnRecord.setBackgroundResource(R.drawable.switch_button_left_checked);
            btnRecord.setTextColor(getResources().getColor(R.color.white));
            btnInformation.setBackgroundResource(R.drawable.switch_button_right);
            btnInformation.setTextColor(getResources().getColor(R.color.purplishred));
        } else if (state == 0x02) {
            btnInformation.setBackgroundResource(R.drawable.switch_button_right_checked);
            btnInformation.setTextColor(getResources().getColor(R.color.white));
            btnRecord.setBackgroundResource(R.drawable.switch_button_left);
            btnRecord.setTextColor(getResources().getColor(R.color.purplishred));
        }

    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Skips all header updates when bean is null. Otherwise it loads the platform image into the
     * round icon through imageLoader, sets the name, and asks BitmapUtil for the drawable resource
     * id matching the monitor content type.
     */
    private void updateData(SortModel bean) {
        if (bean != null) {
            // 机构icon
            imageLoader.displayImage(bean.getPlatformImgString(), ivOrganizationCompanyIcon);
            // 机构名称
            tvOrganizationCompanyName.setText(bean.getPlatformName());
            // 监控内容icon
            ivMonitorContentType.setImageResource(BitmapUtil.getMonitorContentTypeImgSourceID(bean.getMonitorContentType()));
        }


    }



}
