package sdk.main;

/**
 * The device ids, loaded by {@link DeviceIdRefresher}.
 */
public class DeviceInfo {
    static String deviceId;
    static String installId;

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getInstallId() {
        return installId;
    }
}
