package android.support.v4.media.session;

/**
 * Holds the activity for the start-up tasks.
 */
public final class p_2 {

    public final Object E;

    public p_2(Object activity) {
        this.E = activity;
    }
}
