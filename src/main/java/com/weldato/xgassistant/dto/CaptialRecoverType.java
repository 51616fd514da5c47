/*
 * Lists the two principal recovery modes, by day and by month, each tied to an int code.
 */
package com.weldato.xgassistant.dto;

/**
 * 本金回收类型
 */
public enum  CaptialRecoverType {
    /**
     * 按天回收
     */
    Day(0),
    /**
     * 按月回收
     */
    Month(1),;

    private int value;

    private CaptialRecoverType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
    
    /**
     * 验证本金回收信息是否存在
     */
    public static void validate(int captialRecoverType){
    	// Scans every constant and throws a RuntimeException when no code matches, so 2 fails; on
    	// a match it just returns.
    	boolean result=false;
    	for (CaptialRecoverType variable : CaptialRecoverType.values())
    	{
		    if (variable.value==captialRecoverType){
		    	result=true;
		    }
    	}
    	if(result==false)throw new RuntimeException("enums's validate result error！");
    }
}
