/*
 * Carries a response made of a status flag, a message, a NumsBean with two summary strings and a
 * list of DataBean entries, one per store record. Every class here is Serializable and only holds
 * values, with no checks or conversion in any accessor.
 */
package com.renvitra.service.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsBean implements Serializable {

  private boolean status;
  private String msg;
  /**
   * nums sits beside the data list rather than inside it, so its values are read once per
   * response, not per entry; both of its fields are Strings.
   */
  private NumsBean nums;
  /**
   * The list is null until setData runs and is stored by reference; serializing the bean also
   * requires the concrete list to be serializable.
   */
  private List<DataBean> data;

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

  public NumsBean getNums() {
    return nums;
  }

  public void setNums(NumsBean nums) {
    this.nums = nums;
  }

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  public static class NumsBean implements Serializable {

    private String allnum;
    private String todaynum;

    public String getAllnum() {
      return allnum;
    }

    public void setAllnum(String allnum) {
      this.allnum = allnum;
    }

    public String getTodaynum() {
      return todaynum;
    }

    public void setTodaynum(String todaynum) {
      this.todaynum = todaynum;
    }
  }

  /**
   * Entry fields use mixed types: store_total and store_today are ints, ljcs and jrcs are doubles,
   * and the rest, including the creation time, are Strings.
   */
  public static class DataBean implements Serializable {

    private String store_id;
    private String store_name;
    private String store_logo;
    private String store_heard;
    private String store_creat_time;
    private String address_info;
    private String store_address;
    private int store_total;
    private String address;
    /**
     * The two doubles read as 0.0 when never set, which cannot be told apart from a real zero.
     */
    private double ljcs;
    private double jrcs;
    private String inviter_manage_id;
    private int store_today;

    /**
     * Accessors are not in field order; since each only touches its own field, the order has no
     * effect.
     */
    public String getInviter_manage_id() {
      return inviter_manage_id;
    }

    public void setInviter_manage_id(String inviter_manage_id) {
      this.inviter_manage_id = inviter_manage_id;
    }

    public String getStore_id() {
      return store_id;
    }

    public void setStore_id(String store_id) {
      this.store_id = store_id;
    }

    public String getStore_name() {
      return store_name;
    }

    public void setStore_name(String store_name) {
      this.store_name = store_name;
    }

    public String getStore_logo() {
      return store_logo;
    }

    public void setStore_logo(String store_logo) {
      this.store_logo = store_logo;
    }

    public String getStore_heard() {
      return store_heard;
    }

    public void setStore_heard(String store_heard) {
      this.store_heard = store_heard;
    }

    public String getStore_creat_time() {
      return store_creat_time;
    }

    public void setStore_creat_time(String store_creat_time) {
      this.store_creat_time = store_creat_time;
    }

    public String getAddress_info() {
      return address_info;
    }

    public void setAddress_info(String address_info) {
      this.address_info = address_info;
    }

    public String getStore_address() {
      return store_address;
    }

    public void setStore_address(String store_address) {
      this.store_address = store_address;
    }

    public int getStore_total() {
      return store_total;
    }

    public void setStore_total(int store_total) {
      this.store_total = store_total;
    }


    public int getStore_today() {
      return store_today;
    }

    public void setStore_today(int store_today) {
      this.store_today = store_today;
    }

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public double getLjcs() {
      return ljcs;
    }

    public void setLjcs(double ljcs) {
      this.ljcs = ljcs;
    }

    public double getJrcs() {
      return jrcs;
    }

    public void setJrcs(double jrcs) {
      this.jrcs = jrcs;
    }
  }
}
