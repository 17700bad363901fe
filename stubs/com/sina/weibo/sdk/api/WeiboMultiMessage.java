// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage (the served one belongs to an SDK without WbShareHandler): a Weibo post's text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject mediaObject;
    public TextObject textObject;
}
