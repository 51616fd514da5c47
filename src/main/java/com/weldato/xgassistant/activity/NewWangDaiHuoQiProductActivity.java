/*
 * Collects a purchase amount and memo for a current-deposit product, then posts them to the
 * add-product API. The selectable product list, the preselected product, the series name and the
 * displayed rate all arrive as intent extras before the layout is set. The amount field is capped
 * while typing and checked again on submit. `updateUI` receives the response through `DataLoader`,
 * notifies the static listener list, and returns to the main screen.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CurrentSeriesAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.InvestAddCurrentProductDto;
import com.weldato.xgassistant.dto.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.XGUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Implements `IDataLoader` so that `DataLoader` can hand the server response back through
 * `updateUI`.
 */
public class NewWangDaiHuoQiProductActivity extends BaseActivity implements IDataLoader {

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

    private String investCurrentSeriesName;
    /**
     * Options shown in the product popup; it comes from the intent and is never changed here.
     */
    private List<CreditCurrentPorductDto> creditCurrentPorductDtoList;
    /**
     * Starts as the preselected product, may be replaced by a popup choice, and is the id that
     * `submit` sends.
     */
    private int creditCurrentProductId;//网贷ID
    private String creditCurrentProductName;//网贷名称
    private String displayAnnualRevenueRate;
    private DataLoader dataLoader;
    private CurrentSeriesAdapter currentSeriesAdapter; // 活期系列
    /**
     * A static list shared across every instance; `updateUI` calls each entry after a successful
     * add, and nothing in this class removes entries.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Reads all extras before `initView` and `setViewStatus`, which depend on them; a missing
        // extras bundle makes `getExtras()` return null here.
        creditCurrentPorductDtoList = (List<CreditCurrentPorductDto>) getIntent().getSerializableExtra("creditCurrentPorductDtoList");
        creditCurrentProductId = getIntent().getExtras().getInt("creditCurrentProductId");
        creditCurrentProductName = getIntent().getExtras().getString("creditCurrentProductName");
        investCurrentSeriesName = getIntent().getExtras().getString("investCurrentSeriesName");
        displayAnnualRevenueRate = getIntent().getExtras().getString("displayAnnualRevenueRate");
        // The loader is given this activity as its callback, so responses arrive at `updateUI`.
        dataLoader = new DataLoader(this, this);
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
        // The rate is stored as a fraction and shown as a percentage: "0.5" becomes 50.0 and
        // displays as "50.0%". A missing or non-numeric extra fails here.
        tvDisplayAnnualRevenueRate.setText(String.valueOf(Double.valueOf(displayAnnualRevenueRate) * 100) + "%");
        tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());

        tvPurchaseAmount.setFocusable(true);
        tvPurchaseAmount.setFocusableInTouchMode(true);
        // Clearing focus and then requesting it again makes the field take focus even if it
        // already had it, so the forced soft keyboard below attaches to it.
        tvPurchaseAmount.clearFocus();
        tvPurchaseAmount.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvPurchaseAmount, InputMethodManager.SHOW_FORCED);

    }

    /**
     * Keeps the caret at the end of the field and caps the amount below one hundred million as the
     * user types.
     */
    class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Moving the caret to the end after each edit also covers the `setText` below, which
            // would otherwise leave the caret at the start.
            tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            if (tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0) {
                double temp;
                // A leading "." such as ".5" is treated as 0 for the cap check only, so it is left
                // unchanged.
                if (tvPurchaseAmount.getText().toString().startsWith(".")) {
                    temp = 0;
                } else {
                    temp = Double.valueOf(tvPurchaseAmount.getText().toString());
                }
                // Typing "123456789" gives 123456789, which is at least 100000000, so the text is
                // replaced with "99999999.99". That `setText` runs this watcher again, but the new
                // value is under the cap, so the replacement does not repeat.
                if (temp >= 100000000) {
                    tvPurchaseAmount.setText("99999999.99");
                }
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown: empty input, then the format check
     * by `Utils.isCorrectNumber`, then a minimum of 0.01, so "0.001" is rejected with the minimum
     * message.
     */
    public boolean validate() {
        boolean valid = false;
        if (tvPurchaseAmount.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(context, "请输入存续金额");
        } else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的存续金额");
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "存续金额不能小于0.01");
        } else {
            valid = true;
        }
        return valid;
    }

    @OnClick(R.id.lvPlatformName)
    public void setSelectedPlatformId() {
        Intent intent = new Intent(context, WangDaiHuoQiPlatformActivity.class);
        startActivity(intent);
    }

    /**
     * Hides the keyboard first so it does not cover the popup, then rebuilds the adapter from the
     * intent list on every open.
     */
    @OnClick(R.id.lvCreditCurrentProductName)
    public void setSelectedProductId() {
        XGUtils.hideSoftInputFromWindow(context, lvCreditCurrentProductName);
        currentSeriesAdapter = new CurrentSeriesAdapter(context, creditCurrentPorductDtoList);
        currentSeriesAdapter.refresh(creditCurrentPorductDtoList);
        PopupWindowUtil.initPopuWindow_1(context, "活期产品", this, currentSeriesAdapter, CurrentSeriesClickListener);
    }

    /**
     * Looks up the chosen item by the row id passed to the callback, shows its name, and replaces
     * the product id that `submit` will send.
     */
    AdapterView.OnItemClickListener CurrentSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CreditCurrentPorductDto creditCurrentPorductDto = (CreditCurrentPorductDto) currentSeriesAdapter.getItem((int) id);
            tvCreditCurrentProductName.setText(creditCurrentPorductDto.getCreditCurrentProductName());
            creditCurrentProductId = creditCurrentPorductDto.getCreditCurrentProductId();
            PopupWindowUtil.dismiss();
        }
    };

    @OnClick(R.id.btnAddProduct)
    public void submit() {
        if (validate()) {

            // Only runs after `validate` has accepted the amount, so the parse below gets a number
            // of at least 0.01.
            InvestAddCurrentProductDto investAddCurrentProductDto = new InvestAddCurrentProductDto();
            investAddCurrentProductDto.setCurrentProductId(creditCurrentProductId);
            // The text is parsed to a double and then converted to `BigDecimal` from its shortest
            // decimal form, so "12.3" is sent as 12.3.
            investAddCurrentProductDto.setPurchaseCaptial(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())));
            investAddCurrentProductDto.setMemo(EmojiFilter.filterEmoji(tvMemo.getText().toString()));

            // The `APIType` code passed here comes back as `request_code` in `updateUI`, which is
            // how the response is routed.
            dataLoader.processJsonObjectRequest(APIConstant.addNewCurrentProduct, Utils.ConvertObjToMap(investAddCurrentProductDto),
                    APIType.addNewCurrentProduct, true, "/0/invest/current/product", null);
        }
    }

    /**
     * The response for `addNewCurrentProduct` is parsed into `InvestProductInfoDto`, then tracked,
     * confirmed with a toast, and followed by four overview API names queued in `ApiManagerUtil`.
     */
    @Override
    public void updateUI(String responseString, int request_code, boolean isUpdateUI) throws Exception {
        switch (request_code) {

            case APIType.addNewCurrentProduct:
                InvestProductInfoDto investProductInfoDto = HttpUtil.JACKSON_MAPPER.readValue(responseString, new TypeReference<InvestProductInfoDto>() {
                });
                ZhugeSDK.getInstance().track(context, "1.10.3S网贷活期加入");
                ToastUtil.getInstance().showSuccess(context, "添加成功");
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                // Each listener's exception is swallowed, so one failing listener does not stop
                // the remaining ones or the navigation that follows.
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onAddProduct(investProductInfoDto);
                    } catch (Exception e) {
                    }
                }

                // Opens the main screen and finishes this activity, so Back does not return to the
                // filled-in form.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

}
