/*
 * Shows the details of one invested product on an exit screen and lets the user delete it.
 * beforeInitView reads the product passed in the intent and creates the empty list adapter and the
 * DataLoader, and initView sets the layout. setViewStatus then relies on all of these and on the
 * bound views: it fills the header from the passed product and requests the full credit product
 * info. updateUI dispatches each response by request code: GET_PRODUCT is parsed and written into
 * the views by updateData, while DELETE_PRODUCT notifies every registered IProductOperation and
 * closes the screen.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.InvestmentRecoveryAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.dto.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.RoundImageViewByXfermode;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WangDaiExitActivity extends BaseActivity implements IDataLoader{


    /**
     * Starts with an empty list and receives the recovery entries only when updateData gets a
     * non-empty list.
     */
    private InvestmentRecoveryAdapter adapter;

    /**
     * Product read from the "ExitActivity" intent extra. When it is null, setViewStatus skips both
     * the header and the detail request.
     */
    private InvestProductInfoDto bean;

    /**
     * Static, so it is shared by every instance. On a successful delete each handler is called
     * with the intent's product, not with the parsed detail object.
     */
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();//删除只用

    /**
     * The delete request is sent only from the dialog's positive button. The product id is
     * appended both to the delete URL and to the path string passed as the last argument.
     */
    public void btnDelete(View v) {
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {

            @Override
            public void setPositiveButton(String content) {
                dataLoader.processDeleteJsonObjectRequest(APIConstant.deleteCreditProduct + bean.getInvestProductId(), null,
                        DELETE_PRODUCT,"/0/invest/credit/product/"+bean.getInvestProductId());
            }
        });
    }

    @Bind(R.id.list)
    CustomMeasureListView list;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.ivLogo)
    RoundImageViewByXfermode ivLogo;

    @Bind(R.id.btnLogo)
    Button btnLogo;

    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;

    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;

    @Bind(R.id.tvPurchaseCaptial)
    TextView tvPurchaseCaptial;

    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;

    @Bind(R.id.tvLoanLife)
    TextView tvLoanLife;

    @Bind(R.id.tvLoanLifeUnit)
    TextView tvLoanLifeUnit;

    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;

    @Bind(R.id.tvPurchaseTime)
    TextView tvPurchaseTime;

    @Bind(R.id.tvInterestPaymentM)
    TextView tvInterestPaymentM;

    @Bind(R.id.ivExitType)
    ImageView ivExitType;

    @Bind(R.id.tvInterestManagementFee)
    TextView tvInterestManagementFee;

    @Bind(R.id.tvRewardAnnualRevenueRate)
    TextView tvRewardAnnualRevenueRate;

    @Bind(R.id.tvMemo)
    TextView tvMemo;

    @Bind(R.id.lvBalance)
    LinearLayout lvBalance;

    @Bind(R.id.lvExit)
    LinearLayout lvExit;


    private DataLoader dataLoader;

    /**
     * Request codes come back as the type argument of updateUI, so the two values must stay
     * distinct.
     */
    private static final int GET_PRODUCT = 12;

    private static final int DELETE_PRODUCT = 13;



    @Override
    public void beforeInitView(){
        super.beforeInitView();


        // An empty list lets the ListView be given its adapter in setViewStatus before any data
        // has arrived.
        List<InvestCreditProductInfoDto.RecoverInfoListEntity> dataList = new ArrayList<InvestCreditProductInfoDto.RecoverInfoListEntity>();


        adapter = new InvestmentRecoveryAdapter(context, dataList);

        bean = getIntent().getParcelableExtra("ExitActivity");

        // The activity implements IDataLoader, and the responses it handles in updateUI are told
        // apart by the request codes used with this loader.
        dataLoader = new DataLoader(this,this);

    }

    @Override
    public void initView(){
        super.initView();
        setContentView(R.layout.activity_home_exit_credit);

    }

    @Override
    public void setViewStatus(){
        super.setViewStatus();

        tvTitle.setText("退出产品");

        btnAnnualRevenueRate.setTextColor(getResources().getColor(R.color.COLOR_TC2));
        btnAnnualRevenueRate.setBackgroundResource(R.drawable.gray_stroke_corners_circle_exit);

        // Both sections are hidden here, and nothing in this class shows them again.
        lvExit.setVisibility(View.GONE);
        lvBalance.setVisibility(View.GONE);
        list.setAdapter(adapter);

        if (bean != null) {

            // Customized products get no logo image and show the first character of the product
            // name on a button instead; for example, "Abc" shows "A". The name must be non-empty,
            // because subSequence(0, 1) throws on an empty string.
            if (bean.isCustomize()) {

                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {

                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);

                Netroid.getInstance(context).displayImage(bean.getLogoUrl(), ivLogo);

            }


            // The response arrives in updateUI with type GET_PRODUCT, and the same path pattern is
            // used in the delete request.
            dataLoader.processStringRequst(HttpUtil.getMemberInvestCreditProductinfoAddress(bean.getInvestProductId()),
                    GET_PRODUCT, true,"/0/invest/credit/product/" + bean.getInvestProductId(), null);


        }
    }


    /**
     * The parameter shadows the field of the same name and is the parsed detail object, not the
     * intent's product. A null argument leaves every view unchanged.
     */
    private void updateData(InvestCreditProductInfoDto bean) throws Exception {


        if (bean != null) {
            ivExitType.setBackgroundResource(BitmapUtil.getExitType_WangDai(bean.getExitType()));

            tvInvestProductName.setText(bean.getInvestProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getAnnualRevenueRate()));
            tvPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(bean.getPurchaseCaptial()));

            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getTotalInvestProfit()));

            tvPurchaseTime.setText(DateUtil.DisplayDate(bean.getPurchaseTime()));
            tvExpireDate.setText(DateUtil.DisplayDate(bean.getExpireDate()));

            // Loan life is shown in months when that value is positive, otherwise in days. For
            // example, months 3 shows "3" with the month unit, while months 0 and days 90 shows
            // "90" with the day unit.
            if (bean.getLoanLifeByMonth() > 0) {
                tvLoanLifeUnit.setText("个月");
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByMonth()));
            } else {
                tvLoanLifeUnit.setText("天");
                tvLoanLife.setText(String.valueOf(bean.getLoanLifeByDay()));
            }

            tvInterestPaymentM.setText(bean.getInterestPaymentM().getAlias());

            tvInterestManagementFee.setText(Utils.interestManagementFeeDispose(bean.getInterestManagementFee()));
            tvRewardAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getRewardAnnualRevenueRate()));
            tvMemo.setText(bean.getMemo());

            // A null or empty recovery list leaves whatever the adapter already holds.
            if (!ListUtils.isEmpty(bean.getRecoverInfoList())) {
                adapter.refresh(bean.getRecoverInfoList());
            }

        }
    }


    @Override
    public void updateUI(String content, int type,boolean isFormat) throws Exception {

        switch (type) {

            case GET_PRODUCT:


                // A parse failure propagates out of updateUI as an exception, so updateData is not
                // reached and the views keep their earlier contents.
                final InvestCreditProductInfoDto investCreditProductInfoDto = HttpUtil.JACKSON_MAPPER.readValue(content, InvestCreditProductInfoDto.class);

                updateData(investCreditProductInfoDto);


                break;
            case DELETE_PRODUCT:

                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");

                // Each handler's exception is swallowed, so one failing handler neither stops the
                // rest nor prevents the finish below.
                for(IProductOperation handler : productOperations){
                    try {
                        handler.onDeleteProduct(bean);
                    } catch (Exception e){

                    }
                }

                // The activity is closed only after every handler has been called.
                WangDaiExitActivity.this.finish();

                break;

        }
    }
}
