/*
 * Int ids for the product kinds, with 0 for an unknown kind, and a nested helper that turns an id
 * into its Chinese heading.
 */
package com.weldato.xgassistant.common.type;

public class ProductType {
    /**
     * Id 0 has no case in toDescription_2 and so displays as 未知, like any undefined id.
     */
    public static final int Unknown = 0;
    public static final int WangDai = 1;
    public static final int BaoBao = 2;
    public static final int Current  = 3; //活期宝

    public static class ProductTypeExtend {
        /** The kind's name as a detail screen's heading; unknown kinds give "未知". */
        public static String toDescription_2(int attr) {
            switch (attr) {
                case WangDai:
                    return "网贷产品";
                case BaoBao:
                    return "宝宝产品";
                case Current:
                    return "活期产品";
                default:
                    return "未知";
            }
        }
    }
}
