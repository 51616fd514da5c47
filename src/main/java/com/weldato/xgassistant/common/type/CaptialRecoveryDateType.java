/*
 * Defines string codes for how soon invested capital is recovered, and turns those codes, or older
 * int codes, into Chinese display text. The int path in toDescription_1 maps each int to a string
 * code and hands it to toDescription_2, so both paths share one set of texts. No state is kept and
 * every member is static.
 */
package com.weldato.xgassistant.common.type;

public class CaptialRecoveryDateType {
    public static final String  Mobility_Type_0_3 = "THREE_MONTH";
    public static final String  Mobility_Type_3_6 = "THREE_SIX_MONTH";
    public static final String  Mobility_Type_6_12 = "SIX_TWELVE_MONTH";
    public static final String  Mobility_Type_ONE_YEAR = "AFTER_ONE_YEAR";
    public static final String  Mobility_Type_ANY_TIME = "ANAY_TIME";

    public static class CaptialRecoveryDateTypeExtend {
        /**
         * The older int codes: 1 at any time, 2 within 3 months, 3 in 3-6, 4 in 6-12 months; any
         * other code gives the one-year text.
         */
        public static String toDescription_1(int attr){
            switch (attr){
                case 1:
                    return toDescription_2(Mobility_Type_ANY_TIME);
                case 2:
                    return toDescription_2(Mobility_Type_0_3);
                case 3:
                    // For example, toDescription_1(3) passes THREE_SIX_MONTH here and returns
                    // 3-6个月回收.
                    return toDescription_2(Mobility_Type_3_6);
                case 4:
                    return toDescription_2(Mobility_Type_6_12);
                default:
                    return toDescription_2(Mobility_Type_ONE_YEAR);
            }
        }

        /**
         * Matches the code exactly. Any unknown string lands on the same branch as AFTER_ONE_YEAR
         * and gives 一年后回收, and a null code throws NullPointerException from the string switch.
         */
        public static String toDescription_2(String attr){
            String result = "";
            switch (attr){
                case Mobility_Type_0_3:
                    result = "3个月内回收";
                    break;
                case Mobility_Type_3_6:
                    result = "3-6个月回收";
                    break;
                case Mobility_Type_6_12:
                    result = "6-12个月回收";
                    break;
                case Mobility_Type_ANY_TIME:
                    result = "随时可支取";
                    break;
                case Mobility_Type_ONE_YEAR:
                    default:
                        result = "一年后回收";
            }
            return result;
        }

    }
}
