/*
 * Tests X, a font-loaded callback that holds a c0 helper, a weight, a style and a weak reference
 * to a TextView. When helper.m is true, i applies the loaded font. With weight 700 and italic, a
 * new derived typeface is stored in helper.l and set at once on a detached view. With weight -1,
 * an attached view gets the font unchanged once the main looper is idled.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontLoadedCallbackTest {

    @Test
    public void loadedFontGetsTheRequestedWeightAndReachesItsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView detached = new TextView(activity);
        c0 helper = new c0();
        helper.m = true;
        new X(helper, 700, Typeface.ITALIC, new WeakReference<>(detached)).i(Typeface.DEFAULT);
        assertNotSame(Typeface.DEFAULT, helper.l);
        assertSame(helper.l, detached.getTypeface());

        TextView attached = new TextView(activity);
        activity.setContentView(attached);
        // Weight -1 asks for no change of weight, so MONOSPACE itself is applied.
        new X(helper, -1, 0, new WeakReference<>(attached)).i(Typeface.MONOSPACE);
        ShadowLooper.idleMainLooper();
        assertSame(Typeface.MONOSPACE, attached.getTypeface());
    }

    @Test
    public void fontIsDroppedWhenNoLoadIsPending() {
        TextView view = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        c0 helper = new c0();
        // helper.m stays false, so i drops the font: l stays null and the view keeps its own
        // typeface.
        new X(helper, 400, 0, new WeakReference<>(view)).i(Typeface.MONOSPACE);
        assertNull(helper.l);
        assertTrue(view.getTypeface() != Typeface.MONOSPACE);
    }
}
