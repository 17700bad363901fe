// Stand-in for cn.sharesdk.wechat.friends.Wechat (no registry serves it): the name of that share platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
