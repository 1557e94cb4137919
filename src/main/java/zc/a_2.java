package zc;

import fc.o_2;

import hc.b_2;

import jc.f_2;

/**
 * Subclasses implement a, which accepts handlers typed for any supertype of b_2.
 */
public abstract class a_2<T> extends o_2<T> {

    /**
     * @param action callback that is handed a {@link b_2}
     */
    public abstract void a(f_2<? super b_2> action);
}
