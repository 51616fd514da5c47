/*
 * Saves and restores the product filter settings in a private SharedPreferences file, so a filter
 * screen can be put back as it was left. Saving writes only what the DTO gives: a null field keeps
 * the stored value, an empty range bound removes the key, and reading falls back to fixed defaults
 * for any missing key. The platform id list is stored as a JSON object string and parsed back with
 * Gson. Like the other preference classes, it needs its static context set by a constructor call
 * first.
 */
package com.weldato.xgassistant.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.model.entity.MonitorPlatformIdDto;
import com.weldato.xgassistant.model.request.ProductChoseConfigerDto;

import java.lang.reflect.Type;

/**
 * Desc 产品筛选配置
 */
public class XgProductChoseConfigPreferences {

    /**
     * 产品筛选配置
     */
    private static final String ProductChoseConfig = "ProductChoseConfig";

    /**
     * 初始化APP后调用的上下文对象
     */
    private static Context mContext = null;

    public XgProductChoseConfigPreferences(Context context) {
        this.mContext = context;
    }

    public synchronized static XgProductChoseConfigPreferences getInstance() {
        return xgProductChoseConfigPreferences;
    }

    /**
     * Created at class load while the context is still null.
     */
    private static XgProductChoseConfigPreferences xgProductChoseConfigPreferences = new XgProductChoseConfigPreferences(mContext);


    /**
     * 保存配置数据（便于还原筛选器）
     *
     * @param productChoseConfigDto
     */
    public void saveProductChoseConfig(ProductChoseConfigerDto productChoseConfigDto) {
        SharedPreferences pref = mContext.getSharedPreferences(ProductChoseConfig, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (productChoseConfigDto.getPlatformIdList() != null) {
            // The list is wrapped under the key platformIdList so it can be parsed back as a
            // MonitorPlatformIdDto. For example, a list serialised as [a,b] is stored as
            // {"platformIdList":[a,b]}.
            String strPlatformIdList = "{\"platformIdList\":" + GsonUtil.getInstance().toJson(productChoseConfigDto.getPlatformIdList()) + "}";
            editor.putString("platformIdList", strPlatformIdList);
        }
        // Each bound has three cases: a non-empty value is stored, an empty one removes the key so
        // the default is read back, and null leaves the stored value.
        if (productChoseConfigDto.getAnnualRevenueRateStart() != null && productChoseConfigDto.getAnnualRevenueRateStart().length() > 0) {
            editor.putString("annualRevenueRateStart", productChoseConfigDto.getAnnualRevenueRateStart());
        } else if (productChoseConfigDto.getAnnualRevenueRateStart() != null) {
            editor.remove("annualRevenueRateStart");
        }
        if (productChoseConfigDto.getAnnualRevenueRateEnd() != null && productChoseConfigDto.getAnnualRevenueRateEnd().length() > 0) {
            editor.putString("annualRevenueRateEnd", productChoseConfigDto.getAnnualRevenueRateEnd());

        } else if (productChoseConfigDto.getAnnualRevenueRateEnd() != null) {
            editor.remove("annualRevenueRateEnd");
        }
        if (productChoseConfigDto.getLoanLifeByMontStart() != null && productChoseConfigDto.getLoanLifeByMontStart().length() > 0) {

            editor.putString("loanLifeByMontStart", productChoseConfigDto.getLoanLifeByMontStart());
        } else if (productChoseConfigDto.getLoanLifeByMontStart() != null) {
            editor.remove("loanLifeByMontStart");
        }
        if (productChoseConfigDto.getLoanLifeByMontEnd() != null && productChoseConfigDto.getLoanLifeByMontEnd().length() > 0) {
            editor.putString("loanLifeByMontEnd", productChoseConfigDto.getLoanLifeByMontEnd());
        } else if (productChoseConfigDto.getLoanLifeByMontEnd() != null) {
            editor.remove("loanLifeByMontEnd");
        }
        // Always written, so a saved false replaces an earlier true.
        editor.putBoolean("isHaveCurrentProduct", productChoseConfigDto.isHaveCurrentProduct());
        editor.apply();
    }

    /**
     * 取出产品筛选配置
     *
     * @return productChoseConfigerDto
     * @throws ClassCastException
     */
    public ProductChoseConfigerDto getProductChoseConfig() throws ClassCastException {

        ProductChoseConfigerDto productChoseConfigerDto = new ProductChoseConfigerDto();
        SharedPreferences pref = mContext
                .getSharedPreferences(ProductChoseConfig, Context.MODE_PRIVATE);


        // With no list saved, the default parses to an empty list rather than null.
        String strPlatformIdList = pref.getString(
                "platformIdList", "{\"platformIdList\":[]}");
        if (strPlatformIdList != null) {
            Type type = new TypeToken<MonitorPlatformIdDto>() {
            }.getType();
            MonitorPlatformIdDto monitorPlatformIdDto = GsonUtil.getInstance().fromJson(strPlatformIdList, type);
            productChoseConfigerDto.setPlatformIdList(monitorPlatformIdDto.getPlatformIdList());
        }

        // Defaults for missing keys are 0 to 30 for the rate and 0 to 48 for the month range. For
        // example, saving annualRevenueRateEnd as "" removes it, and it reads back as "30".
        productChoseConfigerDto.setAnnualRevenueRateStart(pref.getString("annualRevenueRateStart", "0"));
        productChoseConfigerDto.setAnnualRevenueRateEnd(pref.getString("annualRevenueRateEnd", "30"));
        productChoseConfigerDto.setLoanLifeByMontStart(pref.getString("loanLifeByMontStart", "0"));
        productChoseConfigerDto.setLoanLifeByMontEnd(pref.getString("loanLifeByMontEnd", "48"));
        productChoseConfigerDto.setHaveCurrentProduct(pref.getBoolean("isHaveCurrentProduct", false));

        return productChoseConfigerDto;
    }


    /**
     * After clearing, a read returns all the defaults, including an empty platform list and false
     * for isHaveCurrentProduct.
     */
    public void clear() {
        SharedPreferences pref = mContext.getSharedPreferences(ProductChoseConfig, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }
}
