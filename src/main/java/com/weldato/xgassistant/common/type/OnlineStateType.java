/*
 * Int ids for a product's sale state and their Chinese display labels.
 */
package com.weldato.xgassistant.common.type;

public class OnlineStateType {
   public static final int _UNKNOW = 0; // 状态未知
    public static final int _PLANNING = 1; // 计划中
    public static final int _INVESTING = 2; // 投资中
    public static final int _REPAYING =3; //还款中
    public static final int _CLOASED = 4; // 已关闭
    public static final int _CANCELED = 5; // 已撤销

    /**
     * Maps a state id to its label. Id 1 shows as 待售 and id 2 as 在售, not the planning and
     * investing words in the field comments. The default branch catches 5 together with every
     * unknown value, so toDescription(9) also gives 已撤销.
     */
    public static String toDescription(int attr){
        String result = "";
        switch (attr){
            case _UNKNOW:
                result = "未知";
            break;
            case _PLANNING:
                result = "待售";
                break;
            case _INVESTING:
                result = "在售";
                break;
            case _REPAYING:
                result = "还款中";
                break;
            case _CLOASED:
                result = "已关闭";
                break;
             default:
                    result = "已撤销";
                    break;
        }
        return  result;
    }

}
