// Stand-in for the Flutter embedding's host view: its UI flag and the listeners it tells.
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.HashSet;

public class FlutterHostView extends FrameLayout {

    public boolean uiDisplayed;
    public final HashSet<FlutterUiDisplayListener> uiDisplayListeners = new HashSet<>();

    public FlutterHostView(Context context) {
        super(context);
    }
}
