/*
 * A single-method interface that reports a CoroutineContext; both completion classes implement it.
 */
package id;

import kotlin.coroutines.CoroutineContext;

/** A continuation of a suspended call, running in its context. */
public interface Continuation2 {
    CoroutineContext getContext();
}
