/*
 * Binds the item_firmware_revision layout, rooted at a LinearLayout, to a notes TextView and a
 * version TextView. The inflate overloads pass the inflated root to bind, which finds notes first
 * and then version. The instance is built only when both exist; otherwise a NullPointerException
 * names the missing resource.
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

public final class ItemFirmwareRevisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firmwareRevisionHistoryAdapterNotes;

  @NonNull
  public final TextView firmwareRevisionHistoryAdapterVersion;

  /**
   * Private, so only bind creates instances, with both texts found.
   */
  private ItemFirmwareRevisionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firmwareRevisionHistoryAdapterNotes,
      @NonNull TextView firmwareRevisionHistoryAdapterVersion) {
    this.rootView = rootView;
    this.firmwareRevisionHistoryAdapterNotes = firmwareRevisionHistoryAdapterNotes;
    this.firmwareRevisionHistoryAdapterVersion = firmwareRevisionHistoryAdapterVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root in XML are not applied until it is added to
   * a parent.
   */
  @NonNull
  public static ItemFirmwareRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmwareRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so any parent only supplies layout params; the addView below attaches.
    View root = inflater.inflate(R.layout.item_firmware_revision, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmwareRevisionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves id at the first missing view; if notes is absent, version is never looked up.
    missingId: {
      id = R.id.firmware_revision_history_adapter_notes;
      TextView firmwareRevisionHistoryAdapterNotes = ViewBindings.findChildViewById(rootView, id);
      if (firmwareRevisionHistoryAdapterNotes == null) {
        break missingId;
      }

      id = R.id.firmware_revision_history_adapter_version;
      TextView firmwareRevisionHistoryAdapterVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareRevisionHistoryAdapterVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFirmwareRevisionBinding((LinearLayout) rootView,
          firmwareRevisionHistoryAdapterNotes, firmwareRevisionHistoryAdapterVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
