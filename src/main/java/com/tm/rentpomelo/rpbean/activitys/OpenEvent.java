/*
 * Carries an int changeID, an expression code and name, a time, an int initDate and an imported
 * Message object, each behind a getter and setter with no checks.
 */
package com.tm.rentpomelo.rpbean.activitys;

import io.rong.imlib.model.Message;

import java.io.Serializable;

public class OpenEvent implements Serializable {
   private int  changeID;
   private String  expressionname;
   /**
    * The explicit 0 matches the value an int field gets anyway.
    */
   private int time  = 0;

    private int initDate;

   private int  expression;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * The class is Serializable but this field holds the imported Message type, so writing the
     * event throws NotSerializableException unless the Message instance is serializable or the
     * field is null.
     */
    private Message  message;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getExpressionname() {
        return expressionname;
    }

    public void setExpressionname(String expressionname) {
        this.expressionname = expressionname;
    }

    public int getExpression() {
        return expression;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public int getChangeID() {
        return changeID;
    }

    public void setChangeID(int changeID) {
        this.changeID = changeID;
    }

    public int getInitDate() {
        return initDate;
    }

    public void setInitDate(int initDate) {
        this.initDate = initDate;
    }
}
