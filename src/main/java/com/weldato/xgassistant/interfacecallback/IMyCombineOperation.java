/*
 * Callback with one handler for each operation on a user's combined products; each handler takes
 * an untyped payload that the implementer must cast.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IMyCombineOperation {
    public void onAddBaobaoProduct(Object object);
    public void onAddWangdaiProduct(Object object);
    public void onExit(Object object);
    public void onDelete(Object object);
    public void onBalanceProfit(Object object);
    public void onBalanceProofread(Object object);
    public void onCombineOperationRefresh(Object object);
}
