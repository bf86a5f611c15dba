/*
 * Checks that L wraps a track selection r together with its own group V, answering group and
 * format queries through the wrapped selection's index mapping. Equality and hash take both the
 * wrapped selection and the group into account.
 */
package androidx.media3.exoplayer.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import androidx.media3.common.V;
import androidx.media3.common.p;
import androidx.media3.exoplayer.trackselection.r;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class TrackSelectionWrapperTest {

    /** A selection whose index maps add 1, whose selected index is 0, and that reports 7 otherwise. */
    private static r selection() {
        // Every call on the proxy is routed by method name, which lets the test predict each value
        // L passes on.
        return (r) Proxy.newProxyInstance(r.class.getClassLoader(), new Class<?>[] {r.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "i":
                case "u":
                    return (Integer) args[0] + 1;
                case "m":
                    return 0;
                case "hashCode":
                    return 1;
                case "equals":
                    // Equality is identity, so two separately built proxies are never equal.
                    return proxy == args[0];
                default:
                    return method.getReturnType() == int.class ? 7 : null;
            }
        });
    }

    @Test
    public void wrapperReportsItsOwnGroupThroughTheWrappedIndices() {
        p first = new p();
        p second = new p();
        V group = new V(first, second);
        r wrapped = selection();
        L wrapper = new L(wrapped, group);
        assertSame(group, wrapper.c());
        // Index 0 maps to 1 through the proxy, and element 1 of the group is second.
        assertSame(second, wrapper.g(0));
        // The selected index 0 is used as it is, with no mapping applied, which gives first.
        assertSame(first, wrapper.n());
        // second is at group index 1, and the reverse mapping adds 1, giving 2.
        assertEquals(2, wrapper.b(second));
        // length is not routed by name, so it falls to the default of 7.
        assertEquals(7, wrapper.length());
        assertEquals(new L(wrapped, group), wrapper);
        // 16338 + 31 * g equals 31 * (527 + g) + 1, where g is the group's hash and 1 is the
        // proxy's hashCode.
        assertEquals(16338 + group.hashCode() * 31, wrapper.hashCode());
        // Same group but a different wrapped selection gives a wrapper that is not equal.
        assertNotEquals(new L(selection(), group), wrapper);
    }
}
