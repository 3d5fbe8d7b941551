package config;

/**
 * One ad type's settings. Times are in seconds; a capacity of 0 means unlimited.
 */
public class AdConfig {
    public String name;
    public int adSwitch;
    public int impCapacity;
    public int startInterval;
    public int impInterval;
    public int startTime;
    public int impTime;
    public int mode;

}
