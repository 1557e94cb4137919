package zc;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Subclasses implement connect, which accepts handlers typed for any supertype of Disposable.
 */
public abstract class ConnectableObservable<T> extends Observable<T> {

    /**
     * @param action callback that is handed a {@link Disposable}
     */
    public abstract void connect(Consumer<? super Disposable> action);
}
