/*
 * get builds a new ViewBinder with its no-argument constructor, so no two calls return the same
 * object, whatever providers were passed in.
 */
package core;

import javax.inject.Provider;

/** Makes a new ViewBinder each time; the graph decides how often by wrapping it. */
public final class ViewBinderFactory implements Provider<ViewBinder> {
    public ViewBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15) {
    }

    @Override
    public ViewBinder get() {
        return new ViewBinder();
    }
}
