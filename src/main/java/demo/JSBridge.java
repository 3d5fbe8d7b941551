package demo;

/**
 * The game's way back to the activity that hosts it.
 */
public class JSBridge {
    public static MainActivity mMainActivity;
}
