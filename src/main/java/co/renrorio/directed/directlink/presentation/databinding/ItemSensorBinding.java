/*
 * Binds the item_sensor layout, a LinearLayout root holding a row LinearLayout and two TextViews
 * for a title and a value. inflate creates the views and delegates to bind, which resolves the
 * three children in a fixed order. The binding is built only when all three are found. Any missing
 * child stops the lookups and leads to a NullPointerException naming that child's id.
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

public final class ItemSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSensorRowLinearLayout;

  @NonNull
  public final TextView itemSensorTitleTextView;

  @NonNull
  public final TextView itemSensorValueTextView;

  private ItemSensorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSensorRowLinearLayout,
      @NonNull TextView itemSensorTitleTextView, @NonNull TextView itemSensorValueTextView) {
    this.rootView = rootView;
    this.itemSensorRowLinearLayout = itemSensorRowLinearLayout;
    this.itemSensorTitleTextView = itemSensorTitleTextView;
    this.itemSensorValueTextView = itemSensorValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it. The
    // explicit addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in row, title, value order, so when several children are missing the error
      // names the first in that order. For example, with title and value both absent it reports
      // item_sensor_title_text_view.
      LinearLayout itemSensorRowLinearLayout = ViewBindings.findChildViewById(rootView, R.id.item_sensor_row_linear_layout);
      if (itemSensorRowLinearLayout == null) {
        id = R.id.item_sensor_row_linear_layout;
        break missingId;
      }
      TextView itemSensorTitleTextView = ViewBindings.findChildViewById(rootView, R.id.item_sensor_title_text_view);
      if (itemSensorTitleTextView == null) {
        id = R.id.item_sensor_title_text_view;
        break missingId;
      }
      TextView itemSensorValueTextView = ViewBindings.findChildViewById(rootView, R.id.item_sensor_value_text_view);
      if (itemSensorValueTextView == null) {
        id = R.id.item_sensor_value_text_view;
        break missingId;
      }
      return new ItemSensorBinding((LinearLayout) rootView, itemSensorRowLinearLayout,
          itemSensorTitleTextView, itemSensorValueTextView);
    }
    // The local string reuses the label's name, which Java allows because statement labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
