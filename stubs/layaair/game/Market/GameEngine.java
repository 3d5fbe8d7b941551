// Stand-in for the LayaAir game engine: a plain view, options, init and lifecycle calls logged,
// and the scripts handed to the game recorded. It loads nothing from the network.
package layaair.game.Market;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    public static final String TAG = "GameEngine";
    /** Every script handed to the game, oldest first. */
    public static final List<String> scripts = new ArrayList<>();

    public final Map<String, String> options = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    public IPluginRuntimeProxy proxy;
    public View view;
    private final Context context;

    public GameEngine(Context context) {
        this.context = context;
    }

    public static void runJS(String script) {
        Log.d(TAG, "runJS " + script);
        scripts.add(script);
    }

    private void call(String name) {
        Log.d(TAG, name);
        calls.add(name);
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
        call("set_runtime_proxy");
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
        call("set_option " + key + "=" + value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        view = new View(context);
        call("init " + threadMode);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        call("onPause");
    }

    @Override
    public void game_plugin_onResume() {
        call("onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        call("onDestory");
    }
}
