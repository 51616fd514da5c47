/*
 * Collects an annual rate, a held amount, a compound-or-simple choice and a memo for a custom
 * product, then posts them to the server. beforeInitView reads the series name from the intent and
 * creates the DataLoader, and setViewStatus uses that name to fill the views, so it must run after
 * beforeInitView. submit validates the inputs, builds the request DTO and sends it through the
 * DataLoader, which hands the response to updateUI. On success updateUI parses the created
 * product, records four API names with ApiManagerUtil, notifies each listener in the static
 * productOperations list and returns to MainActivity.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.InvestAddCustomizeCurrentProductDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 网贷活期定义产品
 */
public class NewWangDaiHuoQiDefineProductActivity extends BaseActivity implements IDataLoader{

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvCreditSeries)
    TextView tvCreditSeries;

    @Bind(R.id.tvAnnualRevenueRate)
    EditText tvAnnualRevenueRate;

    @Bind(R.id.tvPurchaseAmount)
    EditText tvPurchaseAmount;

    @Bind(R.id.rb01)
    RadioButton rb01;

    @Bind(R.id.rb02)
    RadioButton rb02;

    @Bind(R.id.tvMemo)
    EditText tvMemo;

    /**
     * Built with this activity as both context and callback, so replies come back through
     * updateUI.
     */
    private DataLoader dataLoader;

    private String strCreditSeriesName;

    /**
     * Static, so it is shared by every instance; this class only reads the list and never adds or
     * removes entries.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();

    /**
     * 基类方法，初始化action之前要做的事
     */
    public void beforeInitView(){
        super.beforeInitView();
        // The launching intent must carry extras; the name read here is shown later in
        // setViewStatus.
        strCreditSeriesName = getIntent().getExtras().getString("strCreditSeriesName");
        dataLoader = new DataLoader(this, this);
    }

    /**
     * 基类方法，初始化view
     */
    public void initView(){
        super.initView();
        setContentView(R.layout.activity_combine_add_customizecurrent);
    }

    public void setViewStatus(){
        super.setViewStatus();

        tvTitle.setText("网贷活期");
        // The name plus the current date becomes the product name that submit sends.
        tvCreditSeries.setText(String.format("%s %s", strCreditSeriesName, DateUtil.getCurrDate()));

        // Both fields share one watcher class, and each instance checks focus to decide which
        // field to clamp.
        tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        tvAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());

        tvAnnualRevenueRate.setFocusable(true);
        tvAnnualRevenueRate.setFocusableInTouchMode(true);
        // Clearing and then requesting focus puts the cursor in the rate field, so the forced soft
        // keyboard below opens for it.
        tvAnnualRevenueRate.clearFocus();
        tvAnnualRevenueRate.requestFocus();

        // Compound interest is the default; submit reads this choice back through rb01.
        rb01.setChecked(true);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvAnnualRevenueRate, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 校验
     */
    public boolean validate() {
        boolean isSuccess = false;

        // The checks run in order and stop at the first failure, showing one warning: the rate is
        // checked for empty, malformed and below 0.01, then the amount gets the same three checks.
        if (tvAnnualRevenueRate.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(context, "请输入年化收益");
        } else if (!Utils.isCorrectNumber(tvAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益");
        } else if (!TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString()) && Double.valueOf(tvAnnualRevenueRate.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "年化收益不能小于0.01%");
        } else if (tvPurchaseAmount.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(context, "请输入存续金额");
        } else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的存续金额");
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "存续金额不能小于0.01");
        } else {
            isSuccess = true;
        }

        return isSuccess;
    }

    @OnClick(R.id.btnAddProduct)
    public void submit(){
        if (validate()) {
            InvestAddCustomizeCurrentProductDto investAddCustomizeCurrentProductDto = new InvestAddCustomizeCurrentProductDto();
            investAddCustomizeCurrentProductDto.setCurrentProductName(tvCreditSeries.getText().toString());
            if (rb01.isChecked()) {
                investAddCustomizeCurrentProductDto.setIsCompoundRate(true);
            } else {
                investAddCustomizeCurrentProductDto.setIsCompoundRate(false);
            }
            // The rate is typed as a percentage and sent as a fraction: typing 4.5 sends 0.045.
            investAddCustomizeCurrentProductDto.setDisplayAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100));
            // Emoji are filtered out of the memo before it is sent.
            investAddCustomizeCurrentProductDto.setMemo(EmojiFilter.filterEmoji(tvMemo.getText().toString()));
            investAddCustomizeCurrentProductDto.setPurchaseCaptial(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())));
            // The DTO is sent as a map; the reply reaches updateUI tagged with
            // APIType.addNewCustomizeCurrentProduct.
            dataLoader.processJsonObjectRequest(APIConstant.addNewCustomizeCurrentProduct, Utils.ConvertObjToMap(investAddCustomizeCurrentProductDto), APIType.addNewCustomizeCurrentProduct, true, "/0/invest/current/product/customize", null);
        }
    }

    public void updateUI(String response, int type, boolean isError) throws Exception {
        // Only the add-product type is handled; any other type leaves the switch without action.
        switch (type) {
            case (APIType.addNewCustomizeCurrentProduct): {
                InvestProductInfoDto investProductInfoDto = HttpUtil.JACKSON_MAPPER.readValue(response, new TypeReference<InvestProductInfoDto>() {
                });

                ZhugeSDK.getInstance().track(context, "1.10.3S网贷活期加入");
                ToastUtil.getInstance().showSuccess(context, "添加成功");

                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");

                for (IProductOperation operation : productOperations) {
                    // Each listener runs in its own try, so one failing listener does not stop the
                    // others or the navigation below.
                    try {
                        operation.onAddProduct(investProductInfoDto);
                    } catch (Exception e) {

                    }
                }

                // Opens MainActivity and finishes this screen so it does not stay on the back
                // stack.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    /**
     * Clamps the amount and rate fields as the user types; only afterTextChanged does any work.
     */
    class EditTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end of the amount field, including after the clamp below
            // rewrites its text.
            tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            double dTotal = 0;

            if (tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0) {
                // Text with a leading dot is taken as zero instead of being parsed, so ".5" is
                // never clamped.
                if (tvPurchaseAmount.getText().toString().startsWith(".")) {
                    dTotal = 0;
                } else{
                    dTotal = Double.valueOf(tvPurchaseAmount.getText().toString());
                }

                // An amount of 100000000 or more is replaced, for example 123456789 becomes
                // 99999999.99. setText fires this watcher again, which then sees a value under the
                // limit and stops.
                if (dTotal >= 100000000) {
                    tvPurchaseAmount.setText("99999999.99");
                }
            }

            if (tvAnnualRevenueRate.hasFocus() && tvAnnualRevenueRate.getText().toString().length() > 0) {
                if (tvAnnualRevenueRate.getText().toString().startsWith(".")) {
                    dTotal = 0;
                } else{
                    dTotal = Double.valueOf(tvAnnualRevenueRate.getText().toString());
                }

                // A rate of 100 or more becomes 99.99, keeping the percentage under 100.
                if (dTotal >= 100) {
                    tvAnnualRevenueRate.setText("99.99");
                }
            }
        }
    }
}
