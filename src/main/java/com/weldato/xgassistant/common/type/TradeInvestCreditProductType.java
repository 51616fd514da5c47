/*
 * String codes for the stages of an invested credit product, and two helpers that read them: one
 * gives a Chinese label, the other a true or false grouping. Each code begins with a digit and an
 * underscore, and TRANSFER and AUTOQUIT share 4, so the digit alone does not identify a code.
 */
package com.weldato.xgassistant.common.type;

public class TradeInvestCreditProductType {
    public static final String TRADE_CREDITSTATUS_FUNDRAISING = "1_FUNDRAISING";//产品募集中

    public static final String TRADE_CREDITSTATUS_FULLSCALE = "2_FULLSCALE";//产品满标

    public static final String TRADE_CREDITSTATUS_PAYMENT = "3_PAYMENT";          // 计息中

    public static final String TRADE_CREDITSTATUS_TRANSFER = "4_TRANSFER";          // 已出售

    public static final String TRADE_CREDITSTATUS_AUTOQUIT = "4_AUTOQUIT";          // 已退出

    public static final String TRADE_CREDITSTATUS_CANCEL = "5_CANCEL";            // 已撤标

    public static class TradeInvestCreditProductTypeExtend {
        /**
         * Labels a code by exact match. FUNDRAISING and FULLSCALE both show 募集中, TRANSFER and
         * AUTOQUIT both show 已退出, and an unknown code matches no case and returns an empty string.
         * A null code throws NullPointerException.
         */
        public static String toDescription(String state) {
            String result = "";
            switch (state) {
                case TRADE_CREDITSTATUS_FUNDRAISING:
                    result = "募集中";
                    break;
                case TRADE_CREDITSTATUS_FULLSCALE:
                    result = "募集中";
                    break;
                case TRADE_CREDITSTATUS_PAYMENT:
                    result = "计息中";
                    break;
                case TRADE_CREDITSTATUS_AUTOQUIT:
                case TRADE_CREDITSTATUS_TRANSFER:
                    result = "已退出";
                    break;
                case TRADE_CREDITSTATUS_CANCEL:
                    result = "已撤标";
                    break;
            }
            return result;
        }

        /**
         * Returns true for the fundraising, full-scale and payment codes, and false for the
         * exited, transferred and cancelled codes and for any unknown code.
         */
        public static boolean toDescription_1(String state) {
            boolean result = false;
            switch (state) {
                case TRADE_CREDITSTATUS_FUNDRAISING:
                case TRADE_CREDITSTATUS_PAYMENT:
                case TRADE_CREDITSTATUS_FULLSCALE:

                    result = true;
                    break;
                case TRADE_CREDITSTATUS_AUTOQUIT:
                case TRADE_CREDITSTATUS_TRANSFER:
                case TRADE_CREDITSTATUS_CANCEL:
                    result = false;
                    break;
            }
            return result;
        }
    }
}
