/*
 * Binds a layout whose views are inflated straight into a caller-supplied container rather than
 * under a root of their own. inflate adds the layout to parent and then binds parent itself. As a
 * result, getRoot() returns that container, and both text views are found among its children. bind
 * throws a NullPointerException naming the first missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/**
 * A view binding for the {@link R.layout#item_configuration_feature_row} layout.
 */
@SuppressWarnings("ALL")
public final class ItemConfigurationFeatureRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView configurationName;

  @NonNull
  public final TextView configurationValue;

  private ItemConfigurationFeatureRowBinding(@NonNull View rootView,
      @NonNull TextView configurationName, @NonNull TextView configurationValue) {
    this.rootView = rootView;
    this.configurationName = configurationName;
    this.configurationValue = configurationValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigurationFeatureRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The binding needs a container both to hold the inflated views and to serve as root, so a
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.item_configuration_feature_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemConfigurationFeatureRowBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.configuration_name;
      TextView configurationName = ViewBindings.findChildViewById(rootView, id);
      if (configurationName == null) {
        break missingId;
      }

      id = R.id.configuration_value;
      TextView configurationValue = ViewBindings.findChildViewById(rootView, id);
      if (configurationValue == null) {
        break missingId;
      }

      // No cast is applied here, so any view containing both ids is accepted as root.
      return new ItemConfigurationFeatureRowBinding(rootView, configurationName,
          configurationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
