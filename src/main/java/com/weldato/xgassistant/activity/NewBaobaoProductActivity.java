/*
 * Records an amount held in a monetary product. The starting intent supplies the product list, the
 * preselected product id and the display names, which beforeInitView reads before the layout
 * exists. The user can pick another product from a popup, and submit posts the id, the amount and
 * an emoji-filtered memo through a DataLoader. On success, updateUI parses the reply, notifies
 * every handler in the static productOperations list and returns to MainActivity.
 */
package com.weldato.xgassistant.activity;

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
import com.weldato.xgassistant.adapter.BaoBaoCreditSeriesAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.InvestAddMonetaryProductDto;
import com.weldato.xgassistant.dto.response.BaoBaoProductDto;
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

public class NewBaobaoProductActivity extends BaseActivity implements IDataLoader {

    private List<BaoBaoProductDto> baoBaoProductDtoList;
    private DataLoader dataLoader;

    private String strCreditSeries;
    private String strPlatformName;
    /**
     * Starts as the intent's CreditSeriesId and is overwritten when a popup item is chosen; submit
     * sends whatever value it holds.
     */
    private int selectedProductId;
    private BaoBaoCreditSeriesAdapter baoBaoCreditSeriesAdapter;

    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.tvPlatformId) TextView tvPlatformId;
    @Bind(R.id.tvProductId) TextView tvProductId;
    @Bind(R.id.tvPurchaseAmount) EditText tvPurchaseAmount;
    @Bind(R.id.tvMemo) EditText tvMemo;
    @Bind(R.id.lvProductId) LinearLayout lvProductId;

    /**
     * Handles a tap in the product popup. The item is fetched by the row id arg3 cast to int, its
     * name is shown and its id stored for submit, then the popup is closed.
     */
    AdapterView.OnItemClickListener CreditSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            BaoBaoProductDto baoBaoProductDto = (BaoBaoProductDto) baoBaoCreditSeriesAdapter.getItem((int) arg3);
            tvProductId.setText(baoBaoProductDto.getProductName());
            selectedProductId = baoBaoProductDto.getId();
            PopupWindowUtil.dismiss();
        }
    };

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        baoBaoProductDtoList = (List<BaoBaoProductDto>) getIntent().getSerializableExtra("baoBaoProductDtoList");
        // getExtras() must be non-null, so this screen has to be started with extras; a missing
        // CreditSeriesId reads as 0.
        selectedProductId = getIntent().getExtras().getInt("CreditSeriesId");
        strCreditSeries = getIntent().getExtras().getString("strCreditSeriesName");
        strPlatformName = getIntent().getExtras().getString("strPlatformName");
        dataLoader = new DataLoader(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_add_monetary);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("宝宝记账");
        tvPlatformId.setText(strPlatformName);
        tvProductId.setText(strCreditSeries);
        tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        tvPurchaseAmount.setFocusable(true);
        tvPurchaseAmount.setFocusableInTouchMode(true);
        // Clearing focus and then requesting it moves focus onto the amount field, so the forced
        // soft keyboard opens on it straight away.
        tvPurchaseAmount.clearFocus();
        tvPurchaseAmount.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvPurchaseAmount, InputMethodManager.SHOW_FORCED); //强制显示键盘
    }

    /**
     * Rejects, in order, an empty amount, text that Utils.isCorrectNumber refuses, and values
     * below 0.01. For example, "0.005", if accepted as a number, parses to 0.005 and fails the
     * last check.
     */
    public boolean validate() {
        if (tvPurchaseAmount.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(context, "请输入存续金额");
            return false;
        } else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的存续金额");
            return false;
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "存续金额不能小于0.01");
            return false;
        }
        return true;
    }

    @OnClick(R.id.lvPlatformId)
    public void setSelectedPlatformId() {
        // Opens the platform screen as a separate activity; this one stays on the back stack, and
        // no result is read back from it here.
        startActivity(new Intent(context, BaoBaoPlatformActivity.class));
    }

    @OnClick(R.id.lvProductId)
    public void setSelectedProductId() {
        // Hides the keyboard, then builds a new adapter from baoBaoProductDtoList on each tap and
        // shows it in a popup whose item clicks go to CreditSeriesClickListener.
        XGUtils.hideSoftInputFromWindow(context, lvProductId);
        baoBaoCreditSeriesAdapter = new BaoBaoCreditSeriesAdapter(context, baoBaoProductDtoList);
        baoBaoCreditSeriesAdapter.refresh(baoBaoProductDtoList);
        PopupWindowUtil.initPopuWindow_1(context, "基金名称", NewBaobaoProductActivity.this, baoBaoCreditSeriesAdapter, CreditSeriesClickListener);
    }

    @OnClick(R.id.btnAddProduct)
    public void submit() {
        if (validate()) {
            InvestAddMonetaryProductDto investAddMonetaryProductDto = new InvestAddMonetaryProductDto();
            investAddMonetaryProductDto.setMonetaryProductId(selectedProductId);
            // The amount goes from text to double to BigDecimal, so "12.3" becomes BigDecimal 12.3
            // through Double's string form rather than the double's exact binary value.
            investAddMonetaryProductDto.setPurchaseCaptial(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())));
            investAddMonetaryProductDto.setMemo(EmojiFilter.filterEmoji(tvMemo.getText().toString()));
            dataLoader.processJsonObjectRequest(APIConstant.addNewMonetaryProduct, Utils.ConvertObjToMap(investAddMonetaryProductDto), APIType.addNewMonetaryProduct, true, "/0/invest/monetary/product", null);
        }
    }

    /**
     * Caps the amount while the field has focus; only afterTextChanged does any work.
     */
    class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end after every edit, including the capped rewrite below.
            tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            if (tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0) {
                double temp;
                // Text starting with a dot, such as ".5", is treated as 0 without parsing, so it
                // never triggers the cap.
                if (tvPurchaseAmount.getText().toString().startsWith(".")) {
                    temp = 0;
                } else {
                    temp = Double.valueOf(tvPurchaseAmount.getText().toString());
                }
                // Any value of 100000000 or more is replaced by 99999999.99. For example, typing
                // "123456789" gives 123456789, which is at least 100000000, so the field becomes
                // 99999999.99. setText runs this watcher again, but the new value is below the
                // cap, so it stops there.
                if (temp >= 100000000) {
                    tvPurchaseAmount.setText("99999999.99");
                }
            }
        }
    }

    @Override
    public void updateUI(String response, int type, boolean flag) throws Exception {
        switch (type) {
            case APIType.addNewMonetaryProduct:
                // Parsing comes first, so a reply that does not match InvestProductInfoDto throws
                // out of updateUI before any toast, handler call or navigation.
                InvestProductInfoDto investProductInfoDto = HttpUtil.JACKSON_MAPPER.readValue(response, new TypeReference<InvestProductInfoDto>() {
                });
                ZhugeSDK.getInstance().track(context, "1.10.4S宝宝记账加入");
                ToastUtil.getInstance().showSuccess(context, "添加成功");
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                //业务处理器
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onAddProduct(investProductInfoDto);
                    } catch (Exception ex) {
                    }
                }
                // Starts MainActivity and finishes this screen, so going back does not return to
                // the form.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Shared by every instance of this activity and filled outside this class; handlers stay
     * registered until they are removed from the list.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();
}
