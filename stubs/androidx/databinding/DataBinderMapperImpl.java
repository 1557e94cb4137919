// Stand-in for the mapper that the data-binding compiler generates from the app's layouts: the binding class
// written for each data-binding layout (app/binding), created for a root view.
package androidx.databinding;

import android.view.View;

import java.util.Map;

final class DataBinderMapperImpl {
    private static final Map<String, String> BINDINGS = Map.of(
            "no_internet_layout", "app.binding.NoInternetLayoutBinding",
            "fragment_home_new", "app.binding.HoroscopeDetailBinding",
            "fragment_home", "app.binding.DetailFragmentBinding",
            "fragment_horoscope", "app.binding.TabbedScreenBinding",
            "fragment_compatibility_new", "app.binding.SignsDetailBinding",
            "fragment_compatibility", "app.binding.SignPickerBinding",
            "fragment_age_calculator_new", "app.binding.CountdownBindingImpl",
            "fragment_age_calculator", "app.binding.CountdownBinding");

    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layout) {
        String className = BINDINGS.get(layout);
        // An unknown layout throws here, whereas the library's generated mapper returns null for a
        // layout it does not know.
        if (className == null) throw new IllegalArgumentException("No binding class for layout " + layout);
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, root);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Binding class " + className + " for layout " + layout, e);
        }
    }
}
