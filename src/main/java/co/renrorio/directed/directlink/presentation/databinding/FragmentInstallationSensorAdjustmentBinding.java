/*
 * Inflates the fragment_installation_sensor_adjustment layout and binds its LinearLayout root plus
 * five children: an apply Button, a SeekBarHint, a title TextView, a TabBar and a NavigationBar.
 * Both inflate overloads create the view tree and pass it to bind, which resolves each child by id
 * and builds the instance through the private constructor. If any child is absent, bind throws
 * instead of returning, so every field of a returned binding is set.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationSensorAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button installationSensorApplyChangesButton;

  /**
   * Typed as the SeekBarHint widget rather than a plain SeekBar, so callers reach its own methods
   * without casting.
   */
  @NonNull
  public final SeekBarHint installationSensorSeekbar;

  @NonNull
  public final TextView installationSensorTitleTextView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Arguments must come in the order bind passes them; the first three children have different
   * types, so a mix-up among them fails to compile.
   */
  private FragmentInstallationSensorAdjustmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button installationSensorApplyChangesButton,
      @NonNull SeekBarHint installationSensorSeekbar,
      @NonNull TextView installationSensorTitleTextView, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationSensorApplyChangesButton = installationSensorApplyChangesButton;
    this.installationSensorSeekbar = installationSensorSeekbar;
    this.installationSensorTitleTextView = installationSensorTitleTextView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container layout params are applied and the root stays detached.
   */
  @NonNull
  public static FragmentInstallationSensorAdjustmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the view is added to it
   * directly.
   */
  @NonNull
  public static FragmentInstallationSensorAdjustmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root even when parent is given, so bind
    // receives the right view; parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_installation_sensor_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationSensorAdjustmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups proceed in field order and the first missing view ends the block. For example, if
    // the apply button and seek bar exist but the title text view does not, id is left at
    // R.id.installation_sensor_title_text_view and that name is reported.
    missingId: {
      id = R.id.installation_sensor_apply_changes_button;
      Button installationSensorApplyChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (installationSensorApplyChangesButton == null) {
        break missingId;
      }

      id = R.id.installation_sensor_seekbar;
      SeekBarHint installationSensorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (installationSensorSeekbar == null) {
        break missingId;
      }

      id = R.id.installation_sensor_title_text_view;
      TextView installationSensorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (installationSensorTitleTextView == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This is the only id in this method read from the other package's R class; the layout's
      // navigation bar must use that id for the lookup to succeed.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInstallationSensorAdjustmentBinding((LinearLayout) rootView,
          installationSensorApplyChangesButton, installationSensorSeekbar,
          installationSensorTitleTextView, mainMenuTabBar, navigationBar);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which is clearer
    // in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
