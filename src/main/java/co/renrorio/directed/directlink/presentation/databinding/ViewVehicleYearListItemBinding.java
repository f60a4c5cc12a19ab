/*
 * Binds the year list item, whose layout is a single TextView with no children. bind therefore
 * looks nothing up by id and exposes that one view both as the root and as menuItemText.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewVehicleYearListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView menuItemText;

  private ViewVehicleYearListItemBinding(@NonNull TextView rootView,
      @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuItemText = menuItemText;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleYearListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleYearListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vehicle_year_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleYearListItemBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException for a null root instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menuItemText and rootView are the same object, so setting text on either changes the root; a
    // non-TextView root throws ClassCastException.
    TextView menuItemText = (TextView) rootView;

    return new ViewVehicleYearListItemBinding((TextView) rootView, menuItemText);
  }
}
