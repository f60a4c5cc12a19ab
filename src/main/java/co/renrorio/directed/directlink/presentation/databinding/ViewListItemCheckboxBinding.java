/*
 * Binds a list item with a ConstraintLayout root, a TextView for a configuration name and a
 * SwitchCompat for its value. inflate creates the views, and bind resolves both children by id,
 * name first and then the switch. If either is missing, bind throws with the resource name of the
 * first one it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewListItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configurationName;

  @NonNull
  public final SwitchCompat configurationValueSwitch;

  private ViewListItemCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configurationName, @NonNull SwitchCompat configurationValueSwitch) {
    this.rootView = rootView;
    this.configurationName = configurationName;
    this.configurationValueSwitch = configurationValueSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params during inflation; the root joins it solely through
    // the addView below.
    View root = inflater.inflate(R.layout.view_list_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // With both children missing, id still holds configuration_name when the block is left, so
    // that is the name in the message.
    missingId: {
      id = R.id.configuration_name;
      TextView configurationName = ViewBindings.findChildViewById(rootView, id);
      if (configurationName == null) {
        break missingId;
      }

      id = R.id.configuration_value_switch;
      SwitchCompat configurationValueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (configurationValueSwitch == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded, so neither field is ever null.
      return new ViewListItemCheckboxBinding((ConstraintLayout) rootView, configurationName,
          configurationValueSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
