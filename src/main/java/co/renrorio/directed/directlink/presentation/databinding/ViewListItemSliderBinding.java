/*
 * Wraps the slider list-item layout in a typed holder, so callers reach the expandable section,
 * the minus and plus buttons and the seek bar through final fields instead of repeated lookups.
 * Both inflate overloads build the view tree and then call bind. bind finds each required child by
 * id and hands them all to the private constructor. If any child is missing, bind throws before a
 * binding exists, naming the missing id. The root must be a LinearLayout because bind casts it,
 * and that same root object also fills recyclerItemSliderFormRow.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_list_item_slider}. */
public final class ViewListItemSliderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to recyclerItemSliderFormRow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * Filled by casting the root rather than by an id lookup, so it is always the same view as
   * rootView.
   */
  @NonNull
  public final LinearLayout recyclerItemSliderFormRow;

  @NonNull
  public final Button sliderMinus;

  @NonNull
  public final Button sliderPlus;

  @NonNull
  public final SeekBar sliderSelector;

  private ViewListItemSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull LinearLayout recyclerItemSliderFormRow,
      @NonNull Button sliderMinus, @NonNull Button sliderPlus, @NonNull SeekBar sliderSelector) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.recyclerItemSliderFormRow = recyclerItemSliderFormRow;
    this.sliderMinus = sliderMinus;
    this.sliderPlus = sliderPlus;
    this.sliderSelector = sliderSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent inform the inflated layout params while
    // adding stays under the caller's control. When attachToParent is true, parent must be
    // non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.view_list_item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup fails and the block is left early, id
    // still holds the missing view's id for the message after the block.
    missingId: {
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // Needs no check: it is the root itself, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout recyclerItemSliderFormRow = (LinearLayout) rootView;

      id = R.id.slider_minus;
      Button sliderMinus = ViewBindings.findChildViewById(rootView, id);
      if (sliderMinus == null) {
        break missingId;
      }

      id = R.id.slider_plus;
      Button sliderPlus = ViewBindings.findChildViewById(rootView, id);
      if (sliderPlus == null) {
        break missingId;
      }

      id = R.id.slider_selector;
      SeekBar sliderSelector = ViewBindings.findChildViewById(rootView, id);
      if (sliderSelector == null) {
        break missingId;
      }

      return new ViewListItemSliderBinding((LinearLayout) rootView, expandableLayout,
          recyclerItemSliderFormRow, sliderMinus, sliderPlus, sliderSelector);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
