/*
 * Result holder with only a status flag and a message.
 */
package com.renvitra.service.bean;

public class MyEncourageMoneyBean {

  private boolean status;
  private String msg;

  public boolean isStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }
}
