/*
 * Result whose data is a list of entries that each hold one content string; the list may be null.
 */
package com.renvitra.service.bean;

import java.util.List;

public class WebBean {

  private boolean status;
  private String msg;
  private List<Data> data;

  public boolean isStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

  public List<Data> getData() {
    return data;
  }

  public static class Data {

    private String content;

    public String getContent() {
      return content;
    }
  }
}
