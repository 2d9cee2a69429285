/*
 * Static fields shared by the whole process, so values persist until something resets them.
 */
package deviceinfo;

/**
 * The device ids once loaded; null until then.
 */
public final class DeviceIds {

    public static String gsfId;
    public static String drmId;
    public static String androidId;
    public static String advertisingId;
}
