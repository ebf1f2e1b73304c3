/*
 * Holds bank and logo strings inside a data wrapper; the wrapper and its fields stay null until
 * something outside this class sets them.
 */
package com.renvitra.service.bean;

public class BankInfo {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private String bank;
    private String logo;

    public String getBank() {
      return bank;
    }

    public String getLogo() {
      return logo;
    }
  }
}
