/*
 * Binds a ConstraintLayout-rooted selector row with an auxiliary LinearLayout and title and
 * subtitle text views. inflate builds the tree and passes it to bind, which checks for the three
 * required children in a fixed order and exposes them through final fields. bind throws a
 * NullPointerException naming the first missing id. The main field is not a child lookup; it is
 * the root itself.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/**
 * A view binding for the {@link R.layout#item_device_configuration_button_selector} layout.
 */
@SuppressWarnings("ALL")
public final class ItemDeviceConfigurationButtonSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout auxContainerLayout;

  /**
   * Holds the same object as rootView and getRoot(), so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemDeviceConfigurationButtonSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout auxContainerLayout, @NonNull ConstraintLayout main,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.auxContainerLayout = auxContainerLayout;
    this.main = main;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigurationButtonSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConfigurationButtonSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_configuration_button_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigurationButtonSelectorBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // If auxContainerLayout is missing, id stays at R.id.auxContainerLayout and the later lookups
    // never run.
    missingId: {
      id = R.id.auxContainerLayout;
      LinearLayout auxContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxContainerLayout == null) {
        break missingId;
      }

      // Taken by casting rootView instead of by id, so it cannot be missing; the cast requires the
      // root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // This id constant comes from the com.norlera.android.directlink.retrax package, not the
      // package the other ids use. The lookup succeeds only if the layout's view carries this id.
      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemDeviceConfigurationButtonSelectorBinding((ConstraintLayout) rootView,
          auxContainerLayout, main, subTitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
