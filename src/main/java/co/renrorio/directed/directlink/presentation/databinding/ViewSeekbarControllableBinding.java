/*
 * Wraps the controllable seek bar layout: minus and plus buttons, the seek bar itself and a text
 * view for its value, all under a LinearLayout root. The inflate overloads build the tree and hand
 * it to bind. bind resolves the four children in order and constructs the binding. The first
 * missing child aborts with an exception naming its id, and bind casts the root to LinearLayout.
 * Several of its ids match those in the slider list-item binding, so each binding searches only
 * below its own root.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_seekbar_controllable}. */
public final class ViewSeekbarControllableBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, allowing getRoot to return a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sliderMinus;

  @NonNull
  public final Button sliderPlus;

  @NonNull
  public final SeekBar sliderSelector;

  @NonNull
  public final TextView sliderValue;

  private ViewSeekbarControllableBinding(@NonNull LinearLayout rootView,
      @NonNull Button sliderMinus, @NonNull Button sliderPlus, @NonNull SeekBar sliderSelector,
      @NonNull TextView sliderValue) {
    this.rootView = rootView;
    this.sliderMinus = sliderMinus;
    this.sliderPlus = sliderPlus;
    this.sliderSelector = sliderSelector;
    this.sliderValue = sliderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarControllableBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeekbarControllableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterward only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_seekbar_controllable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarControllableBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that was not found.
    missingId: {
      // Order matters only for reporting: if slider_minus and slider_value were both missing, the
      // message would name slider_minus.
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

      id = R.id.slider_value;
      TextView sliderValue = ViewBindings.findChildViewById(rootView, id);
      if (sliderValue == null) {
        break missingId;
      }

      // All four children were found; the root cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ViewSeekbarControllableBinding((LinearLayout) rootView, sliderMinus, sliderPlus,
          sliderSelector, sliderValue);
    }
    // Builds the message from the resource name of the missing id rather than from its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
