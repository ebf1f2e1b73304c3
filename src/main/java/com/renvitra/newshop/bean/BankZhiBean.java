/*
 * Holds three strings, bankName, quickUnionBankNo and unionBankNo, each behind a plain getter and
 * setter with no checks; a field never set reads as null.
 */
package com.renvitra.newshop.bean;

public class BankZhiBean {

    private String bankName;
    /**
     * Kept as a String, so any leading zeros survive.
     */
    private String quickUnionBankNo;
    private String unionBankNo;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getQuickUnionBankNo() {
        return quickUnionBankNo;
    }

    public void setQuickUnionBankNo(String quickUnionBankNo) {
        this.quickUnionBankNo = quickUnionBankNo;
    }

    public String getUnionBankNo() {
        return unionBankNo;
    }

    public void setUnionBankNo(String unionBankNo) {
        this.unionBankNo = unionBankNo;
    }
}
