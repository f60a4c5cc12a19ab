/*
 * Inflates the fragment_installation_remotes_management layout, whose root is a LinearLayout, and
 * binds one Button plus thirteen other views, which fall into four matching slots named primary
 * and secondary 1 to 3. Each slot has a delete LinearLayout, a name TextView and a SwipeLayout
 * from the daimajia swipe library. inflate creates the tree and hands it to bind, which checks all
 * fourteen children in turn and calls the private constructor only once every lookup has
 * succeeded. Nothing links the fields of one slot beyond their names, so code that acts on slot n
 * has to choose the matching field of each kind.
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

import com.daimajia.swipe.SwipeLayout;

public final class FragmentInstallationRemotesManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewDeviceButton;

  /**
   * The four delete containers follow slot order: primary first, then secondary 1, 2 and 3.
   */
  @NonNull
  public final LinearLayout deleteRemotePrimary;

  @NonNull
  public final LinearLayout deleteRemoteSecondary1;

  @NonNull
  public final LinearLayout deleteRemoteSecondary2;

  @NonNull
  public final LinearLayout deleteRemoteSecondary3;

  /**
   * Name labels are indexed the same way as the delete containers and the swipe layouts, so a
   * given index means the same slot across all three groups.
   */
  @NonNull
  public final TextView swipeLayoutPhoneNamePrimary;

  @NonNull
  public final TextView swipeLayoutPhoneNameSecondary1;

  @NonNull
  public final TextView swipeLayoutPhoneNameSecondary2;

  @NonNull
  public final TextView swipeLayoutPhoneNameSecondary3;

  /**
   * These four SwipeLayouts follow the same slot order as the labels and delete containers.
   */
  @NonNull
  public final SwipeLayout swipeLayoutPrimary;

  @NonNull
  public final SwipeLayout swipeLayoutSecondary1;

  @NonNull
  public final SwipeLayout swipeLayoutSecondary2;

  @NonNull
  public final SwipeLayout swipeLayoutSecondary3;

  /**
   * Many parameters share a type, for instance four LinearLayouts in a row. Swapping two of them
   * would still compile, so the argument order in bind must match this parameter order exactly.
   */
  private FragmentInstallationRemotesManagementBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewDeviceButton, @NonNull LinearLayout deleteRemotePrimary,
      @NonNull LinearLayout deleteRemoteSecondary1, @NonNull LinearLayout deleteRemoteSecondary2,
      @NonNull LinearLayout deleteRemoteSecondary3,
      @NonNull TextView swipeLayoutPhoneNamePrimary,
      @NonNull TextView swipeLayoutPhoneNameSecondary1,
      @NonNull TextView swipeLayoutPhoneNameSecondary2,
      @NonNull TextView swipeLayoutPhoneNameSecondary3,
      @NonNull SwipeLayout swipeLayoutPrimary, @NonNull SwipeLayout swipeLayoutSecondary1,
      @NonNull SwipeLayout swipeLayoutSecondary2, @NonNull SwipeLayout swipeLayoutSecondary3) {
    this.rootView = rootView;
    this.addNewDeviceButton = addNewDeviceButton;
    this.deleteRemotePrimary = deleteRemotePrimary;
    this.deleteRemoteSecondary1 = deleteRemoteSecondary1;
    this.deleteRemoteSecondary2 = deleteRemoteSecondary2;
    this.deleteRemoteSecondary3 = deleteRemoteSecondary3;
    this.swipeLayoutPhoneNamePrimary = swipeLayoutPhoneNamePrimary;
    this.swipeLayoutPhoneNameSecondary1 = swipeLayoutPhoneNameSecondary1;
    this.swipeLayoutPhoneNameSecondary2 = swipeLayoutPhoneNameSecondary2;
    this.swipeLayoutPhoneNameSecondary3 = swipeLayoutPhoneNameSecondary3;
    this.swipeLayoutPrimary = swipeLayoutPrimary;
    this.swipeLayoutSecondary1 = swipeLayoutSecondary1;
    this.swipeLayoutSecondary2 = swipeLayoutSecondary2;
    this.swipeLayoutSecondary3 = swipeLayoutSecondary3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container layout params and is not attached.
   */
  @NonNull
  public static FragmentInstallationRemotesManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only valid while attachToParent is false; otherwise addView is called on
   * null.
   */
  @NonNull
  public static FragmentInstallationRemotesManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the call returns the layout's own root for
    // bind. parent serves only to build layout params, and attaching, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_installation_remotes_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationRemotesManagementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Fourteen lookups run in field order and the first null ends the block. For example, if
    // delete_remote_secondary_2 is absent, the button and the first two delete containers have
    // been found, id equals R.id.delete_remote_secondary_2, and that name is reported.
    missingId: {
      id = R.id.add_new_device_button;
      Button addNewDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewDeviceButton == null) {
        break missingId;
      }

      id = R.id.delete_remote_primary;
      LinearLayout deleteRemotePrimary = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemotePrimary == null) {
        break missingId;
      }

      id = R.id.delete_remote_secondary_1;
      LinearLayout deleteRemoteSecondary1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemoteSecondary1 == null) {
        break missingId;
      }

      id = R.id.delete_remote_secondary_2;
      LinearLayout deleteRemoteSecondary2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemoteSecondary2 == null) {
        break missingId;
      }

      id = R.id.delete_remote_secondary_3;
      LinearLayout deleteRemoteSecondary3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemoteSecondary3 == null) {
        break missingId;
      }

      // Label lookups begin only after all four delete containers have been found, so a missing
      // label is reported only when no delete container is missing.
      id = R.id.swipe_layout_phone_name_primary;
      TextView swipeLayoutPhoneNamePrimary = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutPhoneNamePrimary == null) {
        break missingId;
      }

      id = R.id.swipe_layout_phone_name_secondary_1;
      TextView swipeLayoutPhoneNameSecondary1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutPhoneNameSecondary1 == null) {
        break missingId;
      }

      id = R.id.swipe_layout_phone_name_secondary_2;
      TextView swipeLayoutPhoneNameSecondary2 = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutPhoneNameSecondary2 == null) {
        break missingId;
      }

      id = R.id.swipe_layout_phone_name_secondary_3;
      TextView swipeLayoutPhoneNameSecondary3 = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutPhoneNameSecondary3 == null) {
        break missingId;
      }

      // The swipe layouts are checked last; a missing one is reported only if every earlier view
      // was present.
      id = R.id.swipe_layout_primary;
      SwipeLayout swipeLayoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutPrimary == null) {
        break missingId;
      }

      id = R.id.swipe_layout_secondary_1;
      SwipeLayout swipeLayoutSecondary1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutSecondary1 == null) {
        break missingId;
      }

      id = R.id.swipe_layout_secondary_2;
      SwipeLayout swipeLayoutSecondary2 = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutSecondary2 == null) {
        break missingId;
      }

      id = R.id.swipe_layout_secondary_3;
      SwipeLayout swipeLayoutSecondary3 = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutSecondary3 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; a different root type makes this cast throw
      // ClassCastException.
      return new FragmentInstallationRemotesManagementBinding((LinearLayout) rootView,
          addNewDeviceButton, deleteRemotePrimary, deleteRemoteSecondary1, deleteRemoteSecondary2,
          deleteRemoteSecondary3, swipeLayoutPhoneNamePrimary, swipeLayoutPhoneNameSecondary1,
          swipeLayoutPhoneNameSecondary2, swipeLayoutPhoneNameSecondary3, swipeLayoutPrimary,
          swipeLayoutSecondary1, swipeLayoutSecondary2, swipeLayoutSecondary3);
    }
    // Resolves the failing id to its package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
