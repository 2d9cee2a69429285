// Stand-in for the Flutter embedding's activity delegate: the state that its UI listener sets.
package embedding;

import android.app.Activity;

public class ActivityDelegate {

    public final Activity activity;
    public boolean uiDisplayed;
    public boolean firstFrameRendered;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }
}
