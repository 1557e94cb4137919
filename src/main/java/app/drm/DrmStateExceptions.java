/*
 * Recognises MediaDrm state exceptions and turns their diagnostic text into a DRM error code. Any
 * input it cannot parse reduces to a vendor error of 0 before conversion.
 */
package app.drm;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.Util;

import java.util.Objects;

@RequiresApi(21)
public final class DrmStateExceptions {

  @DoNotInline
  public static boolean isMediaDrmStateException(@Nullable Throwable throwable) {
    return throwable instanceof MediaDrm.MediaDrmStateException;
  }

  @DoNotInline
  public static int getDiagnosticErrorCode(Throwable throwable) {
    // Precondition: throwable must be a MediaDrmStateException, otherwise this cast throws
    // ClassCastException.
    String diagnosticsInfo = ((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo();
    int vendorError = 0;

    if (diagnosticsInfo != null) {
      // Limit -1 keeps trailing empty parts, so text ending in an underscore gives an empty last
      // part. That fails to parse and leaves 0.
      String[] vendorErrorSplits = diagnosticsInfo.split("_", -1);
      int vendorErrorSplitsLength = vendorErrorSplits.length;
      if (vendorErrorSplitsLength >= 2) {
        String vendorErrorCodeString = vendorErrorSplits[vendorErrorSplitsLength - 1];
        // For example, text ending "_neg_42" makes the last two parts "neg" and "42", so the
        // parsed 42 is negated to -42. Text ending "_42" gives 42.
        boolean isNegative =
            vendorErrorSplitsLength >= 3
                && "neg".equals(vendorErrorSplits[vendorErrorSplitsLength - 2]);
        try {
          vendorError = Integer.parseInt(Objects.requireNonNull(vendorErrorCodeString));
          if (isNegative) {
            vendorError = -vendorError;
          }
        } catch (NumberFormatException e) {
          // vendor code won't be included in error code
        }
      }
    }
    // Reached with 0 when the info is null, has no underscore, or ends in a non-numeric part.
    return Util.getDrmErrorCode(vendorError);
  }
}
