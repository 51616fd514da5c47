/*
 * Records a new monetary product purchase: the intent supplies the product list and the
 * preselected product, the user picks a product from a popup and types an amount and memo, and
 * submit validates, builds an InvestAddMonetaryProductDto and sends it through appAction. On
 * success every registered IProductOperation is told of the new product, then MainActivity is
 * started and this screen closes. The intent must be read before beforeInitView builds the adapter
 * from the list, and the layout must be set in initView before setViewStatus touches the bound
 * views. A TextWatcher keeps the amount to two decimals and below 100000000.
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
import com.weldato.xgassistant.adapter.BaoBaoCreditSeriesAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.request.InvestAddMonetaryProductDto;
import com.weldato.xgassistant.model.response.BaoBaoProductDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMonetaryProductActivity extends BaseActivity {

    /**
     * Static, so the registered handlers are shared across every instance and outlive this screen;
     * submit notifies all of them after a successful add.
     */
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();

    private String strCreditSeries;
    private String strPlatformName;

    private List<BaoBaoProductDto> baoBaoProductDtoList;
    private int selectedProductId;

    private BaoBaoCreditSeriesAdapter baoBaoCreditSeriesAdapter;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvPlatformId)
    TextView tvPlatformId;
    @Bind(R.id.tvProductId)
    TextView tvProductId;
    @Bind(R.id.tvPurchaseAmount)
    EditText tvPurchaseAmount;
    @Bind(R.id.tvMemo)
    EditText tvMemo;
    @Bind(R.id.lvProductId)
    LinearLayout lvProductId;
    @Bind(R.id.lvPlatformId)
    LinearLayout lvPlatformId;


    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);

        // Unchecked cast of the serialized extra; the result is null when the extra is missing,
        // and the adapter is then built from null.
        baoBaoProductDtoList = (List<BaoBaoProductDto>) intent.getSerializableExtra("MonetaryProductDtoList");

        // Defaults to 0 when no product id was passed; submit sends this id unless the popup
        // selection replaces it.
        selectedProductId = intent.getIntExtra("MonetaryProductId", 0);
        strCreditSeries = intent.getStringExtra("MonetaryProductName");
        strPlatformName = intent.getStringExtra("MonetaryPlatformName");
    }

    @Override
    public void beforeInitView(){
        super.beforeInitView();
        baoBaoCreditSeriesAdapter = new BaoBaoCreditSeriesAdapter(context, baoBaoProductDtoList);
    }

    @Override
    public void initView(){
        super.initView();
        setContentView(R.layout.activity_combine_add_monetary);
    }

    @Override
    public void setViewStatus(){
        super.setViewStatus();

        tvTitle.setText("宝宝记账");
        tvPlatformId.setText(strPlatformName);
        tvProductId.setText(strCreditSeries);

        // The watcher trims decimals and caps the value on each edit of the amount field.
        tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());

        tvPurchaseAmount.clearFocus();
        // Clearing then requesting focus leaves the cursor in the amount field when the screen
        // opens.
        tvPurchaseAmount.requestFocus();
    }

    @OnClick(R.id.lvPlatformId)
    public void setSelectedPlatformId(){
        XGUtils.hideSoftInputFromWindow(context, lvPlatformId);

        // Choosing a platform closes this screen rather than opening a chooser here.
        finish();
    }

    @OnClick(R.id.lvProductId)
    public void setSelectedProductId(){
        XGUtils.hideSoftInputFromWindow(context, lvProductId);
        // The popup lists the adapter's products; CreditSeriesClickListener handles the pick.
        PopupWindowUtil.initPopuWindow_1(context, "基金名称", this, baoBaoCreditSeriesAdapter, CreditSeriesClickListener);
    }

    @OnClick(R.id.btnAddProduct)
    public void submit(){
        // Nothing is sent when validate fails; it has already shown a warning.
        if (validate()) {
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

            InvestAddMonetaryProductDto investAddMonetaryProductDto = new InvestAddMonetaryProductDto();
            investAddMonetaryProductDto.setMonetaryProductId(selectedProductId);
            investAddMonetaryProductDto.setPurchaseCaptial(NumberUtil.StringconvertToBigDecimal(tvPurchaseAmount.getText().toString()));
            // Emoji are stripped from the memo before it is sent.
            investAddMonetaryProductDto.setMemo(EmojiFilter.filterEmoji(tvMemo.getText().toString()));

            appAction.addNewMonetaryProduct(investAddMonetaryProductDto, new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {

                @Override
                public void onSuccess(ApiResponse<InvestProductInfoDto> data) throws Exception {
                    // The add is treated as successful only when showMessage returns true for the
                    // return code and message.
                    if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())){
                        ToastUtil.getInstance().showSuccess(context, "添加成功");
                        for (IProductOperation handler : productOperations){
                            // An exception from one handler is ignored so the remaining handlers
                            // still run.
                            try{
                                handler.onAddProduct(data.getObj());
                            }catch (Exception e) {
                            }
                        }

                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);

                        finish();
                    }

                    // Reached on both branches, so the progress dialog closes even after finish.
                    CustomProgress.getInstance(context).dismiss();
                }

                @Override
                public void onFailure(int errorCode) {
                    // The progress dialog is dismissed before the error is shown.
                    CustomProgress.getInstance(context).dismiss();
                    ResponseMessageType.showError(context,errorCode);
                }

            });
        }
    }

    /**
     *  输入校验
     * */
    public boolean validate(){
        boolean valid = true;

        // Checks run in order and stop at the first failure: empty text, then a text
        // Utils.isCorrectNumber rejects, then a value below 0.01; for example "0.00" passes the
        // first two and fails the third.
        if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入存续金额");
            valid = false;
        } else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的存续金额");
            valid = false;
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "存续金额不能小于0.01");
            valid = false;
        }

        return valid;
    }

    AdapterView.OnItemClickListener CreditSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row id, not the position, selects the adapter item.
            BaoBaoProductDto baoBaoProductDto = baoBaoCreditSeriesAdapter.getItem((int)id);
            tvProductId.setText(baoBaoProductDto.getProductName());
            // Replaces the id taken from the intent, so submit sends the product picked here.
            selectedProductId = baoBaoProductDto.getId();
            PopupWindowUtil.dismiss();
        }
    };

    class EditTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: "12.345" has the dot at 2 and 6-2-1 = 3 digits after it, so delete(5, 6)
            // removes the third decimal and leaves "12.34". A leading dot (posDot 0) is not
            // trimmed.
            int posDot = s.toString().indexOf(".");
            if (posDot > 0 && s.toString().length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }

            // Only while the field has focus: a value of 100000000 or more becomes "99999999.99"
            // with the cursor at the end; setText calls this method again, but the new value is
            // below the limit, so it does not loop.
            if(tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0 && NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText().toString()) >= 100000000 ){
                tvPurchaseAmount.setText("99999999.99");
                tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            }
        }
    }
}
