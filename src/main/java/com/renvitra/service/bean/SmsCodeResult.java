/*
 * Result carrying a success flag, read through getIsSuccess, and a message.
 */
package com.renvitra.service.bean;

public class SmsCodeResult {

  private boolean isSuccess;
  private String msg;

  public boolean getIsSuccess() {
    return isSuccess;
  }

  public String getMsg() {
    return msg;
  }
}
