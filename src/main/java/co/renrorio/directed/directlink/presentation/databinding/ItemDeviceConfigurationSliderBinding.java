/*
 * Binds the item_device_configuration_slider layout, whose root is a SwipeLayout, to typed fields
 * for a seek bar, a switch, title and value texts, and two containers. Both inflate overloads
 * inflate the layout and hand the root to bind, which checks each child by id in a fixed order.
 * The instance is built only when all are present; the first absent one raises a
 * NullPointerException naming its resource. swipeLayout and getRoot return the same object.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.daimajia.swipe.SwipeLayout;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemDeviceConfigurationSliderBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout auxContainerLayout;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final LinearLayout main;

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
   * Private, so instances come only from bind once every view has been found.
   */
  private ItemDeviceConfigurationSliderBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout auxContainerLayout, @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull LinearLayout main, @NonNull LinearLayout swipeButtonsLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull Switch switchStatus, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.auxContainerLayout = auxContainerLayout;
    this.indicatorSeekBar = indicatorSeekBar;
    this.main = main;
    this.swipeButtonsLayout = swipeButtonsLayout;
    this.swipeLayout = swipeLayout;
    this.switchStatus = switchStatus;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Typed as SwipeLayout so callers can open or close the swipe without casting.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigurationSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConfigurationSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_device_configuration_slider, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigurationSliderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so breaking out leaves it at the first missing view; if
    // indicatorSeekBar is absent after auxContainerLayout was found, id holds
    // R.id.indicatorSeekBar.
    missingId: {
      id = R.id.auxContainerLayout;
      LinearLayout auxContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxContainerLayout == null) {
        break missingId;
      }

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.swipeButtonsLayout;
      LinearLayout swipeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonsLayout == null) {
        break missingId;
      }

      // The root itself serves as swipeLayout; the cast throws ClassCastException if the root is
      // another type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.switchStatus;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout's title must use that id.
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

      // Reached only after all seven lookups succeed.
      return new ItemDeviceConfigurationSliderBinding((SwipeLayout) rootView, auxContainerLayout,
          indicatorSeekBar, main, swipeButtonsLayout, swipeLayout, switchStatus, titleTextView,
          valueTextView);
    }
    // getResourceName turns the id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
