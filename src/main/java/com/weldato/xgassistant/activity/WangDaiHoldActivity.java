/*
 * Shows the details of one held credit product, identified by the bean passed in the launch
 * intent, and lets the user edit, exit or delete it. setViewStatus sends a detail request, and
 * updateUI parses the response, copies selected fields into a DTO kept for the edit screen, fills
 * the views through updateData and enables the operate button. The exit popup collects an amount,
 * a date and a reason and sends an exit request, and the delete dialog sends a delete request.
 * When either response arrives, updateUI queues four API names with ApiManagerUtil, notifies each
 * handler in the static productOperations list and closes the activity.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.InvestmentRecoveryAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.InvestExitCreditProductDto;
import com.weldato.xgassistant.dto.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IDatePickerOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.RoundImageViewByXfermode;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.DatePickerTool;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.XGUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * updateUI is the IDataLoader callback, and it dispatches on the same APIType constants that are
 * passed with each request made here.
 */
public class WangDaiHoldActivity extends BaseActivity implements IDataLoader {
    /**
     * The bound fields are package-private so that the view binder in this package can assign them
     * directly.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivLogo)
    RoundImageViewByXfermode ivLogo;
    @Bind(R.id.btnLogo)
    Button btnLogo;
    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;
    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;//年化
    @Bind(R.id.tvBalanceAmount)
    TextView tvBalanceAmount;//剩余本金
    @Bind(R.id.tvLoanLife)
    TextView tvLoanLife;//期限
    @Bind(R.id.tvLoanLifeUnit)
    TextView tvLoanLifeUnit;//期限单位
    @Bind(R.id.tvPurchaseCaptial)
    TextView tvPurchaseCaptial;//投资金额
    @Bind(R.id.tvPurchaseTime)
    TextView tvPurchaseTime;//投资日期

    @Bind(R.id.tvInterestPaymentM)
    TextView tvInterestPaymentM;//还款方式
    @Bind(R.id.tvInterestManagementFee)
    TextView tvInterestManagementFee;//利息管理费
    @Bind(R.id.tvRewardAnnualRevenueRate)
    TextView tvRewardAnnualRevenueRate;//平台奖励

    @Bind(R.id.tvMemo)
    TextView tvMemo;//备注

    @Bind(R.id.list)
    CustomMeasureListView list;
    /**
     * Created with an empty list, and updateData fills it only once a non-empty recover list
     * arrives.
     */
    private InvestmentRecoveryAdapter adapter;

    @Bind(R.id.lvBalance)
    LinearLayout lvBalance;

    @Bind(R.id.operate)
    Button operate;

    /**
     * Intent bean used for the logo, for every request URL, and as the argument given to
     * productOperations handlers.
     */
    private InvestProductInfoDto bean;

    private DataLoader dataLoader;

    /**
     * Starts empty and is filled field by field in updateUI, so btnEdit can pass it even before
     * the response arrives, in which case it holds no data.
     */
    private InvestCreditProductInfoDto investCreditProductInfoDto;

    public static final String TAG = WangDaiHoldActivity.class.getSimpleName();

    /**
     * 注册产品事件监听句柄
     */
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Reads the extra stored under the key "HomeFragment"; if it is missing, bean stays null,
        // no detail request is sent and operate stays disabled.
        bean = (InvestProductInfoDto) getIntent().getParcelableExtra("HomeFragment");
        List<InvestCreditProductInfoDto.RecoverInfoListEntity> dataList = new ArrayList<InvestCreditProductInfoDto.RecoverInfoListEntity>();
        adapter = new InvestmentRecoveryAdapter(context, dataList);
        // This activity is passed as both arguments, which lets responses come back to updateUI.
        dataLoader = new DataLoader(this, this);
        investCreditProductInfoDto = new InvestCreditProductInfoDto();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_hold_credit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("持有产品");

        lvBalance.setVisibility(View.GONE);
        list.setAdapter(adapter);

        operate.setEnabled(false);

        if (bean != null) {
            // Customized products show a text button with the first character of the name instead
            // of a logo image; subSequence(0, 1) needs a non-empty, non-null name, or it throws.
            if (bean.isCustomize()) {
                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(context).displayImage(bean.getLogoUrl(), ivLogo);
            }

            // The id in the URL and in the path string both come from the intent bean, and the
            // response is handled under getMemberInvestCreditProductinfo.
            this.dataLoader.processStringRequst(HttpUtil.getMemberInvestCreditProductinfoAddress(bean.getInvestProductId()),
                    APIType.getMemberInvestCreditProductinfo, true, "/0/invest/credit/product/" + bean.getInvestProductId(), null);
        }
        // Created here because the date listener inside btnExit uses it.
        datePickerTool = new DatePickerTool();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the event is recorded each time the screen comes back to the
        // front.
        ZhugeSDK.getInstance().track(context, "1.11P网贷产品详情页");
    }

    /**
     * Hands the DTO filled in updateUI to the editor under the key equal to this class's simple
     * name, then finish closes this screen, so going back from the editor does not return here.
     */
    public void btnEdit(View view) {
        Intent intent = new Intent(WangDaiHoldActivity.this, EditWangdaiProductActivity.class);
        intent.putExtra(WangDaiHoldActivity.class.getSimpleName(), investCreditProductInfoDto);
        startActivity(intent);
        finish();
    }

    /**
     * Set from the response's last recover amount; it is both the amount prefilled in the exit
     * popup and the base of its upper limit.
     */
    private double calcExitAmount;
    /**
     * Set to true by any tap on the edit label and sent as the modify flag with the exit request.
     */
    private boolean isEdit;

    private PopupWindow popExit;
    private DatePickerTool datePickerTool;

    public void btnExit(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_wangdai_exit_dialog, null);
        // The popup is built only on the first call and reused on later calls; it spans the full
        // width and wraps its content's height.
        if (popExit == null) {
            popExit = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final EditText edtAmount = (EditText) contentView.findViewById(R.id.edtAmount);
        edtAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(calcExitAmount));
        // The cursor is placed at the end of the prefilled text by using that same string's
        // length.
        edtAmount.setSelection(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(calcExitAmount).length());//将光标移至指定位置。

        final TextView tvDate = (TextView) contentView.findViewById(R.id.tvDate);
        // The date listener parses this text and getCurrDate's result with the pattern yyyy-MM-dd,
        // so both must use that form.
        tvDate.setText(DateUtil.getCurrDate());

        final TextView tvEditAmount = (TextView) contentView.findViewById(R.id.tvEditAmount);
        tvEditAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = true;

                // The label switches between "修改" and "确认". In the first state, a tap toggles the
                // soft keyboard and enables the amount field; in the second, it disables the field
                // and hides the keyboard, and each tap changes the label's text and colour.
                if (tvEditAmount.getText().toString().equals("修改")) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
        final TextView tvEditDate = (TextView) contentView.findViewById(R.id.tvEditDate);
        tvEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvDate is given to the picker, and the callback below checks the chosen value
                // before the picker is closed.
                datePickerTool.dateTimePicKDialog(context, WangDaiHoldActivity.this, tvDate, "请选择您的退出日期", new IDatePickerOperation() {
                    @Override
                    public void setPositiveButton(String value) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        try {
                            Date exitDate = sdf.parse(value);
                            Date purchaseDate = sdf.parse(tvPurchaseTime.getText().toString());
                            Date today = sdf.parse(DateUtil.getCurrDate());
                            // Date.before is strict, so an exit on the purchase day, or on today
                            // in the next check, passes. A failed check shows a warning and
                            // returns, leaving the picker open.
                            if (exitDate.before(purchaseDate)) {
                                ToastUtil.getInstance().showWarning(context, "退出日不能在购买日之前");
                                return;
                            }
                            if (today.before(exitDate)) {
                                ToastUtil.getInstance().showWarning(context, "退出日不能在今天之后");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Reached when both checks pass, and also after a ParseException, which is
                        // only printed.
                        datePickerTool.dismiss();
                    }
                });
            }
        });

        final RadioButton rb01 = (RadioButton) contentView.findViewById(R.id.rb01);
        final RadioButton rb02 = (RadioButton) contentView.findViewById(R.id.rb02);
        final RadioButton rb03 = (RadioButton) contentView.findViewById(R.id.rb03);
        // The first reason is checked by default, so exitReason normally gets a nonzero value.
        rb01.setChecked(true);
        Button btn1 = (Button) contentView.findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked button maps to 1, 2 or 4, and 0 remains only if none is checked.
                int exitReason = 0;
                if (rb01.isChecked()) {
                    exitReason = 1;
                } else if (rb02.isChecked()) {
                    exitReason = 2;
                } else if (rb03.isChecked()) {
                    exitReason = 4;
                }
                InvestExitCreditProductDto investExitCreditProductDto = new InvestExitCreditProductDto();
                // Appends midnight to the shown date to form a date-time string, such as the date
                // followed by T00:00:00.
                investExitCreditProductDto.setExitTime(tvDate.getText().toString() + "T00:00:00");
                investExitCreditProductDto.setExitType(exitReason);
                investExitCreditProductDto.setIsModifyLastRecoverAmount(isEdit);
                // Checks run in order: a number-format check through Utils.isCorrectNumber, then
                // an upper limit of calcExitAmount times 100. With calcExitAmount 12.50, the limit
                // is 1250, so 1250 passes and 1250.01 is rejected with a warning.
                if (!Utils.isCorrectNumber(edtAmount.getText().toString().trim())) {
                    ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && Double.valueOf(edtAmount.getText().toString()) < 0.1
                        && Double.valueOf(edtAmount.getText().toString()) > calcExitAmount * 100) {
                    ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && Double.valueOf(edtAmount.getText().toString()) > calcExitAmount * 100) {
                    ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                } else {
                    // Empty text becomes "0" before conversion. BigDecimal.valueOf(double) uses
                    // the double's canonical string, so "12.5" becomes 12.5.
                    investExitCreditProductDto.setLastRecoverAmount(BigDecimal.valueOf(Double.valueOf(edtAmount.getText().toString().equals("") ? "0" : edtAmount.getText().toString())));
                    // The DTO is converted to a map for the request body. The response is handled
                    // under POSTExitCreditProduct, which dismisses this popup and closes the
                    // activity.
                    dataLoader.processPutJsonObjectRequest(HttpUtil.exitCreditProductAddress(bean.getInvestProductId()),
                            Utils.ConvertObjToMap(investExitCreditProductDto),
                            APIType.POSTExitCreditProduct, "/0/invest/credit/product/" + bean.getInvestProductId() + "/exit", null);
                }
            }
        });
        Button btn2 = (Button) contentView.findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the listener below, which restores the window's opacity.
                popExit.dismiss();
            }
        });

        // A background drawable is set so that touches outside can dismiss the popup. 0x000000 has
        // a zero alpha byte, so it draws fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popExit.setBackgroundDrawable(cd);
        // Dims the whole activity window to 40% opacity while the popup is shown, and onDismiss
        // sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        popExit.setOutsideTouchable(true);
        popExit.setFocusable(true);
        // The second setSoftInputMode call replaces the first, so the popup uses adjust-resize for
        // the keyboard.
        popExit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popExit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popExit.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popExit.update();

        // A new listener is set on every call, and it restores full opacity however the popup is
        // closed.
        popExit.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Only the dialog's positive button sends the request, whose URL is the constant followed
     * directly by the product id; the response is handled under POSTDeleteCreditProduct.
     */
    public void btnDelete(View v) {
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String value) {
                dataLoader.processDeleteJsonObjectRequest(APIConstant.deleteCreditProduct + bean.getInvestProductId(),
                        null, APIType.POSTDeleteCreditProduct, "/0/invest/credit/product/" + bean.getInvestProductId());
            }
        });
    }

    /**
     * The parameter shadows the bean field and holds the parsed response, so the full response is
     * shown, including fields not copied into investCreditProductInfoDto. Any exception from
     * formatting passes out to updateUI's caller.
     */
    private void updateData(InvestCreditProductInfoDto bean) throws Exception {
        if (bean != null) {
            tvInvestProductName.setText(bean.getInvestProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getAnnualRevenueRate()));
            tvPurchaseTime.setText(DateUtil.DisplayDate(bean.getPurchaseTime()));

            // Stored before the amounts are shown, because btnExit prefills and limits the exit
            // amount with it.
            calcExitAmount = bean.getLastRecoverAmount();
            tvBalanceAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getBalanceAmount()));

            // A nonzero month term wins. With 0 months and 90 days, the screen shows "90" with the
            // unit "天".
            if (bean.getLoanLifeByMonth() != 0) {
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByMonth()));
                tvLoanLifeUnit.setText("个月");
            } else {
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByDay()));
                tvLoanLifeUnit.setText("天");
            }

            tvRewardAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getRewardAnnualRevenueRate()));
            tvPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getPurchaseCaptial()) + "元");
            // getInterestPaymentM must be non-null, or a NullPointerException leaves updateData
            // before the fee, memo and list are filled.
            tvInterestPaymentM.setText(bean.getInterestPaymentM().getAlias());
            tvInterestManagementFee.setText(Utils.interestManagementFeeDispose(bean.getInterestManagementFee()));

            tvMemo.setText(bean.getMemo());

            // An empty or missing recover list leaves the adapter with its current rows.
            if (!ListUtils.isEmpty(bean.getRecoverInfoList())) {
                adapter.refresh(bean.getRecoverInfoList());
            }
        }
    }

    @Override
    public void updateUI(String t, int requestFlag, boolean isReLogin) throws Exception {
        // Each case matches the APIType flag sent with one of the requests in this class, and
        // other flags are ignored.
        switch (requestFlag) {
            case APIType.getMemberInvestCreditProductinfo:
                // Parses with the shared Jackson mapper; malformed JSON throws out of updateUI,
                // and the operate button stays disabled.
                InvestCreditProductInfoDto investCreditProductInfoDto = HttpUtil.JACKSON_MAPPER.readValue(t, InvestCreditProductInfoDto.class);
                if (investCreditProductInfoDto != null) {
                    this.investCreditProductInfoDto.setInvestPlatformId(investCreditProductInfoDto.getInvestPlatformId());
                    this.investCreditProductInfoDto.setInvestProductId(investCreditProductInfoDto.getInvestProductId());
                    // The edit DTO's annual rate takes the response's basic annual rate, while
                    // updateData shows the response's annualRevenueRate. Balance, last recover
                    // amount and the recover list are not copied.
                    this.investCreditProductInfoDto.setAnnualRevenueRate(investCreditProductInfoDto.getBasicAnnualRevenueRate());
                    this.investCreditProductInfoDto.setInvestProductName(investCreditProductInfoDto.getInvestProductName());
                    this.investCreditProductInfoDto.setPurchaseCaptial(investCreditProductInfoDto.getPurchaseCaptial());
                    this.investCreditProductInfoDto.setInterestPaymentM(investCreditProductInfoDto.getInterestPaymentM());
                    this.investCreditProductInfoDto.setPurchaseTime(investCreditProductInfoDto.getPurchaseTime());

                    this.investCreditProductInfoDto.setLoanLifeByDay(investCreditProductInfoDto.getLoanLifeByDay());
                    this.investCreditProductInfoDto.setLoanLifeByMonth(investCreditProductInfoDto.getLoanLifeByMonth());
                    this.investCreditProductInfoDto.setInterestManagementFee(investCreditProductInfoDto.getInterestManagementFee());
                    this.investCreditProductInfoDto.setRewardAnnualRevenueRate(investCreditProductInfoDto.getRewardAnnualRevenueRate());
                    this.investCreditProductInfoDto.setMemo(investCreditProductInfoDto.getMemo());

                    this.investCreditProductInfoDto.setExpireDate(investCreditProductInfoDto.getExpireDate());

                    updateData(investCreditProductInfoDto);
                    // Enabled only after the views have been filled, because updateData would have
                    // thrown before this line.
                    operate.setEnabled(true);
                }
                break;
            case APIType.POSTDeleteCreditProduct:
                // Queues four API names with ApiManagerUtil, the same four as the exit branch.
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                // Every registered handler gets the intent bean. Each call has its own try block,
                // so a handler that throws is skipped without stopping the rest or the finish
                // below.
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onDeleteProduct(bean);
                    } catch (Exception ex) {
                    }
                }
                // Closes the screen after a delete, since the product it shows is gone.
                finish();
                break;
            case APIType.POSTExitCreditProduct:
                // popExit exists only if btnExit was called, so the null check covers an exit
                // response without a popup.
                if (popExit != null) {
                    popExit.dismiss();
                }
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                // Same notification loop as for delete, but calling onExitProduct.
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onExitProduct(bean);
                    } catch (Exception ex) {
                    }
                }
                finish();
                break;
            default:
                break;
        }
    }
}
