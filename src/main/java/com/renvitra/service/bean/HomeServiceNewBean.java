/*
 * Carries one response as a status flag, a message and a nested DataBean record, with plain
 * getters and setters and no logic of its own. Each accessor only reads or writes its own field,
 * so nothing is checked or converted here, and values stay exactly as a caller or a name-based
 * mapper set them.
 */
package com.renvitra.service.bean;

public class HomeServiceNewBean {

  /**
   * Unset fields keep Java defaults: status is false, while msg and data are null until a setter
   * runs, so readers of getData must allow for null.
   */
  private boolean status;
  private String msg;
  private DataBean data;

  public boolean isStatus() {
    return status;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Most fields here are Strings, so any arithmetic on them needs parsing by the caller; only
   * manage_level and manage_ports are ints, and they read as 0 until set.
   */
  public static class DataBean {

    private String manage_id;
    private String mananum;
    private String membernum;
    private String store_num;
    private String manage_avatar;
    private String manage_name;
    private String manage_truename;
    private int manage_level;
    private int manage_ports;
    /**
     * cash_am is kept as a String, so its exact text, including any decimal places, is preserved
     * rather than rounded.
     */
    private String cash_am;

    public void setManage_id(String manage_id) {
      this.manage_id = manage_id;
    }

    public String getManage_id() {
      return manage_id;
    }

    public String getMananum() {
      return mananum;
    }

    public void setMananum(String mananum) {
      this.mananum = mananum;
    }

    public String getMembernum() {
      return membernum;
    }

    public void setMembernum(String membernum) {
      this.membernum = membernum;
    }

    public String getStore_num() {
      return store_num;
    }

    public void setStore_num(String store_num) {
      this.store_num = store_num;
    }

    public String getManage_avatar() {
      return manage_avatar;
    }

    public void setManage_avatar(String manage_avatar) {
      this.manage_avatar = manage_avatar;
    }

    public String getManage_name() {
      return manage_name;
    }

    public void setManage_name(String manage_name) {
      this.manage_name = manage_name;
    }

    public String getManage_truename() {
      return manage_truename;
    }

    public void setManage_truename(String manage_truename) {
      this.manage_truename = manage_truename;
    }

    public int getManage_level() {
      return manage_level;
    }

    public void setManage_level(int manage_level) {
      this.manage_level = manage_level;
    }

    public int getManage_ports() {
      return manage_ports;
    }

    public void setManage_ports(int manage_ports) {
      this.manage_ports = manage_ports;
    }

    public String getCash_am() {
      return cash_am;
    }

    public void setCash_am(String cash_am) {
      this.cash_am = cash_am;
    }
  }
}
