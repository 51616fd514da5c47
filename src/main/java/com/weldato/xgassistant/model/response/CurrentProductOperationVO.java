/*
 * Records one operation on a product: when it happened as a raw string, the resulting share
 * amount, and an integer type code. Each value is read and written through plain accessors without
 * validation.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class CurrentProductOperationVO {

    private String operationDate;//操作时间
    private double afterAmount;//申购后份额
    private int operationType;//操作类型

    /**
     * No field is set here, so an unset operationType reads as 0 and operationDate as null.
     */
    public CurrentProductOperationVO() {
        Class<Hack> c = Hack.class;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public double getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(double afterAmount) {
        this.afterAmount = afterAmount;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
