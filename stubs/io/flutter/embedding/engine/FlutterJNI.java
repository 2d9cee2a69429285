// Stand-in for the Flutter engine's native bridge (the engine is not here): it keeps the UI
// display listeners and tells each of them when a first frame is shown or rendering stops.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FlutterJNI {

    private final Set<FlutterUiDisplayListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * FlutterJNI itself throws when called off the main thread; this stub has no such check.
     */
    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.remove(listener);
    }

    public void onFirstFrame() {
        for (FlutterUiDisplayListener listener : listeners) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void onRenderingStopped() {
        for (FlutterUiDisplayListener listener : listeners) {
            listener.onFlutterUiNoLongerDisplayed();
        }
    }
}
