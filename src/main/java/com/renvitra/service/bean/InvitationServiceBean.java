/*
 * Result with status, message and a nested object holding one url; getData can return null, so
 * check it before calling getUrl.
 */
package com.renvitra.service.bean;

public class InvitationServiceBean {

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

    private String url;

    public String getUrl() {
      return url;
    }
  }
}
