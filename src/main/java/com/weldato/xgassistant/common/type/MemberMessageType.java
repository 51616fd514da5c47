/*
 * String codes for the member message categories; each value equals its constant's name.
 */
package com.weldato.xgassistant.common.type;

public class MemberMessageType {
    //个人消息PRIVATE，系统消息SYS，派息提醒PAY_INTEREST，子产品到期提醒PDT_EXPIRE
    public static final String PRIVATE = "PRIVATE";
    public static final String SYS = "SYS";
    public static final String PAY_INTEREST = "PAY_INTEREST";
    public static final String PDT_EXPIRE = "PDT_EXPIRE";
}
