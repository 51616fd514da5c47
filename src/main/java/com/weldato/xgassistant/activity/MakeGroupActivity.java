/*
 * Screen where the user enters an investment amount, a monthly fixed expense and a term in months,
 * and picks a percentage on a seek bar. The amount times that percentage over 100 is shown live.
 * Last-submitted inputs are restored from ACache when the views are set up. On the make-group
 * click the inputs are validated, saved back to the cache and sent as a request. updateUI then
 * receives the parsed response and either opens the result screen or shows a dialog.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.CustomizationRecommendInvestProductDto;
import com.weldato.xgassistant.dto.response.RecommendInvestProductDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.ACache;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;

import org.codehaus.jackson.type.TypeReference;

/**
 * 定制组合页面
 */
public class MakeGroupActivity  extends BaseActivity implements IDataLoader {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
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
    @Bind(R.id.tvRate)
    TextView tvRate;
    @Bind(R.id.tvResult)
    TextView tvResult;
    /**
     * Built with this activity as its callback, so request results come back through updateUI.
     */
    private DataLoader dataLoader;
    /**
     * Holds the last submitted inputs under "amount", "currentAmountRate", "loanLifeMonth" and
     * "fixedChargeAmount"; MakeGroup writes them and setViewStatus reads them.
     */
    private  ACache mCache;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_makegroup);
        dataLoader = new DataLoader(context,this);
        mCache = ACache.get(this);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("定制组合");
        // With a maximum of 100, the progress value is used directly as the percentage shown in
        // tvRate.
        seekbar.setMax(100);
        seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
        // The same watcher class serves both fields and uses focus to decide which field's limits
        // to apply.
        tvPurchaseAmount.addTextChangedListener(new  EditTextWatcher());
        tvMonth.addTextChangedListener(new  EditTextWatcher());
///////////////////////////////////////////////软键盘自动弹出设置/////////////////////////////////
        tvPurchaseAmount.setFocusable(true);
        tvPurchaseAmount.setFocusableInTouchMode(true);
        // Clearing and then requesting focus puts the cursor in the amount field so the forced
        // soft keyboard opens on it.
        tvPurchaseAmount.clearFocus();
        tvPurchaseAmount.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvPurchaseAmount, InputMethodManager.SHOW_FORCED);
//////////////////////////////////////////////////////////////////////////////////////////////
        try{
            // Fields set before an exception keep their restored values. A missing or non-numeric
            // cached rate jumps to the fallback. Example: cached amount "1000" and rate "40" give
            // a result of 1000*40/100 = 400.0.
            tvPurchaseAmount.setText(mCache.getAsString("amount"));
            tvMonth.setText(mCache.getAsString("loanLifeMonth"));
            tvCost.setText(mCache.getAsString("fixedChargeAmount"));
            tvRate.setText(mCache.getAsString("currentAmountRate"));
            // setProgress fires onProgressChanged, which rewrites tvRate and tvResult snapped to a
            // multiple of 5 when the amount is not empty.
            seekbar.setProgress(Integer.parseInt(mCache.getAsString("currentAmountRate")));
            tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim()) * Integer.parseInt(mCache.getAsString("currentAmountRate")) / 100));
        }catch (Exception e){
            // Default of 40 percent when nothing usable is cached.
            tvRate.setText("40");
            seekbar.setProgress(40);
        }

    }
    @Override
    public void updateUI(String result,int resultCode,boolean succ) throws Exception {
        switch (resultCode) {
            case   APIType.makeCustomizationRecommendInvestProduct:{
                // Parses the JSON response with the shared Jackson mapper.
                RecommendInvestProductDto structure = HttpUtil.JACKSON_MAPPER.readValue(result, new TypeReference<RecommendInvestProductDto>() {});
                if (structure!=null){
                    Intent intent = new Intent(context,MakeGroupResultActivity.class);
                    intent.putExtra("RecommendFragment", structure);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_exit);
                    // The result screen replaces this one, so going back does not return here.
                    finish();
                }else{
                    // A null parse result shows a dialog and keeps the user on this screen.
                    DialogTool.createMakeGroupDialog(context);
                }
                break;
            }
            default:break;
        }
    }
    @OnClick(R.id.btnMakeGroup)
    void  MakeGroup(){

        if (validate()){
            ZhugeSDK.getInstance().track(context, "5.3.1B生成组合");

            // The inputs are cached before the request is sent, so they are refilled next time
            // even if the request does not succeed.
            mCache.put("amount",tvPurchaseAmount.getText().toString().trim());
            mCache.put("currentAmountRate",tvRate.getText().toString());
            mCache.put("loanLifeMonth",tvMonth.getText().toString().trim());
            mCache.put("fixedChargeAmount",tvCost.getText().toString().trim());

            CustomizationRecommendInvestProductDto paramsModel = new CustomizationRecommendInvestProductDto();
            paramsModel.setAmount(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim())));
            // The percentage is sent as a fraction, e.g. "40" becomes 0.4.
            paramsModel.setCurrentAmountRate(BigDecimal.valueOf(Double.valueOf(tvRate.getText().toString()) / 100));
            paramsModel.setFixedChargeAmount(BigDecimal.valueOf(Double.valueOf(tvCost.getText().toString().trim())));
            paramsModel.setLoanLifeMonth(Integer.valueOf(tvMonth.getText().toString().trim()));
            // The response comes back to updateUI under the same APIType value.
            dataLoader.processJsonObjectRequest(APIConstant.makeCustomizationRecommendInvestProduct, Utils.ConvertObjToMap(paramsModel), APIType.makeCustomizationRecommendInvestProduct, true,"/0/product/recommend/customization",null);
        }
    }

    /**
     * Checks the rules in order and shows only the first failing warning. It returns true only if
     * every check passes. The last rule requires months times monthly expense to not exceed
     * amount*(100-rate)/100. Example: amount 1000, rate 40, 12 months at 60 gives 720 > 600, which
     * is rejected; at 50 it gives 600, which is accepted.
     */
    public  boolean validate(){
        boolean valid = false;
        if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString().trim())){
            ToastUtil.getInstance().showWarning(context, "请输入投资金额");
        }else if (TextUtils.isEmpty(tvCost.getText().toString().trim())){
            ToastUtil.getInstance().showWarning(context, "请输入月固定支出");
        }else if (TextUtils.isEmpty(tvMonth.getText().toString().trim())){
            ToastUtil.getInstance().showWarning(context, "请输入投入期限");
        }else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString())<100){
            ToastUtil.getInstance().showWarning(context, "投资金额不能小于100");
        }else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && !TextUtils.isEmpty(tvCost.getText().toString()) && !TextUtils.isEmpty(tvMonth.getText().toString())
                && (Double.valueOf(tvMonth.getText().toString())*Double.valueOf(tvCost.getText().toString())>(Double.valueOf(tvPurchaseAmount.getText().toString()) *(100- Double.valueOf(tvRate.getText().toString())))/100)){
            ToastUtil.getInstance().showWarning(context, "月固定支出x月份不能大于定期");
        }else {
            valid = true;
        }
        return valid;
    }

    /**
     * 金额输入过程中数据过滤
     */
    class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        /**
         * Runs after every edit of either field: it keeps the cursor at the end of the amount,
         * applies the caps and refreshes tvResult.
         */
        @Override
        public void afterTextChanged(Editable s) {
            tvPurchaseAmount.setSelection(tvPurchaseAmount.getText().toString().length());
            if(tvPurchaseAmount.hasFocus()) {
                if(tvPurchaseAmount.getText().toString().length() > 0) {
                    // Text starting with "." is treated as 0 rather than parsed.
                    double amount = tvPurchaseAmount.getText().toString().startsWith(".") ? 0 : Double.valueOf(tvPurchaseAmount.getText().toString());
                    if (amount >= 1000000) {
                        // setText re-enters this watcher, which then sees 999999 below the limit
                        // and stops.
                        tvPurchaseAmount.setText("999999");
                    }
                }
            }
            // An empty amount counts as 0. Example: amount 2500 at rate 35 gives 2500*35/100 =
            // 875.0.
            tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim().equals("") ?"0":tvPurchaseAmount.getText().toString().trim())*Integer.parseInt(tvRate.getText().toString().trim())/100));

            // The term is capped at 48 months, but only while the month field has focus.
            if (tvMonth.hasFocus() && tvMonth.getText().toString().length()>0 &&Double.valueOf(tvMonth.getText().toString())>48){
                tvMonth.setText("48");
            }

        }
    }

    /**
     * Colours the four point markers by threshold and shows the rate and result rounded to a
     * multiple of 5.
     */
    private class OnSeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each marker turns red once progress passes its threshold of 20, 40, 60 or 80.
            // Example: progress 55 makes point1 and point2 red and leaves point3 and point4 blue.
            if (progress>20){
                point1.setBackgroundResource(R.drawable.red_solid_circle);
            }else{
                point1.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            if (progress>40){
                point2.setBackgroundResource(R.drawable.red_solid_circle);
            }else{
                point2.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            if (progress>60){
                point3.setBackgroundResource(R.drawable.red_solid_circle);
            }else{
                point3.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            if (progress>80){
                point4.setBackgroundResource(R.drawable.red_solid_circle);
            }else{
                point4.setBackgroundResource(R.drawable.blue_solid_circle);
            }
            // With an empty amount, tvRate keeps its previous value while the thumb moves.
            if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString().trim())) {
                // Rounds to the nearest multiple of 5, with remainders of 3 or 4 rounding up: 43
                // becomes 45 and 42 becomes 40.
                if (progress % 5 >= 3) {
                    tvRate.setText(String.valueOf(progress / 5 * 5 + 5));
                    tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim()) * (progress / 5 * 5 + 5) / 100));
                } else {
                    tvRate.setText(String.valueOf(progress / 5 * 5));
                    tvResult.setText(String.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString().trim()) * (progress / 5 * 5) / 100));
                }
            }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Applies the same rounding to the thumb itself on release. This setProgress calls
            // onProgressChanged again with the snapped value.
            if (seekBar.getProgress()%5 >= 3){
              seekBar.setProgress(seekBar.getProgress() / 5 * 5 +5);
            }else{
              seekBar.setProgress(seekBar.getProgress() / 5 * 5);
            }
        }
    }

}
