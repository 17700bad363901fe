// Stand-in for the RongCloud IM SDK's ParcelUtils: writes and reads message fields to a Parcel, each behind a null flag.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int ABSENT = 0;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? ABSENT : EXIST);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? ABSENT : EXIST);
        if (value != null) {
            out.writeInt(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : 0;
    }
}
