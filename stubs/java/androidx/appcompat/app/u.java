// Stand-in for an obfuscated appcompat holder; the OTP custom-tabs connection keeps its client in
// it: the browser's service (b_2) and its component (c_2). As the requester of a font, it hands the
// fetch result on to its font request callback (b_2). As media3's RTSP client listener (c_2 the
// client), G(response) takes a DESCRIBE response, from which the client has its tracks, and H() a
// PAUSE response; what the player does with them is the player's. As a card view's shadow holder,
// K pads the card view (c_2).
package androidx.appcompat.app;

import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.f;

public class u {
    public final Object b_2;
    public final Object c_2;

    public u(int kind, Object first, Object second, boolean flag) {
        this.b_2 = first;
        this.c_2 = second;
    }

    public u(int kind, byte unused) {
        this(kind, null, null, false);
    }

    public u(FontsContractCompat.FontRequestCallback callback) {
        this(0, callback, null, false);
    }

    public void I(f result) {
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) b_2;
        if (result.b == 0) {
            callback.onTypefaceRetrieved(result.a);
        } else {
            callback.onTypefaceRequestFailed(result.b);
        }
    }

    public void G(u describeResponse) {
        ((androidx.media3.exoplayer.rtsp.n) c_2).hasTracks = true;
    }

    public void H() {
    }

    // A CardView ignores setPadding: its shadow padding goes through its own delegate.
    public void K(int left, int top, int right, int bottom) {
        try {
            java.lang.reflect.Field field = androidx.cardview.widget.CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            Object delegate = field.get(c_2);
            java.lang.reflect.Method setShadowPadding = delegate.getClass()
                    .getMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            setShadowPadding.setAccessible(true);
            setShadowPadding.invoke(delegate, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
