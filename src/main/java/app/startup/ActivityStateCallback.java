/*
 * Routes Flutter UI display events to one of four owners chosen by kind: 0 a MainActivity, 1 an
 * ActivityDelegate, 2 a SurfaceHostView, and any other value a FlutterHostView. Each callback
 * casts target to the type its kind selects, so a mismatched pair throws ClassCastException. Kinds
 * 1 and above 2 track the UI state in the owner's uiDisplayed flag. The FlutterHostView case also
 * passes each event on to that view's own listeners.
 */
package app.startup;

import android.os.Build;

import com.shortdrama.zipdrama.MainActivity;

import embedding.ActivityDelegate;
import embedding.FlutterHostView;
import embedding.SurfaceHostView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public final class ActivityStateCallback implements FlutterUiDisplayListener {

    // Selects which kind of owner the target holds.
    public final int kind;
    /**
     * Cast anew on every callback, so it must match kind.
     */
    public final Object target;

    public ActivityStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFlutterUiNoLongerDisplayed() {
        // Kinds 0 and 2 ignore this event and react only when the UI is displayed.
        switch (this.kind) {
            case 0:
                return;
            case 1: {
                ActivityDelegate owner = (ActivityDelegate) this.target;
                // getClass is called only for its effect, so a null activity throws a
                // NullPointerException here.
                owner.activity.getClass();
                owner.uiDisplayed = false;
                return;
            }
            case 2:
                return;
            default: {
                FlutterHostView owner = (FlutterHostView) this.target;
                owner.uiDisplayed = false;
                // The host's flag is updated before its listeners run, so they see the new state.
                for (FlutterUiDisplayListener listener : owner.uiDisplayListeners) {
                    listener.onFlutterUiNoLongerDisplayed();
                }
                return;
            }
        }
    }

    @Override
    public final void onFlutterUiDisplayed() {
        switch (this.kind) {
            case 0: {
                MainActivity owner = (MainActivity) this.target;
                // The flag is set before handleIntent runs, and handleIntent runs again on every
                // displayed event.
                owner.flutterUiShown = true;
                owner.handleIntent(owner.getIntent());
                return;
            }
            case 1: {
                ActivityDelegate owner = (ActivityDelegate) this.target;
                // reportFullyDrawn is called only from API 29 up. Below that, the activity is only
                // dereferenced.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    owner.activity.reportFullyDrawn();
                } else {
                    owner.activity.getClass();
                }
                owner.uiDisplayed = true;
                owner.firstFrameRendered = true;
                return;
            }
            case 2: {
                SurfaceHostView owner = (SurfaceHostView) this.target;
                owner.setAlpha(1.0f);
                FlutterRenderer renderer = owner.renderer;
                if (renderer != null) {
                    // The listener removes itself, so the alpha is restored on the first displayed
                    // event only. With a null renderer, nothing is removed.
                    renderer.flutterJNI.removeIsDisplayingFlutterUiListener(this);
                    return;
                }
                return;
            }
            default: {
                FlutterHostView owner = (FlutterHostView) this.target;
                owner.uiDisplayed = true;
                for (FlutterUiDisplayListener listener : owner.uiDisplayListeners) {
                    listener.onFlutterUiDisplayed();
                }
                return;
            }
        }
    }

    private final void clearInternal() {
    }

    private final void resetInternal() {
    }
}
