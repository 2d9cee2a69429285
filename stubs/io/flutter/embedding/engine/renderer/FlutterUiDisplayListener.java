// Stand-in for the Flutter engine's listener of its UI being shown (the engine is not here).
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {

    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
