// Stand-in for the RongCloud push's PushType: the channel a notification came through (only the kit's own here).
package io.rong.push;

public enum PushType {
    RONG
}
