// Stand-in for SVGAPlayer's SVGAParser: the SVGA format is not decoded; each source completes on the main thread with an empty entity.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        // The url is ignored and nothing is downloaded, unlike SVGAPlayer, which fetches the file
        // first and calls onError when that fails.
        complete(callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                handler.post(callback::onError);
                return;
            }
        }
        complete(callback);
    }

    private void complete(ParseCompletion callback) {
        handler.post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}
