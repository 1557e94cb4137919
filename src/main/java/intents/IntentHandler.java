/*
 * One method that takes an android Intent and returns nothing.
 */
package intents;

import android.content.Intent;

/** Handles an intent the app received. */
public interface IntentHandler {
    void handle(Intent intent);
}
