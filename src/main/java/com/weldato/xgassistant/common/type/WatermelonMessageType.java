/*
 * Integer codes 0 to 5 for message categories, with a nested helper that turns a code into a
 * Chinese label for display.
 */
package com.weldato.xgassistant.common.type;

public class WatermelonMessageType {
    public static  final int System =0;
    public static  final int Private =1;
    public static  final int NewCreditProduct =2;
    public static  final int CreditProductPayInterest =3;
    public static  final int CreditProductExpire =4;
    public static  final int PlatformMonitor = 5;

    public static class WatermelonMessageTypeExtend {
        /**
         * Cases exist only for codes 0 to 4; every other value, 5 included, reaches the default
         * and returns 未知, so adding a label means adding a case here.
         */
        public static String ToDescription(int way) {
            String result = "";
            switch (way) {
                case System:
                    result = "系统消息";
                    break;
                case Private:
                    result = "私人消息";
                    break;
                case NewCreditProduct:
                    result = "新标消息";
                    break;
                case CreditProductPayInterest:
                    result = "产品付息消息";
                    break;
                case CreditProductExpire:
                    result = "产品到期";
                    break;
                default:
                    result = "未知";
                    break;
            }
            return result;
        }
    }
}
