/*
 * Shows the details of one online-loan product the user holds and lets the user delete it. The
 * product arrives as a serialized extra in the intent. setViewStatus fills the logo from that
 * extra, shows a loading view and requests the full product info; on success, updateData fills the
 * detail views and the repayment list. btnDelete asks for confirmation, then calls the delete API
 * behind a progress dialog. On a success message it notifies every registered IProductOperation
 * before closing, and onDestroy dismisses the dialog again.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.InvestmentRecoveryAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述：网贷产品退出Activity <br/>
 */
public class CreditProductExitActivity extends BaseActivity {

    // ==============================定义变量===================================
    private InvestmentRecoveryAdapter adapter;

    //产品bean类
    private InvestProductInfoDto bean;

    //删除产品后需要通知的回调列表
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();


    // ==============================绑定控件===================================
    /**
     * 顶部标题栏
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    //视图控件绑定
    @Bind(R.id.ivLogo)
    SimpleDraweeView ivLogo;
    @Bind(R.id.btnLogo)
    Button btnLogo;
    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;
    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;
    @Bind(R.id.tvPurchaseCaptial)
    TextView tvPurchaseCaptial;
    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;
    @Bind(R.id.tvLoanLife)
    TextView tvLoanLife;
    @Bind(R.id.tvLoanLifeUnit)
    TextView tvLoanLifeUnit;
    @Bind(R.id.tvPurchaseTime)
    TextView tvPurchaseTime;
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;
    @Bind(R.id.tvInterestPaymentM)
    TextView tvInterestPaymentM;
    @Bind(R.id.ivExitType)
    ImageView ivExitType;
    @Bind(R.id.tvInterestManagementFee)
    TextView tvInterestManagementFee;
    @Bind(R.id.tvRewardAnnualRevenueRate)
    TextView tvRewardAnnualRevenueRate;
    @Bind(R.id.tvMemo)
    TextView tvMemo;
    @Bind(R.id.list)
    CustomMeasureListView list;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    // ==============================初始化View===================================
    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // Reads from getIntent() rather than from the intent parameter. The key is "ExitActivity",
        // and the extra must be an InvestProductInfoDto or the cast throws ClassCastException; a
        // missing extra leaves bean null.
        bean = (InvestProductInfoDto) getIntent().getSerializableExtra("ExitActivity");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // The adapter starts on an empty list, so the list view can be attached in setViewStatus
        // before any data arrives; updateData later passes the fetched entries to refresh.
        List<InvestCreditProductInfoDto.RecoverInfoListEntity> dataList = new ArrayList<>();
        adapter = new InvestmentRecoveryAdapter(context, dataList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_exit_credit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("退出产品");
        btnAnnualRevenueRate.setTextColor(getResources().getColor(R.color.COLOR_TC2));
        btnAnnualRevenueRate.setBackgroundResource(R.drawable.gray_stroke_corners_circle_exit);
        list.setAdapter(adapter);
        // The loading view stays until the request answers; when bean is null, no request is sent
        // and it stays shown.
        loading_layout.showLoading();
        if (bean != null) {
            // Customized products have no logo image, so a text button shows the first character
            // of the product name instead; the name must be non-empty or subSequence throws.
            if (bean.isCustomize()) {
                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(context).displayDraweeView(bean.getLogoUrl(), ivLogo);
            }
            // The product id from the intent bean keys the request. The view switches to content
            // only after updateData returns, so an exception thrown while filling the views leaves
            // the loading view in place.
            appAction.getMemberInvestCreditProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestCreditProductInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestCreditProductInfoDto> data) throws Exception {
                    updateData(data.getObj());
                    loading_layout.showContent();
                }

                @Override
                public void onFailure(int errorCode) {
                    loading_layout.showError();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }


    public void btnDelete(View v) {
        // Nothing happens until the user confirms in the dialog; only the positive button is
        // handled.
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String text) {
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                // Uses the bean read from the intent, so a non-null bean is needed here.
                appAction.deleteCreditProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception {
                        // Listeners are told and the screen is closed only when showMessage
                        // returns true for the response code; otherwise the activity stays open
                        // and only the progress dialog goes away.
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            // productOperations is static and shared by every instance of this
                            // activity, so every handler registered in it hears about the
                            // deletion. A handler that throws is skipped, the rest still run, and
                            // finish() is still reached.
                            for (IProductOperation handler : productOperations) {
                                try {
                                    handler.onDeleteProduct(bean);
                                } catch (Exception e) {
                                }
                            }
                            finish();
                        }
                        // Placed after the if so the dialog is dismissed on both branches;
                        // finish() only schedules the close, so this line still runs.
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });
    }

    /**
     * Takes the freshly fetched product, whose parameter shadows the intent bean field. A null
     * response object leaves every view as it was set earlier.
     */
    private void updateData(InvestCreditProductInfoDto bean) throws Exception{
        if(bean!=null){
            ivExitType.setBackgroundResource(BitmapUtil.getExitType_WangDai(bean.getExitType()));
            tvInvestProductName.setText(bean.getInvestProductName());
            //年化收益
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getAnnualRevenueRate()));
            //投资金额
            tvPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(bean.getPurchaseCaptial()));
            //投资分红/盈利
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getTotalInvestProfit()));
            //投资时间
            tvPurchaseTime.setText(DateUtil.DisplayDate(bean.getPurchaseTime()));
            //到期日期
            tvExpireDate.setText(DateUtil.DisplayDate(bean.getExpireDate()));
            //产品期限
            if (bean.getLoanLifeByMonth() > 0) {
                // Reached when the month count is positive: 3 months shows 3 with the unit 个月,
                // while 0 months and 45 days falls to the else branch and shows 45 天.
                tvLoanLifeUnit.setText("个月");
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByMonth()));
            } else {
                tvLoanLifeUnit.setText("天");
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByDay()));
            }
            //付息方式
            tvInterestPaymentM.setText(bean.getInterestPaymentM().getAlias());
            //利息管理费
            tvInterestManagementFee.setText(Utils.interestManagementFeeDispose(bean.getInterestManagementFee()));
            //奖励年化收益率
            tvRewardAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getRewardAnnualRevenueRate()));
            //备注
            tvMemo.setText(bean.getMemo());
            //回款计划
            if (!ListUtils.isEmpty(bean.getRecoverInfoList())) {
                // When ListUtils reports the fetched list empty, refresh is skipped and the
                // adapter keeps its current entries, which on first load are none.
                adapter.refresh(bean.getRecoverInfoList());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog in case the activity is destroyed while a delete request
        // is still pending.
        CustomProgress.getInstance(context).dismiss();
    }
}
