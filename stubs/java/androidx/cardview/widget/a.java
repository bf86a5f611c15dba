// Stand-in for cardview's obfuscated rounded rectangle background: radius (a), elevation (e) and
// whether it pads for compat (f) and corner overlap (g); b recomputes its bounds.
package androidx.cardview.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class a extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public a(int color, float radius) {
        paint.setColor(color);
        this.a = radius;
    }

    public void b(Rect bounds) {
        box.set(bounds == null ? getBounds() : bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(box, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
