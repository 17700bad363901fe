// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (no registry serves it): the name of that share platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
