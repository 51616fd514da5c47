/*
 * Maps guarantee codes 0, 1, 2 and 50 to Chinese display labels; the codes are plain ints and 3 to
 * 49 are unused.
 */
package com.weldato.xgassistant.common.type;

public class GuaranteeType {
    public final static int None = 0;
    public final static int RiskReserve = 1;
    public final static int ThirdGuarantee = 2;
    public final static int Monetary = 50;

    /**
     * Any code without a case, such as 3, yields an empty string rather than a placeholder, so
     * callers cannot tell an unknown code from a blank label.
     */
    public static String toDescription(int attr) {
        String result = "";
        switch (attr) {
            case GuaranteeType.None:
                result = "无担保";
                break;
            case GuaranteeType.RiskReserve:
                result = "风险准备金";
                break;
            case GuaranteeType.ThirdGuarantee:
                result = "第三方担保";
                break;
            case GuaranteeType.Monetary:
                result = "货币基金";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
}
