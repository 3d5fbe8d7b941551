/*
 * Makes no assertions and passes unless start-up or teardown throws; its output is the report.
 * Views print one per line, indented by depth.
 */
package demo;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric: launches MainActivity through create, resume, pause and
 * destroy, then prints what its window held and what the app logged.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks posted during setup so their effects show in the dump.
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        System.out.println("== window of " + activity.getClass().getName() + ", full screen: "
                + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
                + ", splash dialog: " + MainActivity.mSplashDialog + ", JSBridge.mMainActivity: " + JSBridge.mMainActivity);
        print(activity.getWindow().getDecorView(), "");
        // Teardown comes before the log is printed so entries written while pausing, stopping and
        // destroying are included.
        controller.pause().stop().destroy();
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    /**
     * Walks depth-first, adding two spaces of indent per level. A view is marked hidden only when
     * it is not VISIBLE, and its system UI flags print in hex.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden")
                + " systemUi=0x" + Integer.toHexString(view.getSystemUiVisibility()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
