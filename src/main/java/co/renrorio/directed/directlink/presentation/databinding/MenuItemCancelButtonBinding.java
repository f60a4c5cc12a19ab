/*
 * Binds the menu_item_cancel_button layout, a ConstraintLayout root holding a TextView with id
 * cancel_button. inflate builds the root and passes it to bind, which finds the TextView or
 * throws.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class MenuItemCancelButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  private MenuItemCancelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no parent and no attachment, and the
    // detached root is returned inside the binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The variable is typed TextView, so a view with this id but an unrelated type fails at this
      // assignment with ClassCastException.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        id = R.id.cancel_button;
        break missingId;
      }
      return new MenuItemCancelButtonBinding((ConstraintLayout) rootView, cancelButton);
    }
    // Reached only through the break above. id then holds R.id.cancel_button, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
