/*
 * Starts activities from the stored Context; the added FLAG_ACTIVITY_NEW_TASK lets a non-Activity
 * context, such as the application, start them.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

/** Starts the intents it is handed. */
public class IntentHandler {
    public static int CODE;
    private final Context context;

    public IntentHandler(Context context) {
        this.context = context;
    }

    public void handle(Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
