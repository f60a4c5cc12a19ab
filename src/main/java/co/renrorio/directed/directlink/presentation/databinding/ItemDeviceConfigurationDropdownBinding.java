/*
 * Binds a swipeable configuration row whose root is a SwipeLayout. The root holds arrow and
 * notification icons, an option image, an IndicatorSeekBar, a Switch, title, subtitle and value
 * text views, an auxiliary container, a swipe buttons layout and a ConstraintLayout named main.
 * inflate creates the tree and hands it to bind. bind finds eleven children by id, in the same
 * alphabetical order as the fields, and takes swipeLayout from the root itself. Any missing child
 * aborts binding with a NullPointerException naming the first id that failed.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A view binding for the {@link R.layout#item_device_configuration_dropdown} layout.
 */
@SuppressWarnings("ALL")
public final class ItemDeviceConfigurationDropdownBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final LinearLayout auxContainerLayout;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  /**
   * Unlike in the button selector binding, main here is a child found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView notificationImageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout swipeButtonsLayout;

  /**
   * Not looked up by id: it is the root view, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemDeviceConfigurationDropdownBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull LinearLayout auxContainerLayout,
      @NonNull ImageView imageViewOption, @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull ConstraintLayout main, @NonNull AppCompatImageView notificationImageView,
      @NonNull TextView subTitleTextView, @NonNull LinearLayout swipeButtonsLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull Switch switchStatus,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.auxContainerLayout = auxContainerLayout;
    this.imageViewOption = imageViewOption;
    this.indicatorSeekBar = indicatorSeekBar;
    this.main = main;
    this.notificationImageView = notificationImageView;
    this.subTitleTextView = subTitleTextView;
    this.swipeButtonsLayout = swipeButtonsLayout;
    this.swipeLayout = swipeLayout;
    this.switchStatus = switchStatus;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigurationDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row with no layout parameters from a container, so the caller must add
    // getRoot() somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConfigurationDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The view is attached afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_configuration_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigurationDropdownBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // Lookups follow the field order, and the first failure breaks out with id naming that view.
    // For example, a row lacking both switchStatus and valueTextView reports only switchStatus,
    // since valueTextView is checked after it.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.auxContainerLayout;
      LinearLayout auxContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxContainerLayout == null) {
        break missingId;
      }

      id = R.id.imageViewOption;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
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

      // Taken from the root by cast rather than by id, so no lookup can fail for it; the root must
      // be a SwipeLayout or this throws ClassCastException.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.switchStatus;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      // The title id is read from the com.norlera.android.directlink.retrax package, while every
      // other id here comes from this module's package. The layout's title view must carry that id
      // for the lookup to succeed.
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

      // The root is passed twice, as rootView and as swipeLayout, so both fields and getRoot()
      // refer to the same SwipeLayout.
      return new ItemDeviceConfigurationDropdownBinding((SwipeLayout) rootView, arrowImageView,
          auxContainerLayout, imageViewOption, indicatorSeekBar, main, notificationImageView,
          subTitleTextView, swipeButtonsLayout, swipeLayout, switchStatus, titleTextView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
