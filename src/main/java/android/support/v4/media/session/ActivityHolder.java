/*
 * Other code must cast the activity back, since it is typed only as Object.
 */
package android.support.v4.media.session;

/**
 * Holds the activity for the start-up tasks.
 */
public final class ActivityHolder {

    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
