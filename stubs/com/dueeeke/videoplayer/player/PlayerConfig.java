// Stand-in for DKPlayer's PlayerConfig: the player settings; addToPlayerManager has nothing to register with, as no player engine runs.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    private PlayerConfig() {
    }

    public static class Builder {
        public Builder addToPlayerManager() {
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig();
        }
    }
}
