/*
 * Gives typed access to the fragment_trusted_devices layout: a RecyclerView, a TextView, and the
 * custom TabBar and NavigationBar widgets under a ConstraintLayout root. Either inflate method
 * builds the tree and passes it to bind. bind finds the four children in a fixed order and throws,
 * naming the first missing id, if any of them is absent. Only bind calls the private constructor,
 * so each public field is non-null once an instance exists.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentTrustedDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the RecyclerView only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView installationAdvancedOptionsTrustedPhoneNoPairedText;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Stores the four views found by bind; it performs no checks of its own.
   */
  private FragmentTrustedDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceList,
      @NonNull TextView installationAdvancedOptionsTrustedPhoneNoPairedText,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.installationAdvancedOptionsTrustedPhoneNoPairedText = installationAdvancedOptionsTrustedPhoneNoPairedText;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrustedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrustedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's root and bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.fragment_trusted_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrustedDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported: if both device_list and
    // main_menu_tab_bar are missing, only device_list appears in the message.
    missingId: {
      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.installation_advanced_options_trusted_phone_no_paired_text;
      TextView installationAdvancedOptionsTrustedPhoneNoPairedText = ViewBindings.findChildViewById(rootView, id);
      if (installationAdvancedOptionsTrustedPhoneNoPairedText == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      // The view with this id must be a TabBar or a subclass of it; any other class triggers
      // ClassCastException at this assignment.
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // navigation_bar is resolved from com.norlera.android.directlink.retrax.R, not this
      // package's R. The layout must carry that integer for the lookup to succeed.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; if it is not, the call
      // fails here after all four lookups have passed.
      return new FragmentTrustedDevicesBinding((ConstraintLayout) rootView, deviceList,
          installationAdvancedOptionsTrustedPhoneNoPairedText, mainMenuTabBar, navigationBar);
    }
    // Converts the int id into its resource name for the message; an id missing from the resource
    // table makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
