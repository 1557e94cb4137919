package app.cache;

/**
 * Tracks whether this device is a test device and whether it is a fresh install.
 */
public class TestDeviceTracker {
    public final BooleanPreferenceStore preferenceStore;
    public boolean testDevice;
    public boolean freshInstall;
    public int freshInstallCount =0;

    public TestDeviceTracker(BooleanPreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
        // Reading also stores defaults, so a first run writes fresh_install true and test_device
        // false.
        this.freshInstall = preferenceStore.getBoolean("fresh_install", true);
        this.testDevice = preferenceStore.getBoolean("test_device", false);
    }
}
