// Stand-in for cn.sharesdk.framework.ShareSDK (no registry serves it): hands out the share platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
