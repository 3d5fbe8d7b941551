package app.util;

import com.fill.fridge.restock.master.game.R;

import config.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad settings, one AdConfig per ad type read from res/raw/ad_config.json, and the state map of
 * impression counts and times that the ad rules read.
 */
public class ConfigStore {

    public static class Holder {
        public static final ConfigStore INSTANCE = new ConfigStore();
    }

    /** Ad settings by AdConfig.name; callers may put their own entries. */
    public final Map<String, AdConfig> adConfigs = new ConcurrentHashMap<>();
    public final Map<String, Object> stateMap = new ConcurrentHashMap<>();

    public ConfigStore() {
        try (InputStream in = AppContext.context.getResources().openRawResource(R.raw.ad_config)) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                AdConfig config = new AdConfig();
                config.name = o.getString("name");
                config.adSwitch = o.optInt("adSwitch");
                config.impCapacity = o.optInt("impCapacity");
                config.startInterval = o.optInt("startInterval");
                config.impInterval = o.optInt("impInterval");
                config.startTime = o.optInt("startTime");
                config.impTime = o.optInt("impTime");
                config.mode = o.optInt("mode");
                adConfigs.put(config.name, config);
            }
        } catch (Exception e) {
            Logger.error("ConfigStore.load ad settings failed: " + e);
        }
    }

    public AdConfig getAdConfig(String type) {
        return adConfigs.get(type);
    }
}
