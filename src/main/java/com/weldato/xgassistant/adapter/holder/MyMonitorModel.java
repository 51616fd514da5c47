/*
 * Holds one monitored platform's data: its id, code and name, the monitor type, state and content
 * type, and yesterday's turnover and today's profit. It also keeps the seven-day annual rate,
 * profit per ten thousand shares, the add time and two message ids. Every field has a plain getter
 * and setter that stores or returns the value as given, with no validation or conversion.
 */
package com.weldato.xgassistant.adapter.holder;

import java.util.Date;

public class MyMonitorModel {
    /**
     * Field names start with a capital letter, while the accessors use the usual bean names.
     */
    private int PlatformId;
    private String PlatformCode;
    private String PlatformName;
    private int MonitorType;//监控类型
    private double YesTurnover;//昨日成交额
    private double TodayProfit;//今日收益
    private int MonitorState;//监控状态
    /**
     * The Date is kept by reference, so changes made later to the caller's Date object show up
     * here.
     */
    private Date AddTime;
    private int LastReadMessageId;
    private int PlatformMessageMaxID;
    private int MonitorContentType;//监控内容类型
    private double AnnualRevenueRate;//平台七日年化
    private double PerMillionProfit;//每万份收益
    
    public int getPlatformId() {
        return PlatformId;
    }
    
    public void setPlatformId(int platformId) {
        PlatformId = platformId;
    }
    
    public String getPlatformCode() {
        return PlatformCode;
    }
    
    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }
    
    public String getPlatformName() {
        return PlatformName;
    }
    
    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }
    
    public int getMonitorType() {
        return MonitorType;
    }
    
    public void setMonitorType(int monitorType) {
        MonitorType = monitorType;
    }
    
    public double getYesTurnover() {
        return YesTurnover;
    }
    
    public void setYesTurnover(double yesTurnover) {
        YesTurnover = yesTurnover;
    }
    
    public double getTodayProfit() {
        return TodayProfit;
    }
    
    public void setTodayProfit(double todayProfit) {
        TodayProfit = todayProfit;
    }
    
    public int getMonitorState() {
        return MonitorState;
    }
    
    public void setMonitorState(int monitorState) {
        MonitorState = monitorState;
    }
    
    /**
     * Returns the stored Date instance itself, not a copy; mutating it changes this model.
     */
    public Date getAddTime() {
        return AddTime;
    }
    
    /**
     * Until it is set, the add time is null, just as the String fields are; the ints and doubles
     * start at zero.
     */
    public void setAddTime(Date addTime) {
        AddTime = addTime;
    }
    
    public int getLastReadMessageId() {
        return LastReadMessageId;
    }
    
    public void setLastReadMessageId(int lastReadMessageId) {
        LastReadMessageId = lastReadMessageId;
    }
    
    public int getPlatformMessageMaxID() {
        return PlatformMessageMaxID;
    }
    
    public void setPlatformMessageMaxID(int platformMessageMaxID) {
        PlatformMessageMaxID = platformMessageMaxID;
    }
    
    public int getMonitorContentType() {
        return MonitorContentType;
    }
    
    public void setMonitorContentType(int monitorContentType) {
        MonitorContentType = monitorContentType;
    }
    
    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }
    
    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }
    
    public double getPerMillionProfit() {
        return PerMillionProfit;
    }
    
    public void setPerMillionProfit(double perMillionProfit) {
        PerMillionProfit = perMillionProfit;
    }
}
