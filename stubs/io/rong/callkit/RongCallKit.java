// Stand-in for the RongCloud call kit's RongCallKit: there is no call service to reach, so starting a call says so and places none.
package io.rong.callkit;

import android.content.Context;
import android.widget.Toast;

public class RongCallKit {

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static boolean startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Toast.makeText(context, "Calls are not available", Toast.LENGTH_SHORT).show();
        return false;
    }
}
