/*
 * Caches three Build values once, when the class loads, and maps platform MediaDrm error codes
 * onto the player's four DRM codes: provisioning errors share one code, license errors another,
 * and key expiry has its own.
 */
package app.util;

import android.media.MediaDrm;
import android.os.Build;

/** Device facts and the DRM error-code mapping that the DRM helpers read. */
public final class Util {
    /**
     * Captured at class load, so these values never change while the process runs.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;

    // The player's DRM error codes.
    public static final int DRM_SYSTEM_ERROR = 6006;
    public static final int DRM_PROVISIONING_FAILED = 6002;
    public static final int DRM_LICENSE_ACQUISITION_FAILED = 6004;
    public static final int DRM_LICENSE_EXPIRED = 6008;

    /** Maps a MediaDrm error code, such as the vendor code of a state exception, to the player's DRM error code. */
    public static int getDrmErrorCode(int mediaDrmErrorCode) {
        // Example: ERROR_LICENSE_STATE falls through the license group and returns 6004, and
        // ERROR_PROVISIONING_RETRY returns 6002.
        switch (mediaDrmErrorCode) {
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return DRM_PROVISIONING_FAILED;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
                return DRM_LICENSE_ACQUISITION_FAILED;
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
                return DRM_LICENSE_EXPIRED;
            // Any unlisted code, including 0 and vendor-specific values, returns 6006, so the
            // result is always one of the four constants.
            default:
                return DRM_SYSTEM_ERROR;
        }
    }
}
