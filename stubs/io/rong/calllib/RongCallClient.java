// Stand-in for the RongCloud call library's RongCallClient: no call can be placed here (see RongCallKit), so there is no microphone to switch.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public void setEnableLocalAudio(boolean enable) {
    }
}
