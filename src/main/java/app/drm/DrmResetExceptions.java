/*
 * API 23 check for MediaDrmResetException. A null argument yields false.
 */
package app.drm;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class DrmResetExceptions {

  @DoNotInline
  public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
    return throwable instanceof MediaDrmResetException;
  }
}
