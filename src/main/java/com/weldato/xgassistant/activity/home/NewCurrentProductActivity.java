/*
 * Screen for recording a holding in a current (demand) loan product. The intent supplies the
 * selectable products, the preselected product id and name, the series name and the displayed
 * annual rate. initIntentParam has to run before beforeInitView, because the adapter is built from
 * the list it reads, and setViewStatus needs the bound views. Tapping the product row opens a
 * popup whose selection replaces the product id. submit validates the amount, sends the request
 * and, on success, notifies every listener in productOperations before returning to MainActivity.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.adapter.CurrentSeriesAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.request.InvestAddCurrentProductDto;
import com.weldato.xgassistant.model.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加活期产品
 */
public class NewCurrentProductActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvPlatformName)
    TextView tvPlatformName;
    @Bind(R.id.tvCreditCurrentProductName)
    TextView tvCreditCurrentProductName;
    @Bind(R.id.tvDisplayAnnualRevenueRate)
    TextView tvDisplayAnnualRevenueRate;
    @Bind(R.id.tvPurchaseAmount)
    EditText tvPurchaseAmount;
    @Bind(R.id.tvMemo)
    EditText tvMemo;
    @Bind(R.id.lvCreditCurrentProductName)
    LinearLayout lvCreditCurrentProductName;
    @Bind(R.id.lvPlatformName)
    LinearLayout lvPlatformName;

    /**
     * This list comes from the intent and is handed to currentSeriesAdapter, which feeds the
     * product popup.
     */
    private List<CreditCurrentPorductDto> creditCurrentPorductDtoList;
    private CurrentSeriesAdapter currentSeriesAdapter;
    /**
     * The product id sent by submit. It starts at the intent value, or 0 when that extra is
     * missing, and is replaced whenever a row is picked in the popup.
     */
    private int creditCurrentProductId;
    private String creditCurrentProductName;
    private String investCurrentSeriesName;
    private String displayAnnualRevenueRate;

    /**
     * This registry is static, so it is shared by every instance of the screen. Its handlers
     * receive the created product after each successful add, and they stay registered until
     * something removes them.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // An unchecked cast. It yields null when the extra is absent, and that null then reaches
        // the adapter.
        creditCurrentPorductDtoList = (List<CreditCurrentPorductDto>) intent.getSerializableExtra("creditCurrentPorductDtoList");
        creditCurrentProductId = intent.getIntExtra("creditCurrentProductId", 0);
        creditCurrentProductName = intent.getStringExtra("creditCurrentProductName");
        investCurrentSeriesName = intent.getStringExtra("investCurrentSeriesName");
        displayAnnualRevenueRate = intent.getStringExtra("displayAnnualRevenueRate");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        currentSeriesAdapter = new CurrentSeriesAdapter(context, creditCurrentPorductDtoList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_add_current);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("网贷活期");
        tvPlatformName.setText(investCurrentSeriesName);
        tvCreditCurrentProductName.setText(creditCurrentProductName);
        // The rate arrives as a string, is parsed to a double, and is then shown as a percentage
        // with two decimals.
        tvDisplayAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(NumberUtil.StringconvertToDouble(displayAnnualRevenueRate)));
        tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        // Focus is forced onto the amount field, and the upper-limit clamp in EditTextWatcher only
        // acts while this field has focus.
        tvPurchaseAmount.clearFocus();
        tvPurchaseAmount.requestFocus();

    }

    @OnClick(R.id.lvPlatformName)
    public void setSelectedPlatformId() {
        // The platform row does not offer a choice here. It hides the keyboard and closes the
        // screen, returning to the previous one.
        XGUtils.hideSoftInputFromWindow(context, lvPlatformName);
        finish();
    }


    @OnClick(R.id.lvCreditCurrentProductName)
    public void setSelectedProductId() {
        XGUtils.hideSoftInputFromWindow(context, lvCreditCurrentProductName);
        // The popup lists currentSeriesAdapter's products, and picking one is handled by
        // CurrentSeriesClickListener.
        PopupWindowUtil.initPopuWindow_1(context, "活期产品", this, currentSeriesAdapter, CurrentSeriesClickListener);
    }

    @OnClick(R.id.btnAddProduct)
    public void submit() {
        // When validation fails, a warning has already been shown, and no progress dialog or
        // request is started.
        if (!validate()) return;
        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
        InvestAddCurrentProductDto investAddCurrentProductDto = new InvestAddCurrentProductDto();
        investAddCurrentProductDto.setCurrentProductId(creditCurrentProductId);
        // validate has already rejected empty, malformed and below-0.01 text, so the parsed amount
        // is at least 0.01.
        investAddCurrentProductDto.setPurchaseCaptial(NumberUtil.StringconvertToBigDecimal(tvPurchaseAmount.getText().toString()));
        // Emoji are stripped from the memo before it is sent.
        investAddCurrentProductDto.setMemo(EmojiFilter.filterEmoji(tvMemo.getText().toString()));
        appAction.addNewCurrentProduct(investAddCurrentProductDto, new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {
            @Override
            public void onSuccess(ApiResponse<InvestProductInfoDto> data) throws Exception {
                // The listeners, the success toast and the navigation all run only when
                // showMessage returns true. Otherwise the user stays on this screen.
                if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                    ToastUtil.getInstance().showSuccess(context, "添加成功");
                    for (IProductOperation handler : productOperations) {
                        // Each handler is wrapped on its own, so an exception from one is ignored
                        // and neither the remaining handlers nor the navigation are skipped.
                        try {
                            handler.onAddProduct(data.getObj());
                        } catch (Exception ex) {
                        }
                    }
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    NewCurrentProductActivity.this.finish();
                }
                // The progress dialog is dismissed whether or not showMessage accepted the
                // response. onFailure dismisses it on its own path.
                CustomProgress.getInstance(context).dismiss();
            }

            @Override
            public void onFailure(int errorCode) {
                CustomProgress.getInstance(context).dismiss();
                ResponseMessageType.showError(context, errorCode);

            }
        });
    }

    AdapterView.OnItemClickListener CurrentSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is looked up by the row id cast to int, not by position, so the adapter's
            // ids must be valid indexes into its items.
            CreditCurrentPorductDto creditCurrentPorductDto = currentSeriesAdapter.getItem((int) id);
            tvCreditCurrentProductName.setText(creditCurrentPorductDto.getCreditCurrentProductName());
            creditCurrentProductId = creditCurrentPorductDto.getCreditCurrentProductId();
            // Only the label and the id change; the creditCurrentProductName field keeps its
            // intent value.
            PopupWindowUtil.dismiss();
        }
    };

    /**
     * 校验输入的数据
     */
    public boolean validate() {
        // The checks run in order: empty, then number format, then the minimum. Only the first
        // failing check shows a warning.
        boolean valid = false;
        if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入存续金额");
        } else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的存续金额");
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "存续金额不能小于0.01");
        } else {
            valid = true;
        }
        return valid;
    }

    class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Limits input to two decimals. For "12.345", posDot is 2 and 6 - 2 - 1 = 3 > 2, so
            // delete(5, 6) removes the "5" and leaves "12.34". Each call deletes one character,
            // and the edit re-triggers this watcher until at most two decimals remain. A leading
            // dot (posDot 0) skips the trimming.
            int posDot = s.toString().indexOf(".");
            if (posDot > 0) {
                if (s.toString().length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);

                }
            }

            //存续金额上限
            if (tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0 && NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText().toString()) >= 100000000) {
                tvPurchaseAmount.setText("99999999.99");
                // setText moves the cursor to the start, so it is put back at the end of the
                // clamped text.
                tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            }
        }
    }
}
