/*
 * Defines two separate sets of product operation codes, int ids 1 to 5 and uppercase strings, and
 * turns them into Chinese labels. The string overload of ToDescription labels string codes, the
 * int overload labels int ids, and ToDescription_1 reduces an int id to a 存 or 取 direction. The
 * two sets share no values, and nothing here converts one into the other.
 */
package com.weldato.xgassistant.common.type;

public  class ProductOperationType {
    public static final int PURCHASE = 1;
    public static final int ADJUEST_INCREASE = 2;
    public static final int ADJUEST_DECREASE = 3;
    public static final int EXIT = 4;
    public static final int DELETE = 5;

    public static final String Purchase = "PURCHASE";
    public static final String SELLOFF = "SELLOFF";
    public static final String PAYINTEREST = "PAYINTEREST";
    public static final String VIRTUALSPOT = "VIRTUALSPOT";
    public static final String ADJUST = "ADJUST";
    public static final String ADJUST_ADD = "ADJUST_ADD";
    public static final String EXPIRE = "EXPIRE";
    public static final String ADJUST_SUB = "ADJUST_SUB";

    public static class ProductOperationTypeExtend {
        /**
         * Labels a string code by exact match; a null code throws NullPointerException. Codes
         * without their own case, such as ADJUST_ADD, ADJUST_SUB or anything unknown, fall to 退出,
         * the same label EXPIRE gets. The initial 退出 is overwritten on every path.
         */
        public static String ToDescription(String state){
                String result = "退出";
                switch (state){
                    case Purchase:
                        result = "买入产品";
                        break;
                    case SELLOFF:
                        result ="手动退出";
                        break;
                    case PAYINTEREST:
                        result = "付息";
                        break;
                    case VIRTUALSPOT:
                        result="虚拟付息";
                        break;
                    case ADJUST:
                        result = "余额校对";
                        break;
                    case EXPIRE:
                        result = "退出";
                        break;
                    default:
                        result = "退出";
                        break;
                }
            return  result;
        }

        /**
         * The int ids' names; unknown values give "退出", as the string codes do.
         */
        public static String ToDescription(int state){
            switch (state){
                case PURCHASE:
                    return "买入产品";
                case ADJUEST_INCREASE:
                    return "追加投资";
                case ADJUEST_DECREASE:
                    return "部分退出";
                case DELETE:
                    return "删除";
                case EXIT:
                default:
                    return "退出";
            }
        }

        /**
         * Gives the money direction of an int id: 存 for PURCHASE and ADJUEST_INCREASE, and 取 for
         * the other ids and for any unknown value. So ToDescription_1(2) is 存 and
         * ToDescription_1(7) is 取.
         */
        public static String ToDescription_1(int state){
            String result = "取";
            switch (state){
                case ADJUEST_INCREASE:
                case PURCHASE:
                    result = "存";
                    break;
                case DELETE:
                case EXIT:
                case ADJUEST_DECREASE:
                    result ="取";
                    break;

                default:
                    result = "取";
                    break;
            }
            return  result;
        }
    }
}
