// Stand-in for DataBindingComponent of the data-binding runtime (not served): what the bindings' constructors take;
// the app's binding adapters are all static, so it holds nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
