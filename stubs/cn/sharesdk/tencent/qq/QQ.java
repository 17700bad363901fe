// Stand-in for cn.sharesdk.tencent.qq.QQ (no registry serves it): the name of that share platform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
