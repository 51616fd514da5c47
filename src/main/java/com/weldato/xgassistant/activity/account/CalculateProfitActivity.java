/*
 * Collects the inputs of an investment profit calculation, checks them and hands them to
 * CalculateProfitResultActivity. setViewStatus wires the focus and text watchers and sets the
 * start date to today. Picking a repayment type from the bottom popup stores its id in
 * InterestPaymentTypeId and shows or hides the month and day period rows. btnCalculate runs
 * validate, then getCaptialRecoveryRateInput turns the field texts into a CaptialRecoveryRateInput
 * using that same id. The day row's visibility is shared state, since validate reads it to decide
 * whether a day-only period counts.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.InterestPaymentType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.dto.CaptialRecoveryRateInput;
import com.weldato.xgassistant.dto.InterestPaymentDateType;
import com.weldato.xgassistant.interfacecallback.IDatePickerOperation;
import com.weldato.xgassistant.utils.DatePickerTool;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收益计算器
 *
 **/
public class CalculateProfitActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.tvInterestPaymentTypes)
    TextView tvInterestPaymentTypes;
    @Bind(R.id.tvEstablishmentDate)
    TextView tvEstablishmentDate;
    @Bind(R.id.edtPurchaseAmount)
    EditText edtPurchaseAmount;
    @Bind(R.id.edtAnnualRevenueRate)
    EditText edtAnnualRevenueRate;
    @Bind(R.id.edtLoanLifeByMonth)
    EditText edtLoanLifeByMonth;
    @Bind(R.id.edtLoanLifeByDay)
    EditText edtLoanLifeByDay;
    @Bind(R.id.edtInterestManagementFee)
    EditText edtInterestManagementFee;

    @Bind(R.id.rvInterestPaymentTypes)
    RelativeLayout rvInterestPaymentTypes;

    @Bind(R.id.lvLoanMonth)
    LinearLayout lvLoanMonth;
    @Bind(R.id.lvLoanDay)
    LinearLayout lvLoanDay;

    /**
     * Created on the first popup request and kept, so later requests reuse the same window.
     */
    private PopupWindow popInterestPaymentTypes;
    /**
     * Repayment type names from R.array.paymentTypes; popup list positions index straight into
     * this array.
     */
    private String[] strInterestPaymentTypes;

    /**
     * Id of the chosen repayment type, 0 until a popup item is clicked; validate tells whether a
     * choice was made from the label text, not from this value.
     */
    private int InterestPaymentTypeId;

    private final static int  maxAmountLength = 9;
    private DatePickerTool datePickerTool;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_profit_calculator);
        // Loaded here so it is ready before the popup or its click listener reads it.
        strInterestPaymentTypes = getResources().getStringArray(R.array.paymentTypes);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();

        tvTitle.setText(getResources().getString(R.string.CalculateProfit));
        /**
         *焦点监听
         */
        edtPurchaseAmount.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
        edtAnnualRevenueRate.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
        edtLoanLifeByMonth.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
        edtLoanLifeByDay.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
        edtInterestManagementFee.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);

        /**
         * 设置数值格式监控
         */
        edtPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        // Each field gets its own watcher instance, but every instance checks all fields by focus,
        // so it acts only on the field being typed in.
        edtLoanLifeByDay.addTextChangedListener(new EditTextWatcher());
        edtLoanLifeByMonth.addTextChangedListener(new EditTextWatcher());
        edtInterestManagementFee.addTextChangedListener(new EditTextWatcher());
        edtAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());

        // Gives the start-date label a parseable default, since getCaptialRecoveryRateInput parses
        // this text as the value date.
        tvEstablishmentDate.setText(DateUtil.getCurrDate());

        //初始化日期控件
        datePickerTool = new DatePickerTool();

    }

    /**
     * 弹出日期控件
     */
    @OnClick(R.id.rvEstablishmentDate)
    void DatePicker(){
        // Passes tvEstablishmentDate to the picker tool; the callback here only closes the dialog,
        // and the chosen date is read back later from that label's text.
        datePickerTool.dateTimePicKDialog(context,this, tvEstablishmentDate,
                "起息日期", new IDatePickerOperation() {
                    @Override
                    public void setPositiveButton(String date) {
                        datePickerTool.dismiss();
                    }

                });
    }

    /**
     * 获得年化收益率参数对象
     */
    private CaptialRecoveryRateInput getCaptialRecoveryRateInput() {
        // Reads every field as text, so validate must pass first. Integer.parseInt and
        // Double.parseDouble throw NumberFormatException on text they cannot read.
        CaptialRecoveryRateInput inputField = new CaptialRecoveryRateInput();
        // Maps the stored id to the dto enum and then to a period category, the same lookup
        // showDisplayDateType uses to choose which rows to show.
        int type = InterestPaymentDateType.getPaymentDateType(com.weldato.xgassistant.dto.InterestPaymentType.transformEnum(InterestPaymentTypeId));
        switch (type) {
            case InterestPaymentDateType.ONLY_MONTH:
                // Assumes the month field holds an integer; validate() rejects it empty.
                inputField.setDurationMonth(Integer.parseInt(edtLoanLifeByMonth.getText().toString().trim()));
                break;
            case InterestPaymentDateType.MONTH_AND_DAY:
                // Month wins when both fields are filled. The watcher clears one field when the
                // other is typed into, so normally only one holds text.
                if (edtLoanLifeByMonth.getText().length() <= 0) {
                    inputField.setDurationDay(Integer.parseInt(edtLoanLifeByDay.getText().toString().trim()));
                } else {
                    inputField.setDurationMonth(Integer.parseInt(edtLoanLifeByMonth.getText().toString().trim()));
                }
                break;
            case InterestPaymentDateType.THREE_MONTH: {
                // In this case the month field holds quarters, so 4 entered becomes 12 months; the
                // SIX_MONTH case does the same with half-years, so 4 becomes 24.
                int countMonth = Integer.parseInt(edtLoanLifeByMonth.getText().toString().trim()) * 3;
                inputField.setDurationMonth(countMonth);
            }
            break;
            case InterestPaymentDateType.SIX_MONTH: {
                int countMonth = Integer.parseInt(edtLoanLifeByMonth.getText().toString().trim()) * 6;
                inputField.setDurationMonth(countMonth);
            }
            break;
            default:
                break;
        }

        // On a ParseException the value date is not set, and the input object is still returned.
        try {
            inputField.setValueDate(DateUtil.stringToDate(tvEstablishmentDate.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        inputField.setExitDate(null);
        //管理费
        double temp = Double.parseDouble(edtInterestManagementFee.getText().toString().trim().equals("") ? "0" : edtInterestManagementFee.getText().toString().trim());
        temp = temp / 100;
        BigDecimal interestManagementFee = new BigDecimal(temp);
        inputField.setInterestManagementFee(interestManagementFee);

        //年化收益率
        temp = Double.parseDouble(edtAnnualRevenueRate.getText().toString().trim());
        temp = temp / 100;
        BigDecimal annualRevenueRate = new BigDecimal(temp);
        inputField.setAnnualRevenueRate(annualRevenueRate);
        inputField.setInterestPayment(com.weldato.xgassistant.dto.InterestPaymentType.transformEnum(InterestPaymentTypeId));
        return inputField;
    }

    public void btnCalculate(View v) {
        //隐藏软键盘
        XGUtils.hideSoftInputFromWindow(context, v);
        // validate shows its own warning when it fails, so this method does nothing more in that
        // case.
        if (validate()) {
            Intent intent = new Intent(this, CalculateProfitResultActivity.class);
            Bundle bundle = new Bundle();
            // The amount goes as a raw string beside the serialized input; the result activity
            // receives both under these two keys.
            bundle.putString("purchaseAmount", edtPurchaseAmount.getText().toString().trim());
            bundle.putSerializable("inputField", getCaptialRecoveryRateInput());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    private boolean validate() {
        // Checks run in order: the first one that fails shows a single warning and leaves the
        // result false, and only the last branches set it true.
        boolean trueOrFalse = false;
        if (TextUtils.isEmpty(edtAnnualRevenueRate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入年化收益");
        } else if (!Utils.isCorrectNumber(edtAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益");
        } else if (TextUtils.isEmpty(edtLoanLifeByMonth.getText().toString()) && (TextUtils.isEmpty(edtLoanLifeByDay.getText().toString()) || lvLoanDay.getVisibility() != View.VISIBLE)) {
            ToastUtil.getInstance().showWarning(context, "请输入产品期限");
        } else if (TextUtils.isEmpty(edtPurchaseAmount.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入投资金额");
        } else if (!Utils.isCorrectNumber(edtPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的投资金额");
        } else if (tvInterestPaymentTypes.getText().toString().equals("请选择还款方式")) {
            ToastUtil.getInstance().showWarning(context, "请选择还款方式");
        } else if (!(TextUtils.isEmpty(edtInterestManagementFee.getText().toString().trim()))) {
            if (!Utils.isCorrectNumber(edtInterestManagementFee.getText().toString().trim())) {
                ToastUtil.getInstance().showWarning(context, "请输入正确的利息管理费");
            } else {
                trueOrFalse = true;
            }
        } else {
            trueOrFalse = true;
        }
        return trueOrFalse;
    }

    @OnClick(R.id.rvInterestPaymentTypes)
    void showInterestPaymentTypes() {
        XGUtils.hideSoftInputFromWindow(context, rvInterestPaymentTypes);
        initInterestPaymentTypesPopuWindow();
    }

    private void initInterestPaymentTypesPopuWindow() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);

        if (popInterestPaymentTypes == null) {
            popInterestPaymentTypes = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.y568));
        }

         tvTitle = (TextView) contentView.findViewById(R.id.text);
         tvTitle.setText("还款方式");
         ListView listView = (ListView) contentView.findViewById(R.id.list);

        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popInterestPaymentTypes.setTouchable(true);
        popInterestPaymentTypes.setFocusable(true);
        // A non-null background together with outside touch lets a tap outside the popup close it,
        // which then fires the dismiss listener.
        popInterestPaymentTypes.setBackgroundDrawable(new BitmapDrawable());
        popInterestPaymentTypes.setOutsideTouchable(true);
        popInterestPaymentTypes.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popInterestPaymentTypes.update();
        popInterestPaymentTypes.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        listView.setOnItemClickListener(clickListener);
        // Wraps each type name in a map under the key "data", which SimpleAdapter maps to
        // R.id.text1 in each row. The order follows strInterestPaymentTypes, so list positions
        // line up with it.
        List<HashMap<String, String>> data = new ArrayList<>();
        for (String i : strInterestPaymentTypes) {
            HashMap<String, String> map = new HashMap<>();
            map.put("data", i);
            data.add(map);
        }

        SimpleAdapter simple = new SimpleAdapter(this, data, R.layout.layout_popup_item, new String[]{"data"}, new int[]{R.id.text1});
        listView.setAdapter(simple);
    }


    /**
     * Position indexes strInterestPaymentTypes because the adapter was built from that array in
     * order.
     */
    AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            tvInterestPaymentTypes.setTextColor(getResources().getColor(R.color.COLOR_TC4));
            tvInterestPaymentTypes.setText(strInterestPaymentTypes[position]);
            // Looks the id up by display name, so the names in the array must be ones that lookup
            // knows.
            InterestPaymentTypeId = InterestPaymentType.getInterestPaymentTypeIdByString(strInterestPaymentTypes[position]);
            popInterestPaymentTypes.dismiss();
            // Must come after the id is set, since it reads InterestPaymentTypeId.
            showDisplayDateType();
        }
    };


    /**
     * 日期显示选择
     */
    private void showDisplayDateType() {
        // Row visibility set here feeds validate and the period parsing in
        // getCaptialRecoveryRateInput, and tvMonth switches the unit label to month, quarter or
        // half-year. Only MONTH_AND_DAY shows the day row; an unknown category leaves the rows as
        // they were.
        int type = InterestPaymentDateType.getPaymentDateType(com.weldato.xgassistant.dto.InterestPaymentType.transformEnum(InterestPaymentTypeId));
        switch (type) {
            case InterestPaymentDateType.ONLY_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("月/");
                break;
            case InterestPaymentDateType.MONTH_AND_DAY:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.VISIBLE);
                tvMonth.setText("月/");
                break;
            case InterestPaymentDateType.THREE_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("季/");
                break;
            case InterestPaymentDateType.SIX_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("半年/");
                break;
            default:
                break;
        }

    }


    /**
     * EditText 输入监听事件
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

            //产品期限：天
            if (edtLoanLifeByDay.hasFocus()&&edtLoanLifeByMonth.getText().toString().length()>0) {
                edtLoanLifeByMonth.setText("");
            }

            //产品期限：月
            if (edtLoanLifeByMonth.hasFocus()&&edtLoanLifeByDay.getText().toString().length()>0) {
                edtLoanLifeByDay.setText("");
            }

            //利息管理费
            if(edtInterestManagementFee.hasFocus()&&edtInterestManagementFee.getText().toString().length()>0){
                double temp = NumberUtil.StringconvertToDouble(edtInterestManagementFee.getText().toString());
                // Caps the fee below 100 percent: entering 150 becomes 99.99, and the cursor moves
                // to the end of the new text.
                if (temp >= 100) {
                    edtInterestManagementFee.setText("99.99");
                    //让光标停留在最后的位置
                    edtInterestManagementFee.setSelection(edtInterestManagementFee.getText().toString().length());
                }
            }

            //年华率
            if(edtAnnualRevenueRate.hasFocus()&&edtAnnualRevenueRate.getText().toString().length()>0){
                double temp = NumberUtil.StringconvertToDouble(edtAnnualRevenueRate.getText().toString());
                if (temp >= 100) {
                    edtAnnualRevenueRate.setText("99.99");
                    edtAnnualRevenueRate.setSelection(edtAnnualRevenueRate.getText().toString().length());
                }
            }

            //投资金额
            if(edtPurchaseAmount.hasFocus()&&edtPurchaseAmount.getText().toString().length()>0){
                double temp = NumberUtil.StringconvertToDouble(edtPurchaseAmount.getText().toString());
                // Amounts above 1000000000 are replaced with 999999999; exactly 1000000000 stays
                // as typed.
                if (temp > 1000000000) {
                    edtPurchaseAmount.setText("999999999");
                    edtPurchaseAmount.setSelection(edtPurchaseAmount.getText().toString().length());
                }
            }
        }


    }

}
