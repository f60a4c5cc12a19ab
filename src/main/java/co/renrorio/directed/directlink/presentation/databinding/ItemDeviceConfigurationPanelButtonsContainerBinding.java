/*
 * Binds the item_device_configuration_panel_buttons_container layout, rooted at a LinearLayout, to
 * a container for buttons and a title TextView. Both inflate overloads inflate the layout and pass
 * the root to bind, which looks up the container first and then the title. Either view being
 * absent throws a NullPointerException naming its resource.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemDeviceConfigurationPanelButtonsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainerLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind creates instances, after both children have been found.
   */
  private ItemDeviceConfigurationPanelButtonsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainerLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsContainerLayout = buttonsContainerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigurationPanelButtonsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConfigurationPanelButtonsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false; adding is done
    // below.
    View root = inflater.inflate(R.layout.item_device_configuration_panel_buttons_container, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigurationPanelButtonsContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonsContainerLayout;
      LinearLayout buttonsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerLayout == null) {
        break missingId;
      }

      // The title id is read from another package's R class, not this module's R.
      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemDeviceConfigurationPanelButtonsContainerBinding((LinearLayout) rootView,
          buttonsContainerLayout, titleTextView);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
