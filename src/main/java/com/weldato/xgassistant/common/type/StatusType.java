/*
 * String codes for the state of an expected repayment and their Chinese labels.
 */
package com.weldato.xgassistant.common.type;

public class StatusType {
    public static final String UNPAID = "UNPAID";
    public static final String RECOVERED = "RECOVERED";
    public static final String OVERDUE = "OVERDUE";
    public static final String UNCONFIRMED ="UNCONFIRMED";

    public static class StatusTypeExtend{
        /**
         * Labels a code by exact match. UNPAID and every unknown code give 待收款, the same text the
         * result starts with, and a null code throws NullPointerException.
         */
        public static String toDescription(String attr){
            String result = "待收款";
            switch (attr){
                case RECOVERED:
                    result = "已还款";
                    break;
                case OVERDUE:
                    result = "逾期";
                    break;
                case UNPAID:
                    result = "待收款";
                    break;
                case UNCONFIRMED:
                    result = "待确认";
                    break;
                default:
                    result = "待收款";
                    break;
            }
            return result;
        }
    }
}
