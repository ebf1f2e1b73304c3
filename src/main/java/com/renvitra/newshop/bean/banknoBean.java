/*
 * Holds one bank entry as five independent strings with getters and setters, and no logic.
 */
package com.renvitra.newshop.bean;

public class banknoBean {
    private String bankName;
    /**
     * Separate from bankName despite the near-identical name: each has its own accessors, and
     * setting one never changes the other.
     */
    private String bankname;
    private String parentbankno;
    private String quickunionno;
    private String value;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getParentbankno() {
        return parentbankno;
    }

    public void setParentbankno(String parentbankno) {
        this.parentbankno = parentbankno;
    }

    public String getQuickunionno() {
        return quickunionno;
    }

    public void setQuickunionno(String quickunionno) {
        this.quickunionno = quickunionno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
