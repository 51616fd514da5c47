/*
 * Screen for building a custom investment mix: the user enters an amount, a monthly fixed expense
 * and a term in months, and picks a rate percent on a seekbar. initView sets the layout and opens
 * the cache that setViewStatus then reads to restore the last submitted values and attach the
 * listeners. The seekbar snaps the rate to multiples of 5 and, like the text watchers, keeps
 * tvResult at amount × rate / 100. MakeGroup validates the inputs, stores them back in the cache
 * and sends them, opening a result screen or a dialog depending on the reply.
 */
package com.weldato.xgassistant.activity.recommended;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.CustomizationRecommendInvestProductDto;
import com.weldato.xgassistant.model.response.RecommendInvestProductDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.ACache;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * 创建组合
 */
public class MakeGroupActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * point1 to point4 are markers that turn red once the seekbar passes 20, 40, 60 and 80
     * respectively.
     */
    @Bind(R.id.point1)
    View point1;
    @Bind(R.id.point2)
    View point2;
    @Bind(R.id.point3)
    View point3;
    @Bind(R.id.point4)
    View point4;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.tvPurchaseAmount)
    EditText tvPurchaseAmount;
    @Bind(R.id.tvMonth)
    EditText tvMonth;
    @Bind(R.id.tvCost)
    EditText tvCost;
    /**
     * Holds the rate as whole-percent text, for example "45", always a multiple of 5 when set from
     * the seekbar.
     */
    @Bind(R.id.tvRate)
    TextView tvRate;
    @Bind(R.id.tvResult)
    TextView tvResult;

    /**
     * Stores the last submitted amount, rate, month and expense under fixed keys; MakeGroup writes
     * them and setViewStatus reads them back.
     */
    private ACache mCache;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_makegroup);
        mCache = ACache.get(this);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("定制组合");
        // A maximum of 100 lets the progress value be read directly as a percent.
        seekbar.setMax(100);
        seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
        tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        tvMonth.addTextChangedListener(new EditTextWatcher());

        // If a cached value is missing or unparsable, the parse throws and the catch sets the rate
        // to 40. Fields set earlier in the block keep their values. An empty restored amount also
        // throws at the Double parse, so the rate falls back to 40 even when a rate was cached.
        try {
            tvPurchaseAmount.setText(mCache.getAsString("amount"));
            tvMonth.setText(mCache.getAsString("loanLifeMonth"));
            tvCost.setText(mCache.getAsString("fixedChargeAmount"));
            tvRate.setText(mCache.getAsString("currentAmountRate"));
            // setProgress fires the seekbar listener, which may rewrite tvRate: a cached "43"
            // becomes "45" once an amount is present.
            seekbar.setProgress(Integer.parseInt(mCache.getAsString("currentAmountRate")));
            tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim()) * Integer.parseInt(mCache.getAsString("currentAmountRate")) / 100.0));
        } catch (Exception e) {
            // A default of 40 percent; setProgress(40) leaves only point1 red.
            tvRate.setText("40");
            seekbar.setProgress(40);
        }
    }

    @OnClick(R.id.btnMakeGroup)
    void MakeGroup() {
        if (validate()) {
            // Records an analytics event before the request is sent.
            UmsAgent.onEvent(context, "tj_zh_schengchengzh");
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

            // Inputs are cached before the request, so they are restored next time even if the
            // call fails.
            mCache.put("amount", tvPurchaseAmount.getText().toString().trim());
            mCache.put("currentAmountRate", tvRate.getText().toString());
            mCache.put("loanLifeMonth", tvMonth.getText().toString().trim());
            mCache.put("fixedChargeAmount", tvCost.getText().toString().trim());


            CustomizationRecommendInvestProductDto dto = new CustomizationRecommendInvestProductDto();

            dto.setAmount(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim())));
            // Converts the percent to a fraction for the request: "45" becomes 0.45.
            dto.setCurrentAmountRate(BigDecimal.valueOf(Double.valueOf(tvRate.getText().toString()) / 100.0));
            dto.setFixedChargeAmount(BigDecimal.valueOf(Double.valueOf(tvCost.getText().toString().trim())));
            dto.setLoanLifeMonth(Integer.valueOf(tvMonth.getText().toString().trim()));

            appAction.makeCustomizationRecommendInvestProduct(dto,
                    new ActionCallbackListener<ApiResponse<RecommendInvestProductDto>>() {
                        @Override
                        public void onSuccess(ApiResponse<RecommendInvestProductDto> data) throws Exception {
                            // Only when showMessage returns true is the reply object used;
                            // otherwise it falls through to dismiss the progress.
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                if (data.getObj() != null) {
                                    Intent intent = new Intent(context, MakeGroupResultActivity.class);
                                    intent.putExtra("RecommendFragment", data.getObj());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_open, R.anim.activity_exit);
                                    // Finishing removes this screen, so Back from the result
                                    // screen does not return here.
                                    finish();
                                } else {
                                    DialogTool.createMakeGroupDialog(context);
                                }
                            }
                            // Reached on every success path, so the progress dialog is closed
                            // whether or not a result screen opened.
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

    /**
     * Checks the inputs in order and shows only the first failing warning. The last rule rejects
     * month × expense above the non-rate share of the amount. For example, 12 × 500 = 6000 exceeds
     * 10000 × (100 − 45) / 100 = 5500, so those inputs fail.
     */
    public boolean validate() {
        boolean valid = false;
        if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入投资金额");
        } else if (TextUtils.isEmpty(tvCost.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入月固定支出");
        } else if (TextUtils.isEmpty(tvMonth.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入投入期限");
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString()) < 100) {
            ToastUtil.getInstance().showWarning(context, "投资金额不能小于100");
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && !TextUtils.isEmpty(tvCost.getText().toString()) && !TextUtils.isEmpty(tvMonth.getText().toString())
                && (Double.valueOf(tvMonth.getText().toString()) * Double.valueOf(tvCost.getText().toString()) > Double.valueOf(tvPurchaseAmount.getText().toString()) * (100 - Double.valueOf(tvRate.getText().toString())) / 100)) {
            ToastUtil.getInstance().showWarning(context, "月固定支出x月份不能大于定期");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * One class serves both the amount and month fields; focus checks decide which field is
     * clamped, so values restored from the cache are never clamped.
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
            // Amounts of 1,000,000 or more are replaced with 999999. The setText call runs this
            // method again, which then stops because 999999 is below the limit.
            if (tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0 && NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText().toString()) >= 1000000) {
                tvPurchaseAmount.setText("999999");
                // Puts the cursor at the end after the text is replaced.
                tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            }
            // Recomputes the result on every edit of either field, so a changed month also
            // refreshes it.
            tvResult.setText(String.valueOf(NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText().toString()) * NumberUtil.StringconvertToInt(tvRate.getText().toString().trim()) / 100.0));

            // Caps the term at 48 months; the nested call sees 48, which is not greater than 48,
            // and stops.
            if (tvMonth.hasFocus() && tvMonth.getText().toString().length() > 0 && NumberUtil.StringconvertToDouble(tvMonth.getText().toString()) > 48) {
                tvMonth.setText("48");
                tvMonth.setSelection(tvMonth.getText().toString().length());
            }
        }
    }

    private class OnSeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each marker compares against its own threshold. At progress 50, point1 and point2
            // are red while point3 and point4 stay blue.
            if (progress > 20) {
                point1.setBackgroundResource(R.drawable.red_solid_circle);
            } else {
                point1.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            if (progress > 40) {
                point2.setBackgroundResource(R.drawable.red_solid_circle);
            } else {
                point2.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            if (progress > 60) {
                point3.setBackgroundResource(R.drawable.red_solid_circle);
            } else {
                point3.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            if (progress > 80) {
                point4.setBackgroundResource(R.drawable.red_solid_circle);
            } else {
                point4.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            // With an empty amount, tvRate is left unchanged while the thumb moves.
            if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString().trim())) {
                // round the rate to the nearest multiple of 5
                if ((progress % 5) >= 3) {
                    // Progress 43 gives 43 / 5 = 8, then 8 × 5 + 5 = 45. Progress 42 takes the
                    // other branch and gives 40.
                    tvRate.setText(String.valueOf((progress / 5) * 5 + 5));
                    tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim()) * ((progress / 5) * 5 + 5) / 100.0));
                } else {
                    tvRate.setText(String.valueOf((progress / 5) * 5));
                    tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim()) * ((progress / 5) * 5) / 100.0));
                }
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Moves the thumb to the same multiple of 5 shown in tvRate. The setProgress call
            // fires onProgressChanged again with that value. Progress 98 goes to 100, which is
            // still within the maximum.
            if ((seekBar.getProgress() % 5) >= 3) {
                seekBar.setProgress((seekBar.getProgress() / 5) * 5 + 5);
            } else {
                seekBar.setProgress((seekBar.getProgress() / 5) * 5);
            }
        }
    }

}
