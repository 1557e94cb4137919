/*
 * Abstract binding base for the no-internet layout; its constructor forwards the component, root
 * view and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class NoInternetBindingBase extends ViewDataBinding {
  public NoInternetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
