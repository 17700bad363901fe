// Stand-in for the Qiniu Android SDK's Configuration (see UploadManager): the region, https and timeouts of an upload.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public final class Configuration {
    final Zone zone;
    final boolean useHttps;
    /** Seconds. */
    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder builder) {
        zone = builder.zone;
        useHttps = builder.useHttps;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private Zone zone = FixedZone.zone0;
        private boolean useHttps = true;
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        /** Chunked (resumable) uploads are not made here: every file goes in one form upload. */
        public Builder chunkSize(int size) {
            return this;
        }

        /**
         * The threshold is ignored as well; the SDK uploads files above it in chunks.
         */
        public Builder putThreshhold(int size) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
