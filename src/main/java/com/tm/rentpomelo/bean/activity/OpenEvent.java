/*
 * Carries a messaging-library Message together with several int values and an expression name, in
 * a Serializable object with plain accessors.
 */
package com.tm.rentpomelo.bean.activity;

import io.rong.imlib.model.Message;

import java.io.Serializable;

public class OpenEvent implements Serializable {
    private int changeID;
    private int expression;
    private String expressionname;
    private int initDate;
    /**
     * Java serialization of an OpenEvent succeeds only if the Message held here is null or is
     * itself serializable.
     */
    private Message message;
    /**
     * The explicit 0 matches Java's default for an int, so time reads 0 until setTime is called,
     * as the other ints do.
     */
    private int time=0;
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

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
