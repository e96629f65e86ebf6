/*
 * Serializable holder for one order record, with a getter and setter for each field. All fields
 * are Strings, including flags, amounts, day counts, dates and image references. The class parses,
 * checks and converts nothing, so any meaning given to these values is decided by the code that
 * uses it.
 */
package com.dorvivex.myt.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be placed in an Intent or Bundle as a Serializable
 * extra.
 */
public class OrderBean implements Serializable {
    private String Id;
    private String Order;
    private String CreateUid;
    /**
     * IsPay, IsSure and Status are kept as raw text. This class compares them to nothing, so any
     * flag or state check happens in callers.
     */
    private String IsPay;
    private String IsSure;
    private String Status;
    private String BorrowId;
    private String BorrowName;
    /**
     * Amounts are text, so any sum or comparison requires parsing by the caller, which must then
     * handle null or non-numeric values.
     */
    private String BorrowMoney;
    private String BorrowDate;
    private String PayId;
    private String PayName;
    private String PayMoney;
    private String PayDate;
    /**
     * The day count is also text and is not derived from BorrowDate or PayDate here.
     */
    private String DayNum;
    private String UseWay;
    private String UpdateTime;
    private String CreateTime;
    /**
     * The image fields hold whatever string is set. Nothing here loads or checks them.
     */
    private String PayImg;
    private String BorrowImg;

    /**
     * Each getter returns the field exactly as stored, and a field that was never set returns
     * null.
     */
    public String getId() {
        return Id;
    }

    /**
     * Setters assign directly without checks, so null and empty values are accepted.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public String getCreateUid() {
        return CreateUid;
    }

    public void setCreateUid(String createUid) {
        CreateUid = createUid;
    }

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String isPay) {
        IsPay = isPay;
    }

    public String getIsSure() {
        return IsSure;
    }

    public void setIsSure(String isSure) {
        IsSure = isSure;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getBorrowId() {
        return BorrowId;
    }

    public void setBorrowId(String borrowId) {
        BorrowId = borrowId;
    }

    public String getBorrowName() {
        return BorrowName;
    }

    public void setBorrowName(String borrowName) {
        BorrowName = borrowName;
    }

    public String getBorrowMoney() {
        return BorrowMoney;
    }

    public void setBorrowMoney(String borrowMoney) {
        BorrowMoney = borrowMoney;
    }

    public String getBorrowDate() {
        return BorrowDate;
    }

    public void setBorrowDate(String borrowDate) {
        BorrowDate = borrowDate;
    }

    public String getPayId() {
        return PayId;
    }

    public void setPayId(String payId) {
        PayId = payId;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getDayNum() {
        return DayNum;
    }

    public void setDayNum(String dayNum) {
        DayNum = dayNum;
    }

    public String getUseWay() {
        return UseWay;
    }

    public void setUseWay(String useWay) {
        UseWay = useWay;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getBorrowImg() {
        return BorrowImg;
    }

    public void setBorrowImg(String borrowImg) {
        BorrowImg = borrowImg;
    }

    public String getPayImg() {
        return PayImg;
    }

    public void setPayImg(String payImg) {
        PayImg = payImg;
    }
}
