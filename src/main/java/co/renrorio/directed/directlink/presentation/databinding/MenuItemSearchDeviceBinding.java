/*
 * Binds the menu_item_search_device layout, a ConstraintLayout root containing the
 * AppCompatImageView scanImageView. inflate produces the root and calls bind. bind looks up
 * scanImageView under the root and returns a binding holding both, or throws when the image view
 * is missing.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class MenuItemSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView scanImageView;

  private MenuItemSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scanImageView) {
    this.rootView = rootView;
    this.scanImageView = scanImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result records the id and breaks out of the block. The resource name built from
      // that id below becomes part of the exception text.
      AppCompatImageView scanImageView = ViewBindings.findChildViewById(rootView, R.id.scanImageView);
      if (scanImageView == null) {
        id = R.id.scanImageView;
        break missingId;
      }
      // Both references are final and set once here, and the binding never looks the views up
      // again.
      return new MenuItemSearchDeviceBinding((ConstraintLayout) rootView, scanImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
