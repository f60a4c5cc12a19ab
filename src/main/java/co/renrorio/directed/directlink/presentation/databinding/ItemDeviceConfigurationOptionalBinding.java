/*
 * Binds the views of the item_device_configuration_optional layout, whose root is a SwipeLayout,
 * to typed final fields so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which resolves each required child by id in a fixed order and builds the instance only
 * once every child is found. The first missing child ends the lookups and raises a
 * NullPointerException that names that id's resource. An instance holds only these view
 * references.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.daimajia.swipe.SwipeLayout;

public final class ItemDeviceConfigurationOptionalBinding implements ViewBinding {
  /**
   * The same object is also exposed as swipeLayout, because bind takes that field from the root
   * itself rather than from a child lookup.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final Button buttonTest;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView notificationImageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout swipeButtonsLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Private, so instances come only from bind after every argument has been found in the layout.
   */
  private ItemDeviceConfigurationOptionalBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull Button buttonTest,
      @NonNull ImageView imageViewOption, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView notificationImageView, @NonNull TextView subTitleTextView,
      @NonNull LinearLayout swipeButtonsLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull Switch switchStatus, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.buttonTest = buttonTest;
    this.imageViewOption = imageViewOption;
    this.main = main;
    this.notificationImageView = notificationImageView;
    this.subTitleTextView = subTitleTextView;
    this.swipeButtonsLayout = swipeButtonsLayout;
    this.swipeLayout = swipeLayout;
    this.switchStatus = switchStatus;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Returns the SwipeLayout type rather than View, so callers can use the swipe API without a
   * cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigurationOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConfigurationOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root, and
    // adding it stays under this method's control.
    View root = inflater.inflate(R.layout.item_device_configuration_optional, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigurationOptionalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view;
    // for example, if buttonTest is absent after arrowImageView was found, id holds
    // R.id.buttonTest.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.buttonTest;
      Button buttonTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.imageViewOption;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.notificationImageView;
      AppCompatImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.swipeButtonsLayout;
      LinearLayout swipeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonsLayout == null) {
        break missingId;
      }

      // No lookup is done for swipeLayout; the cast throws ClassCastException if the bound root is
      // not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.switchStatus;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than this module's R, so the title
      // view in the layout must carry that id.
      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every argument is non-null.
      return new ItemDeviceConfigurationOptionalBinding((SwipeLayout) rootView, arrowImageView,
          buttonTest, imageViewOption, main, notificationImageView, subTitleTextView,
          swipeButtonsLayout, swipeLayout, switchStatus, titleTextView, valueTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
