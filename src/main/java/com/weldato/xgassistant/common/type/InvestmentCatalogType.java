/*
 * Integer codes for investment catalog kinds, with a nested helper that turns a code into its
 * Chinese display label. The constants are plain ints, so callers pass and store them as numbers
 * and call InvestmentCatalogTypeExtend.toDescription when a label is needed.
 */
package com.weldato.xgassistant.common.type;

public class InvestmentCatalogType {

    public static final int Unknown         = 0;    // 未知
    public static final int DingQi          = 1;    // 定期
    public static final int HuoQi           = 2;    // 活期
    public static final int MonetaryProduct = 3;    // 宝宝
    public static final int MyInvestor      = 4;    // 我的
    public static final int CreditProduct   = 5;    // 网贷

    public static class InvestmentCatalogTypeExtend {

        public static String toDescription(int investmentCatalogType) {
            String result;
            switch (investmentCatalogType) {
                case InvestmentCatalogType.DingQi:
                    result = "定期";
                    break;
                case InvestmentCatalogType.HuoQi:
                    result = "活期";
                    break;
                case InvestmentCatalogType.MonetaryProduct:
                    result = "宝宝";
                    break;
                case InvestmentCatalogType.MyInvestor:
                    result = "我的";
                    break;
                case InvestmentCatalogType.CreditProduct:
                    result = "网贷";
                    break;
                case InvestmentCatalogType.Unknown:
                // Unknown shares the default branch, so 0 and any code outside 1 to 5 (for example
                // 9 or -1) all yield "未知" instead of failing.
                default:
                    result = "未知";
                    break;
            }
            return result;
        }

    }

}
