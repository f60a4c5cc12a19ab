/*
 * Gives typed access to the views of the BLE debug tooling screen: eleven buttons, two text views
 * and a scroll view under a LinearLayout root. inflate builds the activity_ble_debug_tooling
 * layout and hands its root to bind. bind finds every view by id in a fixed order. It returns one
 * object holding them all, or it throws on the first id that has no view, so a caller never gets a
 * partly filled binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps referring to the
 * same views for its whole life; binding again creates a new object.
 */
public final class ActivityBleDebugToolingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bootloaderCommands;

  @NonNull
  public final Button broadcastCommands;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final Button firmwareCommands;

  @NonNull
  public final Button nvfsCommands;

  @NonNull
  public final Button operationalCommands;

  @NonNull
  public final Button securityCommands;

  @NonNull
  public final Button sensorCommands;

  @NonNull
  public final ScrollView statusScrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button utilitiesCommands;

  @NonNull
  public final Button whitelistCommands;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a view for every
   * argument only after all lookups have succeeded.
   */
  private ActivityBleDebugToolingBinding(@NonNull LinearLayout rootView,
      @NonNull Button bootloaderCommands, @NonNull Button broadcastCommands,
      @NonNull Button btnClear, @NonNull Button connectButton, @NonNull TextView deviceName,
      @NonNull Button firmwareCommands, @NonNull Button nvfsCommands,
      @NonNull Button operationalCommands, @NonNull Button securityCommands,
      @NonNull Button sensorCommands, @NonNull ScrollView statusScrollView,
      @NonNull TextView statusText, @NonNull Button utilitiesCommands,
      @NonNull Button whitelistCommands) {
    this.rootView = rootView;
    this.bootloaderCommands = bootloaderCommands;
    this.broadcastCommands = broadcastCommands;
    this.btnClear = btnClear;
    this.connectButton = connectButton;
    this.deviceName = deviceName;
    this.firmwareCommands = firmwareCommands;
    this.nvfsCommands = nvfsCommands;
    this.operationalCommands = operationalCommands;
    this.securityCommands = securityCommands;
    this.sensorCommands = sensorCommands;
    this.statusScrollView = statusScrollView;
    this.statusText = statusText;
    this.utilitiesCommands = utilitiesCommands;
    this.whitelistCommands = whitelistCommands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleDebugToolingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root is returned
    // without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleDebugToolingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is this layout's root and not the parent.
    // Attaching then happens by hand with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_debug_tooling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleDebugToolingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return and reaches the error path with id set
    // to the id that failed.
    missingId: {
      // Ids are tried alphabetically by resource name, so when several views are missing only the
      // first is named. For example, if btn_clear and whitelist_commands are both absent, the
      // message names btn_clear.
      id = R.id.bootloader_commands;
      Button bootloaderCommands = ViewBindings.findChildViewById(rootView, id);
      if (bootloaderCommands == null) {
        break missingId;
      }

      id = R.id.broadcast_commands;
      Button broadcastCommands = ViewBindings.findChildViewById(rootView, id);
      if (broadcastCommands == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.firmware_commands;
      Button firmwareCommands = ViewBindings.findChildViewById(rootView, id);
      if (firmwareCommands == null) {
        break missingId;
      }

      id = R.id.nvfs_commands;
      Button nvfsCommands = ViewBindings.findChildViewById(rootView, id);
      if (nvfsCommands == null) {
        break missingId;
      }

      id = R.id.operational_commands;
      Button operationalCommands = ViewBindings.findChildViewById(rootView, id);
      if (operationalCommands == null) {
        break missingId;
      }

      id = R.id.security_commands;
      Button securityCommands = ViewBindings.findChildViewById(rootView, id);
      if (securityCommands == null) {
        break missingId;
      }

      id = R.id.sensor_commands;
      Button sensorCommands = ViewBindings.findChildViewById(rootView, id);
      if (sensorCommands == null) {
        break missingId;
      }

      // The scroll view and the text view inside status lookups are fetched separately; nothing
      // here checks that status_text sits inside status_scroll_view.
      id = R.id.status_scroll_view;
      ScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.utilities_commands;
      Button utilitiesCommands = ViewBindings.findChildViewById(rootView, id);
      if (utilitiesCommands == null) {
        break missingId;
      }

      id = R.id.whitelist_commands;
      Button whitelistCommands = ViewBindings.findChildViewById(rootView, id);
      if (whitelistCommands == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new ActivityBleDebugToolingBinding((LinearLayout) rootView, bootloaderCommands,
          broadcastCommands, btnClear, connectButton, deviceName, firmwareCommands, nvfsCommands,
          operationalCommands, securityCommands, sensorCommands, statusScrollView, statusText,
          utilitiesCommands, whitelistCommands);
    }
    // Turns the numeric id into its full resource name, such as package:id/status_text, so the
    // exception names the missing view in words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
