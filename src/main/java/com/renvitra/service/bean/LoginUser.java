/*
 * Login result with status, message and a data object holding token, login_type, manage_name,
 * manage_mobile and manage_avatar. None of the fields has a setter, so any value that is never
 * filled keeps its default.
 */
package com.renvitra.service.bean;

public class LoginUser {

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

    private String token;
    /**
     * An int, so a value that was never set reads as 0 rather than null.
     */
    private int login_type;
    private String manage_name;
    private String manage_mobile;
    private String manage_avatar;

    public String getToken() {
      return token;
    }

    public int getLogin_type() {
      return login_type;
    }

    public String getManage_name() {
      return manage_name;
    }

    public String getManage_mobile() {
      return manage_mobile;
    }

    public String getManage_avatar() {
      return manage_avatar;
    }
  }
}
