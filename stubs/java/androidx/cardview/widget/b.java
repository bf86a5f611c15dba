// Stand-in for cardview's obfuscated shadow padding: the horizontal (a) and vertical (b) padding
// for an elevation and corner radius, with the corner's inset added when corners may overlap.
package androidx.cardview.widget;

public final class b {
    private static final double CORNER_INSET = 1 - Math.cos(Math.toRadians(45));

    public static float a(float elevation, float radius, boolean addCornerInset) {
        return addCornerInset ? (float) (elevation + CORNER_INSET * radius) : elevation;
    }

    public static float b(float elevation, float radius, boolean addCornerInset) {
        return addCornerInset ? (float) (elevation * 1.5f + CORNER_INSET * radius) : elevation * 1.5f;
    }
}
