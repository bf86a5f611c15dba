package com.payu.upisdk.util;

/**
 * A tag class: kind is the role fixed by the constructor. The Flutter messenger hands out an
 * instance as the token of a background task queue. Tag 13 is a clock. x(durationUs, cues)
 * encodes subtitle cues with their duration into bytes.
 */
public final class b {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    /** As a clock: the current time in milliseconds. */
    public long a() {
        return System.currentTimeMillis();
    }

    public static byte[] x(long durationUs, java.util.List cues) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("d", durationUs);
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (Object cue : cues) {
            texts.add(String.valueOf(cue));
        }
        bundle.putStringArrayList("c", texts);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
