/*
 * Result with status, message and a data object holding withdraw_amount, withdraw_add_time,
 * withdraw_payment_time and member_cash.
 */
package com.renvitra.service.bean;

/**
 * Reward fund entry of type 1000, a withdrawal.
 */
public class MoneyType1000 {

  private boolean status;
  private String msg;
  private DataBean data;

  public boolean isStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    /**
     * All four values are Strings, amounts included; parse them before arithmetic and check for
     * null first.
     */
    private String withdraw_amount;
    private String withdraw_add_time;
    private String withdraw_payment_time;
    private String member_cash;

    public String getWithdraw_amount() {
      return withdraw_amount;
    }

    public String getWithdraw_add_time() {
      return withdraw_add_time;
    }

    public String getWithdraw_payment_time() {
      return withdraw_payment_time;
    }

    public String getMember_cash() {
      return member_cash;
    }
  }
}
