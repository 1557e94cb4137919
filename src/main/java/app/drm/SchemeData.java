/*
 * Holds a scheme UUID, its data bytes and a secure-decryption flag, plus a device flag computed
 * once when the class loads.
 */
package app.drm;

import app.crypto.CryptoConfig;
import app.util.Util;

import java.util.UUID;

public final class SchemeData implements CryptoConfig {

  // True only on Amazon devices of model AFTM or AFTB.
  public static final boolean AMAZON_DEVICE_WORKAROUND;
  public final UUID uuid;
  public final byte[] data;
  public final boolean requiresSecureDecryption;

  static {
    boolean matches;
    // Reads the manufacturer and model once in this static block, so later changes to those values
    // are not seen.
    if ("Amazon".equals(Util.MANUFACTURER)) {
      String model = Util.MODEL;
      if ("AFTM".equals(model) || "AFTB".equals(model)) {
        matches = true;
      } else {
        matches = false;
      }
    } else {
      matches = false;
    }
    AMAZON_DEVICE_WORKAROUND = matches;
  }

  public SchemeData(UUID uuid, byte[] data, boolean requiresSecureDecryption) {
    this.uuid = uuid;
    // Stores the caller's array reference without copying, so later changes to that array show
    // through this field.
    this.data = data;
    this.requiresSecureDecryption = requiresSecureDecryption;
  }

}
