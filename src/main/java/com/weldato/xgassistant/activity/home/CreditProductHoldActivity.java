/*
 * Shows one online-lending product the user holds and lets them edit, exit or delete it. A product
 * summary arrives as a serialized intent extra; setViewStatus shows its logo and requests the full
 * detail, and updateData fills the screen, the recovery list and calcExitAmount from the reply,
 * while a copy of the same fields is kept for the edit screen. Exiting opens a bottom popup where
 * the user picks a date, an exit type and a final recovery amount before the exit request is sent.
 * Successful exit and delete both notify the handlers in the static productOperations list and
 * then close the activity.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IDatePickerOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.request.InvestExitCreditProductDto;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.DatePickerTool;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NoDoubleClickUtils;
import com.weldato.xgassistant.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 网贷产品持有页
 */
public class CreditProductHoldActivity extends BaseActivity {
    public static final String TAG = "CreditProductHoldActivity";
    /**
     * Static, so it is shared by every instance of this activity; handlers stay in it until
     * removed elsewhere and are called after each successful exit or delete.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();
    /**
     * Built on the first btnExit call and reused on later calls while this activity lives.
     */
    private PopupWindow popExit;
    /**
     * Set to true on the first tap of the edit-amount link and never reset here; it is sent as the
     * modified-amount flag of the exit request.
     */
    private boolean isEdit;
    /**
     * Last recovery amount taken from the detail reply; it stays 0.0 until the detail loads. It
     * prefills the exit amount and caps it at 100 times its value.
     */
    private double calcExitAmount;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivLogo)
    SimpleDraweeView ivLogo;
    @Bind(R.id.btnLogo)
    Button btnLogo;
    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;
    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;
    @Bind(R.id.tvBalanceAmount)
    TextView tvBalanceAmount;//持有金额
    @Bind(R.id.tvLoanLife)
    TextView tvLoanLife;//借款期限
    @Bind(R.id.tvLoanLifeUnit)
    TextView tvLoanLifeUnit;//期限单位
    @Bind(R.id.tvPurchaseCaptial)
    TextView tvPurchaseCaptial;
    @Bind(R.id.tvPurchaseTime)
    TextView tvPurchaseTime;//购买日期
    @Bind(R.id.tvInterestPaymentM)
    TextView tvInterestPaymentM;
    @Bind(R.id.tvInterestManagementFee)
    TextView tvInterestManagementFee;//利息管理费
    @Bind(R.id.tvRewardAnnualRevenueRate)
    TextView tvRewardAnnualRevenueRate;//奖励收益率
    @Bind(R.id.tvMemo)
    TextView tvMemo;//备注
    @Bind(R.id.list)
    CustomMeasureListView list;
    @Bind(R.id.operate)
    Button operate;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Summary passed in by the caller; it supplies the product id, logo, name, customize flag and
     * after-time flag used throughout this screen.
     */
    private InvestProductInfoDto bean;
    private InvestmentRecoveryAdapter adapter;
    private DatePickerTool datePickerTool;
    //传给编辑页的产品详情
    private InvestCreditProductInfoDto investCreditProductInfoDto;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // The extra is read under the key "HomeFragment"; if it is absent, bean is null and
        // setViewStatus skips the detail request.
        bean = (InvestProductInfoDto) getIntent().getSerializableExtra("HomeFragment");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        // The adapter starts with an empty list and is refreshed in updateData once recovery rows
        // arrive.
        List<InvestCreditProductInfoDto.RecoverInfoListEntity> dataList = new ArrayList<>();
        adapter = new InvestmentRecoveryAdapter(context, dataList);
        investCreditProductInfoDto = new InvestCreditProductInfoDto();
    }

    @Override
    public void initView() {
        super.initView();
        // The bound views used in setViewStatus and updateData come from this layout.
        setContentView(R.layout.activity_home_hold_credit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("持有产品");
        list.setAdapter(adapter);
        //默认
        operate.setEnabled(false);
        // The operate button stays disabled and the loading view stays visible until the detail
        // request succeeds; on failure the error view replaces it and the button remains disabled.
        loading_layout.showLoading();

        if (bean != null) {
            // Customized products get a text badge holding the first character of the product name
            // instead of the remote logo, e.g. a name starting with "A" shows "A"; subSequence(0,
            // 1) throws on an empty name.
            if (bean.isCustomize()) {
                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(context).displayDraweeView(bean.getLogoUrl(), ivLogo);
            }
            //获取网贷详情
            appAction.getMemberInvestCreditProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestCreditProductInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestCreditProductInfoDto> data) throws Exception {
                    // Fields are copied and the button enabled only when the reply carries a body;
                    // with a null body the content view still shows, with unfilled fields.
                    if (data.getObj() != null) {
                        investCreditProductInfoDto.setInvestPlatformId(data.getObj().getInvestPlatformId());
                        investCreditProductInfoDto.setInvestProductId(data.getObj().getInvestProductId());
                        // The copy for the edit screen takes its rate from the basic annual
                        // revenue rate, while updateData displays the reply's annual revenue rate.
                        investCreditProductInfoDto.setAnnualRevenueRate(data.getObj().getBasicAnnualRevenueRate());
                        investCreditProductInfoDto.setInvestProductName(data.getObj().getInvestProductName());
                        investCreditProductInfoDto.setPurchaseCaptial(data.getObj().getPurchaseCaptial());
                        investCreditProductInfoDto.setInterestPaymentM(data.getObj().getInterestPaymentM());
                        investCreditProductInfoDto.setPurchaseTime(data.getObj().getPurchaseTime());
                        investCreditProductInfoDto.setLoanLifeByDay(data.getObj().getLoanLifeByDay());
                        investCreditProductInfoDto.setLoanLifeByMonth(data.getObj().getLoanLifeByMonth());
                        investCreditProductInfoDto.setInterestManagementFee(data.getObj().getInterestManagementFee());
                        investCreditProductInfoDto.setRewardAnnualRevenueRate(data.getObj().getRewardAnnualRevenueRate());
                        investCreditProductInfoDto.setMemo(data.getObj().getMemo());
                        investCreditProductInfoDto.setExpireDate(data.getObj().getExpireDate());
                        // updateData also sets calcExitAmount, which the exit popup reads later.
                        updateData(data.getObj());
                        operate.setEnabled(true);
                    }
                    loading_layout.showContent();
                }

                @Override
                public void onFailure(int errorCode) {
                    loading_layout.showError();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
        // The picker tool is created here and reused by every tap of the exit popup's date link.
        datePickerTool = new DatePickerTool();
    }

    //编辑
    public void btnEdit(View view) {
        // The edit screen only opens when the network check passes.
        if (XGUtils.checkNetworkStatus(context)) {
            Intent intent = new Intent(this, EditCreditProductActivity.class);
            // The copy holds only default values if the detail has not loaded yet; finish() then
            // closes this screen once the edit screen is started.
            intent.putExtra("CreditProductHoldActivity", investCreditProductInfoDto);
            startActivity(intent);
            finish();
        }
    }

    //退出，三个选项选其一
    public void btnExit(View v) {
        //待起息产品不允许退出
        if (bean.isAfterTimeProduct()) {
            ToastUtil.getInstance().showWarning(context, "待起息产品不能退出");
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_wangdai_exit_dialog, null);
            // The popup is created once and kept in popExit for later calls.
            if (popExit == null) {
                popExit = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            final EditText edtAmount = (EditText) contentView.findViewById(R.id.edtAmount);
            // The amount field is prefilled from calcExitAmount and the cursor is placed after the
            // prefilled text.
            edtAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(calcExitAmount));
            edtAmount.setSelection(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(calcExitAmount).length());

            // The watcher trims typed input to at most two decimal places.
            edtAmount.addTextChangedListener(new EditTextWatcher());

            final TextView tvDate = (TextView) contentView.findViewById(R.id.tvDate);
            // The exit date defaults to today.
            tvDate.setText(DateUtil.getCurrDate());
            final TextView tvEditAmount = (TextView) contentView.findViewById(R.id.tvEditAmount);
            tvEditAmount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // isEdit is set on every tap, including the confirming tap, so after any tap
                    // the request reports the amount as modified.
                    isEdit = true;
                    // The label text doubles as state: "修改" (edit) enables the field, shows the
                    // keyboard and turns the label to a red "确认" (confirm); otherwise the label
                    // reverts, the field locks and the keyboard hides.
                    if (tvEditAmount.getText().toString().equals("修改")) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        tvEditAmount.setText("确认");
                        tvEditAmount.setTextColor(getResources().getColor(R.color.COLOR_F_ED3F41));
                        edtAmount.setEnabled(true);
                    } else {
                        tvEditAmount.setText("修改");
                        tvEditAmount.setTextColor(getResources().getColor(R.color.COLOR_OC3));
                        edtAmount.setEnabled(false);
                        XGUtils.hideSoftInputFromWindow(context, v);
                    }
                }
            });

            TextView tvEditDate = (TextView) contentView.findViewById(R.id.tvEditDate);
            tvEditDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // tvDate is handed to the picker, and the callback below validates the chosen
                    // date before closing it.
                    datePickerTool.dateTimePicKDialog(context, CreditProductHoldActivity.this, tvDate, "请选择您的退出日期", new IDatePickerOperation() {
                        @Override
                        public void setPositiveButton(String dateStr) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            try {
                                Date d = sdf.parse(dateStr);
                                // The purchase date is parsed back from its displayed text, which
                                // must match yyyy-MM-dd for the check to run.
                                Date s = sdf.parse(tvPurchaseTime.getText().toString());
                                Date t = sdf.parse(DateUtil.getCurrDate());
                                // The exit date may not precede the purchase date nor follow
                                // today; on either warning the method returns without dismissing,
                                // leaving the picker open. If any date fails to parse, the
                                // exception is printed and the picker closes anyway.
                                if (d.before(s)) {
                                    ToastUtil.getInstance().showWarning(context, "退出日不能在购买日之前");
                                    return;
                                } else if (t.before(d)) {
                                    ToastUtil.getInstance().showWarning(context, "退出日不能在今天之后");
                                    return;
                                }
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                            datePickerTool.dismiss();
                        }
                    });
                }
            });

            final RadioButton rb01 = (RadioButton) contentView.findViewById(R.id.rb01);//正常退出
            final RadioButton rb02 = (RadioButton) contentView.findViewById(R.id.rb02);//虚拟退出
            final RadioButton rb03 = (RadioButton) contentView.findViewById(R.id.rb03);//已结清

            rb01.setChecked(true);

            Button btn1 = (Button) contentView.findViewById(R.id.btn1);
            btn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Exit type codes: 1 normal exit, 2 virtual exit, 4 settled; 0 only if no
                    // option is checked, and rb01 is preselected.
                    int exitReason = 0;
                    if (rb01.isChecked()) {
                        exitReason = 1;
                    } else if (rb02.isChecked()) {
                        exitReason = 2;
                    } else if (rb03.isChecked()) {
                        exitReason = 4;
                    }
                    final InvestExitCreditProductDto investExitCreditProductDto = new InvestExitCreditProductDto();
                    // The chosen yyyy-MM-dd date is turned into a midnight timestamp by appending
                    // T00:00:00.
                    investExitCreditProductDto.setExitTime(tvDate.getText().toString()+"T00:00:00");
                    investExitCreditProductDto.setExitType(exitReason);
                    investExitCreditProductDto.setIsModifyLastRecoverAmount(isEdit);
                    // The amount must first pass the number check; after that, values above 100
                    // times calcExitAmount are refused, e.g. with calcExitAmount 25 anything above
                    // 2500 shows the warning.
                    if (!Utils.isCorrectNumber(edtAmount.getText().toString().trim())) {
                        ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                    } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && Double.valueOf(edtAmount.getText().toString()) < 0.1 && Double.valueOf(edtAmount.getText().toString()) > calcExitAmount * 100) {
                        ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                        return;
                    } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && Double.valueOf(edtAmount.getText().toString()) > calcExitAmount * 100) {
                        ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                        return;
                    } else {
                        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                        //如果没修改，则传原来的金额
                        investExitCreditProductDto.setLastRecoverAmount(BigDecimal.valueOf(Double.valueOf(edtAmount.getText().toString().equals("") ? "0" : edtAmount.getText().toString())));
                        appAction.exitCreditProduct(bean.getInvestProductId(), investExitCreditProductDto, new ActionCallbackListener<ApiResponse<Void>>() {
                            @Override
                            public void onSuccess(ApiResponse<Void> data) throws Exception {
                                // Only when showMessage returns true does the popup close, the
                                // handlers get notified and the activity finish; the progress
                                // dialog is dismissed in both cases.
                                if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                    if (popExit != null) {
                                        popExit.dismiss();
                                    }
                                    //通知各监听者
                                    for (IProductOperation handler : productOperations) {
                                        // Each handler's exception is swallowed, so one failing
                                        // handler does not stop the others or the finish() call.
                                        try {
                                            handler.onExitProduct(bean);
                                        } catch (Exception e) {

                                        }

                                    }
                                    finish();
                                }
                                CustomProgress.getInstance(context).dismiss();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                CustomProgress.getInstance(context).dismiss();
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
                    }
                }
            });

            Button btn2 = (Button) contentView.findViewById(R.id.btn2);
            btn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel just closes the popup; the dismiss listener restores the window.
                    popExit.dismiss();
                }
            });

            // The activity window is dimmed to 0.4 alpha while the popup is shown.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);

            popExit.setTouchable(true);
            popExit.setFocusable(true);
            // A background drawable is set so outside touches can dismiss the popup together with
            // setOutsideTouchable.
            popExit.setBackgroundDrawable(new BitmapDrawable());
            //设置点击外边可以关闭popWindow
            popExit.setOutsideTouchable(true);
            //解决popupWindow被软键盘挡住的问题
            popExit.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            popExit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popExit.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            popExit.update();
            // On any dismissal the window alpha returns to 1, undoing the dimming set before
            // showing.
            popExit.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            });
        }
    }




    //删除
    public void btnDelete(View v) {
        // The double-click guard keeps a quick second tap from opening a second delete dialog.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
                @Override
                public void setPositiveButton(String str) {
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    appAction.deleteCreditProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            // Same success rule as exit: the listeners are notified and the
                            // activity finishes only when showMessage returns true.
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                //通知各监听者
                                for (IProductOperation handler : productOperations) {
                                    try {
                                        handler.onDeleteProduct(bean);
                                    } catch (Exception e) {

                                    }

                                }
                                finish();
                            }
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
    }

    // 获取网贷产品详情后 刷新数据
    private void updateData(InvestCreditProductInfoDto bean) throws Exception {

        if (bean != null) {
            tvInvestProductName.setText(bean.getInvestProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getAnnualRevenueRate()));
            tvPurchaseTime.setText(DateUtil.DisplayDate(bean.getPurchaseTime()));

            // Stored for the exit popup's prefill and upper limit.
            calcExitAmount = bean.getLastRecoverAmount();
            //持有金额
            tvBalanceAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getBalanceAmount()));

            // A non-zero month count wins, e.g. 3 months shows "3 个月"; with 0 months and 90 days
            // it shows "90 天".
            if (bean.getLoanLifeByMonth() != 0) {
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByMonth()));
                tvLoanLifeUnit.setText("个月");
            } else {
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByDay()));
                tvLoanLifeUnit.setText("天");
            }

            tvRewardAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getRewardAnnualRevenueRate()));
            // The purchase capital gets a "元" suffix after formatting.
            tvPurchaseCaptial.setText(String.format("%s元", NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getPurchaseCaptial())));
            tvInterestPaymentM.setText(bean.getInterestPaymentM().getAlias());

            //利息管理费
            tvInterestManagementFee.setText(Utils.interestManagementFeeDispose(bean.getInterestManagementFee()));
            tvMemo.setText(bean.getMemo());
            //数据填充
            if (!ListUtils.isEmpty(bean.getRecoverInfoList())) {
                adapter.refresh(bean.getRecoverInfoList());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared progress dialog is dismissed so it does not outlive this activity when a
        // request is still pending.
        CustomProgress.getInstance(context).dismiss();
    }

    // 金额最多保留两位小数
    class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int posDot = s.toString().indexOf(".");
            // A result of -1 (no dot) or 0 (leading dot) leaves the text untouched.
            if (posDot <= 0) return;
            if (s.toString().length() - posDot - 1 > 2) {
                // Removes the first digit beyond two decimals; the edit fires this callback again,
                // so pasting "1.23456" shrinks step by step to "1.2356", "1.236" and finally
                // "1.23".
                s.delete(posDot + 3, posDot + 4);
            }
        }
    }
}
