/*
 * Static instanceof checks for two MediaDrm exception types, kept in their own API 18 class. A
 * null argument yields false from both.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class DrmRequestExceptions {

  @DoNotInline
  public static boolean isNotProvisionedException(@Nullable Throwable throwable) {
    return throwable instanceof NotProvisionedException;
  }

  @DoNotInline
  public static boolean isDeniedByServerException(@Nullable Throwable throwable) {
    return throwable instanceof DeniedByServerException;
  }
}
