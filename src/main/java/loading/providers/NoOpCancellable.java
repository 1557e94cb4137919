/*
 * Cancellable whose cancel() does nothing; calling it repeatedly is harmless.
 */
package loading.providers;

import cancellation.Cancellable;

public class NoOpCancellable implements Cancellable {

	@Override
	public void cancel() {}
}
