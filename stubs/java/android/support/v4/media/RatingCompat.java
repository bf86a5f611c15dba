// Stand-in for media-compat's RatingCompat: a rating value and its style.
package android.support.v4.media;

public final class RatingCompat {
    public final float rating;
    public final int style;

    public RatingCompat(float rating, int style) {
        this.rating = rating;
        this.style = style;
    }
}
