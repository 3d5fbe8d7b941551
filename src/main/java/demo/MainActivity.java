/*
 * Hosts a full-screen game engine: onCreate removes the title bar, hides the navigation bar,
 * registers itself with JSBridge, shows and hides a splash dialog, then builds the engine plugin
 * with a runtime proxy and makes the plugin's view the content. Pause, resume and destroy are
 * forwarded to the plugin only once isLoad is true, which initEngine sets as its last step.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

public class MainActivity extends Activity {
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public boolean isLoad = false;
    public boolean isExit = false;

    public static SplashDialog mSplashDialog;

    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);

        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        // Init runs after the proxy and options are set, and the view is taken from the plugin
        // only after init.
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        // Set last, so lifecycle callbacks never reach a plugin whose setup has not finished.
        isLoad = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before any content is set, which here happens at the end of
        // onCreate inside initEngine.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setNavBarVisibility(getWindow(), false);
        // Stores this activity in a static field of JSBridge.
        JSBridge.mMainActivity = this;

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // The splash dialog is shown and hidden at once, before the engine starts.
        mSplashDialog.hide();
        initEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy arriving before initEngine completed, when the plugin may not
        // exist.
        if (isLoad)
            mPlugin.game_plugin_onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad)
            mPlugin.game_plugin_onResume();
    }

    /**
     * Hides or shows the navigation bar in two ways: by toggling the decor child whose resource
     * entry name is navigationBarBackground, and by setting or clearing the hide-navigation,
     * layout-hide-navigation and immersive-sticky system UI flags.
     */
    public void setNavBarVisibility(Window window, boolean isVisible) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            View child = decorView.getChildAt(i);
            final int id = child.getId();
            // Views without an id are skipped, since a resource entry name can only be looked up
            // for a real id.
            if (id != View.NO_ID) {
                String resourceEntryName = getResources().getResourceEntryName(id);
                if ("navigationBarBackground".equals(resourceEntryName)) {
                    // Hidden uses INVISIBLE, so the view keeps its place in the layout.
                    child.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

        if (isVisible) {
            // Clears just the three navigation flags and keeps every other system UI flag as it
            // was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        } else {
            int visibility = decorView.getSystemUiVisibility();
            // sticky: 防止点屏幕后显示
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // The flags are OR-ed into the current value, so other system UI settings stay in
            // place.
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
