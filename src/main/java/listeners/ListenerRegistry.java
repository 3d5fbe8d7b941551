package listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners told of asset-pack state updates (StateTask kind 1).
 */
public class ListenerRegistry {
    public final List<StateUpdateListener> listeners = new ArrayList<>();
}
