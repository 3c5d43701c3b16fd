package unnamed;

/* Stand-in: android.support.v4.media.RatingCompat under a renamed name. */
public final class RatingValue {
    public final int ratingStyle;
    public final float ratingValue;
    public Object frameworkRating;

    public RatingValue(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }

    public boolean isRated() {
        return ratingValue >= 0.0f;
    }

    /** The number of stars for the star styles (3, 4 or 5 stars); -1 when unrated or not a star style. */
    public float starRating() {
        return (ratingStyle == 3 || ratingStyle == 4 || ratingStyle == 5) && isRated() ? ratingValue : -1.0f;
    }
}
