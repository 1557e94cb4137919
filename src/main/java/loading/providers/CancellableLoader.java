/*
 * Contract for starting a keyed load in a scope and getting back a Cancellable handle for it.
 */
package loading.providers;

import androidx.annotation.NonNull;

import cancellation.Cancellable;

import scope.ScopeContext;

public abstract interface CancellableLoader {

	int INIT_VALUE = initValue();

	static int initValue() {
		return 0;
	}

	public abstract Cancellable load(@NonNull ScopeContext scopeContext, @NonNull String key, @NonNull ReloadOption forceReload);
}
