/*
 * Holds a paged result: a status flag and message wrap a DataBean that carries a count, page
 * numbers and a list of ListBean entries, each a flat record of withdraw_ fields. All three levels
 * implement Serializable, so a whole result can be written out with Java serialization. The
 * classes only store and return values, and any paging arithmetic or reading of the string codes
 * is left to callers.
 */
package com.renvitra.service.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime computes one from
 * the class shape; adding, removing or retyping a field changes it, and earlier serialized copies
 * then fail to load.
 */
public class RecyclerRecord implements Serializable {

  private boolean status;
  private String msg;
  /**
   * data stays null until setData runs, so callers must check it before reading the page fields.
   */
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

  public static class DataBean implements Serializable {

    /**
     * count is a String even though totalPages and page are ints, so comparing the count with page
     * numbers needs a parse first; the ints read as 0 when unset.
     */
    private String count;
    private int totalPages;
    private int page;
    /**
     * Declared as the List interface, so serialization only succeeds if the list actually stored
     * is itself serializable. setList keeps the reference it is given and getList hands back that
     * same list, so changes made through either side show in the other.
     */
    private List<ListBean> list;

    public String getCount() {
      return count;
    }

    public void setCount(String count) {
      this.count = count;
    }

    public int getTotalPages() {
      return totalPages;
    }

    public void setTotalPages(int totalPages) {
      this.totalPages = totalPages;
    }

    public int getPage() {
      return page;
    }

    public void setPage(int page) {
      this.page = page;
    }

    public List<ListBean> getList() {
      return list;
    }

    public void setList(List<ListBean> list) {
      this.list = list;
    }

    public static class ListBean implements Serializable {

      private String withdraw_id;
      private String withdraw_member_id;
      private String withdraw_member_name;
      /**
       * The amount is an int and holds only whole numbers, while the fee below is a String, so the
       * two need different handling when combined.
       */
      private int withdraw_amount;
      private String withdraw_bank_name;
      private String withdraw_bank_no;
      private String withdraw_bank_user;
      /**
       * Both timestamps are plain Strings, so no date parsing or validation happens in this class.
       */
      private String withdraw_add_time;
      private String withdraw_payment_time;
      private String withdraw_payment_state;
      private String withdraw_payment_admin;
      private String withdraw_type;
      private String withdraw_close_info;
      private String withdraw_fee;
      private String member_type;
      private String single_number;
      /**
       * is_check, like the type and state fields, is a String rather than a boolean or enum, and
       * this class defines no set of allowed values.
       */
      private String is_check;

      public String getWithdraw_id() {
        return withdraw_id;
      }

      public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
      }

      public String getWithdraw_member_id() {
        return withdraw_member_id;
      }

      public void setWithdraw_member_id(String withdraw_member_id) {
        this.withdraw_member_id = withdraw_member_id;
      }

      public String getWithdraw_member_name() {
        return withdraw_member_name;
      }

      public void setWithdraw_member_name(String withdraw_member_name) {
        this.withdraw_member_name = withdraw_member_name;
      }

      public int getWithdraw_amount() {
        return withdraw_amount;
      }

      public void setWithdraw_amount(int withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
      }

      public String getWithdraw_bank_name() {
        return withdraw_bank_name;
      }

      public void setWithdraw_bank_name(String withdraw_bank_name) {
        this.withdraw_bank_name = withdraw_bank_name;
      }

      public String getWithdraw_bank_no() {
        return withdraw_bank_no;
      }

      public void setWithdraw_bank_no(String withdraw_bank_no) {
        this.withdraw_bank_no = withdraw_bank_no;
      }

      public String getWithdraw_bank_user() {
        return withdraw_bank_user;
      }

      public void setWithdraw_bank_user(String withdraw_bank_user) {
        this.withdraw_bank_user = withdraw_bank_user;
      }

      public String getWithdraw_add_time() {
        return withdraw_add_time;
      }

      public void setWithdraw_add_time(String withdraw_add_time) {
        this.withdraw_add_time = withdraw_add_time;
      }

      public String getWithdraw_payment_time() {
        return withdraw_payment_time;
      }

      public void setWithdraw_payment_time(String withdraw_payment_time) {
        this.withdraw_payment_time = withdraw_payment_time;
      }

      public String getWithdraw_payment_state() {
        return withdraw_payment_state;
      }

      public void setWithdraw_payment_state(String withdraw_payment_state) {
        this.withdraw_payment_state = withdraw_payment_state;
      }

      public String getWithdraw_payment_admin() {
        return withdraw_payment_admin;
      }

      public void setWithdraw_payment_admin(String withdraw_payment_admin) {
        this.withdraw_payment_admin = withdraw_payment_admin;
      }

      public String getWithdraw_type() {
        return withdraw_type;
      }

      public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
      }

      public String getWithdraw_close_info() {
        return withdraw_close_info;
      }

      public void setWithdraw_close_info(String withdraw_close_info) {
        this.withdraw_close_info = withdraw_close_info;
      }

      public String getWithdraw_fee() {
        return withdraw_fee;
      }

      public void setWithdraw_fee(String withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
      }

      public String getMember_type() {
        return member_type;
      }

      public void setMember_type(String member_type) {
        this.member_type = member_type;
      }

      public String getSingle_number() {
        return single_number;
      }

      public void setSingle_number(String single_number) {
        this.single_number = single_number;
      }

      public String getIs_check() {
        return is_check;
      }

      public void setIs_check(String is_check) {
        this.is_check = is_check;
      }
    }
  }
}
