/*
 * Recovery period kinds, Day and Month, each tied to an int code, with a check that an int is one
 * of those codes.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

public enum CaptialRecoverType {
    Day(0),
    Month(1);

    private int value;

    private CaptialRecoverType(int value){
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Scans every constant without stopping early and throws a RuntimeException when none matches;
     * validate(2) throws, validate(1) returns normally.
     */
    public static void validate(int captialRecoverType){
        boolean exist = false;
        for (CaptialRecoverType c : CaptialRecoverType.values()){
            if(c.value==captialRecoverType){
                exist = true;
            }
        }

        if(!exist){
            throw new RuntimeException("enums's validate result error！");
        }
    }
}
