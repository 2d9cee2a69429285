// Stand-in for the Flutter embedding's surface view. It starts transparent and, standing in for
// the engine (not here), reports a first frame once attached to a window and the end of
// rendering once detached.
package embedding;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class SurfaceHostView extends SurfaceView {

    public final FlutterRenderer renderer;

    public SurfaceHostView(Context context, FlutterRenderer renderer) {
        super(context);
        this.renderer = renderer;
        setAlpha(0f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        renderer.flutterJNI.onFirstFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        renderer.flutterJNI.onRenderingStopped();
    }
}
