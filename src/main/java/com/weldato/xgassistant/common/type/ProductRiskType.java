/*
 * Risk-type codes 0, 1, 2 and 50, with the same values as GuaranteeType, plus three nested
 * converters that turn a code into a Chinese label. The three share one switch shape and differ
 * only in wording: toDescription gives short labels, toDescription_2 longer ones, and
 * toDescription_1 changes the DSFDB and Monetary wording further. Each returns 未知 for any code
 * outside the four, whereas GuaranteeType returns an empty string.
 */
package com.weldato.xgassistant.common.type;

public class ProductRiskType {
    public final static int None =0;
    public final static int FXZBJ =1;
    public final static int DSFDB =2;
    public final static int Monetary = 50;

    public static class ProductRiskTypeExtend {
        /**
         * Shortest wording of the three; a code such as 3 falls through to the default label.
         */
        public static String toDescription(int attr) {
            String result = "";
            switch (attr) {
                case ProductRiskType.None:
                    result = "无担保";
                    break;
                case ProductRiskType.FXZBJ:
                    result = "准备金";
                    break;
                case ProductRiskType.DSFDB:
                    result = "第三方";
                    break;
                case ProductRiskType.Monetary:
                    result = "货币基金";
                    break;
                default:
                    result = "未知";
                    break;
            }
            return result;
        }
        /**
         * Same cases as toDescription, but FXZBJ and DSFDB get fuller labels; the Monetary label
         * is unchanged.
         */
        public static String toDescription_2(int attr)
        {
            String result = "";
            switch (attr)
            {
                case ProductRiskType.None:
                    result = "无担保";
                    break;
                case ProductRiskType.FXZBJ:
                    result = "风险准备金担保";
                    break;
                case ProductRiskType.DSFDB:
                    result = "第三方担保";
                    break;
                case ProductRiskType.Monetary:
                    result="货币基金";
                    break;
                default:
                    result = "未知";
                    break;
            }
            return result;
        }


        /**
         * None's label matches the other two methods and FXZBJ reads as in toDescription_2, while
         * DSFDB and Monetary get wording found in neither other method.
         */
        public static String toDescription_1(int attr)
        {
            String result = "";
            switch (attr)
            {
                case ProductRiskType.None:
                    result = "无担保";
                    break;
                case ProductRiskType.FXZBJ:
                    result = "风险准备金担保";
                    break;
                case ProductRiskType.DSFDB:
                    result = "银票质押担保";
                    break;
                case ProductRiskType.Monetary:
                    result= "货币基金公司担保";
                    break;
                default:
                    result = "未知";
                    break;
            }
            return result;
        }
    }
}
