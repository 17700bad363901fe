// Stand-in for cn.sharesdk.framework.Platform (no registry serves it): the share service can't be reached here, so a share reports an error.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_WEBPAGE = 1;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Nothing is shared: the listener hears that the share failed. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, 0, new IllegalStateException(name + ": no share service here"));
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title, text, url, titleUrl;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
