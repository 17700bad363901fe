/*
 * Holds an int level and id, price and coin strings, and the int flags and counters is_first,
 * is_give, is_reply and free_num, each behind a plain getter and setter.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class XinDongBean implements Serializable {
  private int level;
  /**
   * price and coin are Strings, so any arithmetic on them needs parsing and a null check.
   */
  private String price;

  private int id;
  private String coin;
  private int is_first;
  private int is_give;//1已免费

  private int is_reply;
  /**
   * free_num is an independent counter; no method lowers it or updates is_give when it is set.
   */
  private int free_num;

  public int getFree_num() {
    return free_num;
  }

  public void setFree_num(int free_num) {
    this.free_num = free_num;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getCoin() {
    return coin;
  }

  public void setCoin(String coin) {
    this.coin = coin;
  }

  public int getIs_first() {
    return is_first;
  }

  public void setIs_first(int is_first) {
    this.is_first = is_first;
  }

  public int getIs_reply() {
    return is_reply;
  }

  public void setIs_reply(int is_reply) {
    this.is_reply = is_reply;
  }

  public int getIs_give() {
    return is_give;
  }

  public void setIs_give(int is_give) {
    this.is_give = is_give;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
