/*
 * Plain holder for one operation on a current product: its type, its time as a string and the
 * principal after it. It has no annotations, so a bean-based mapper would take the names
 * operationType, operationDate and afterAmount from the getters.
 */
package com.weldato.xgassistant.dto.response;

/**
 * 活期产品操作类
 */
public class CurrentProductOperationVO {

    //操作类型
    private int operationType;

    //操作时间
    private String operationDate;

    //操作后本金
    private double afterAmount;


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
