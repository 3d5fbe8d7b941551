/*
 * Robolectric tests of app start-up around MainActivity: the window it sets up and the GameEngine
 * it creates and forwards lifecycle calls to. They also cover the shared context, state and SDK
 * initialisation in place at launch, and the DebugUtils and NoOpCallback helpers. The engine is
 * read from MainActivity's mPlugin field by reflection. Debug flags are driven by installing a
 * PackageInfo in Robolectric's package manager.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.callbacks.NoOpCallback;
import app.util.AppContext;
import app.util.ConfigStore;
import app.util.DebugUtils;
import core.Callbacks;
import layaair.game.Market.GameEngine;
import sdk.AdSdkInitializer;
import tracker.ActivityTracker;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsEngineFullScreenAndPassesLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Setup must leave the window full screen, with navigation hidden in sticky immersive
        // mode.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((ui & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertTrue((ui & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        // The splash dialog exists after setup but is no longer showing.
        assertNotNull(MainActivity.mSplashDialog);
        assertFalse(MainActivity.mSplashDialog.isShowing());
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(activity.isLoad);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine's view is expected as the first child of the content frame.
        View engineView = content.getChildAt(0);
        assertNotNull(engineView);
        GameEngine engine = findEngine(activity);
        assertSame(engine.game_plugin_get_view(), engineView);
        assertEquals("true", engine.options.get("localize"));

        controller.pause().resume().pause().stop().destroy();
        // setup() resumes once, so after init the trace reads onResume, then pause, resume and
        // pause. stop adds no entry, and destroy ends the trace with "onDestory".
        assertEquals(Arrays.asList("set_runtime_proxy", "set_option localize=true",
                "set_option gameUrl=http://stand.alone.version/index.js", "init 3",
                "onResume", "onPause", "onResume", "onPause", "onDestory"), engine.calls);
    }

    @Test
    public void appStartSetsContextTrackerLaunchTimeAndWaitsForSdk() {
        // Both hold before this test builds any activity, so they are set while the application
        // starts, which Robolectric does before each test.
        assertNotNull(AppContext.context);
        assertTrue(ConfigStore.Holder.INSTANCE.stateMap.get("launchMillis") instanceof Long);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, ActivityTracker.getCurrentActivity());
        // SDK initialisation is only expected once the tasks posted to the main looper have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSdkInitializer.isInitialized());
    }

    @Test
    public void debugChecks() {
        // Installing a package of the same name replaces the app's entry, so the second install
        // turns the flag off again.
        shadowOf(AppContext.context.getPackageManager()).installPackage(packageWithFlags(true));
        assertTrue(DebugUtils.isDebuggable());
        shadowOf(AppContext.context.getPackageManager()).installPackage(packageWithFlags(false));
        assertFalse(DebugUtils.isDebuggable());

        // buildActivity without setup is enough, as only the instance is checked. A subclass of
        // MainActivity must not count, so the check cannot be a plain instanceof.
        assertTrue(DebugUtils.isMainActivity(Robolectric.buildActivity(MainActivity.class).get()));
        assertFalse(DebugUtils.isMainActivity(Robolectric.buildActivity(SubActivity.class).get()));
    }

    @Test
    public void noOpCallbackDoesNothing() {
        // The test passes as long as neither call throws.
        Callbacks.Callback<Object> callback = NoOpCallback.INSTANCE;
        callback.onSuccess("result");
        callback.onError(new RuntimeException("ignored"));
    }

    public static class SubActivity extends MainActivity {
    }

    /**
     * Uses the app's own package name so that installPackage overwrites the entry that
     * isDebuggable's result follows.
     */
    private static android.content.pm.PackageInfo packageWithFlags(boolean debuggable) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = AppContext.context.getPackageName();
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.flags = debuggable ? android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE : 0;
        return info;
    }

    /**
     * A missing or inaccessible field becomes an AssertionError, so the test fails rather than
     * ending with an error.
     */
    private static GameEngine findEngine(MainActivity activity) {
        try {
            java.lang.reflect.Field field = MainActivity.class.getDeclaredField("mPlugin");
            field.setAccessible(true);
            return (GameEngine) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
