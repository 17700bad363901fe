// Stand-in for com.sina.weibo.sdk.api.TextObject (the served one belongs to an SDK without WbShareHandler): a Weibo post's text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
