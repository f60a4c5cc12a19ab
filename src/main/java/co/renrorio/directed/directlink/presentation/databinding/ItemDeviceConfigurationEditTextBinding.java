/*
 * Binds a swipeable configuration row whose SwipeLayout root holds an editable subtitle field, an
 * IndicatorSeekBar, arrow and notification icons, title and value text views, a ConstraintLayout
 * named main and two LinearLayouts. inflate creates the tree and passes it to bind. bind finds
 * nine children by id in a fixed order, takes swipeLayout from the root itself, and returns a
 * holder of all of them. The first id that cannot be found is named in a thrown
 * NullPointerException.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * A view binding for the {@link R.layout#item_device_configuration_edit_text} layout.
 */
@SuppressWarnings("ALL")
public final class ItemDeviceConfigurationEditTextBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final LinearLayout auxContainerLayout;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView notificationImageView;

  /**
   * An EditText rather than a TextView, so callers can read user input through it as well as set
   * text.
   */
  @NonNull
  public final EditText subTitleEditTextView;

  @NonNull
  public final LinearLayout swipeButtonsLayout;

  /**
   * Same object as rootView and getRoot(), because bind fills it by casting the root, not by
   * lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemDeviceConfigurationEditTextBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull LinearLayout auxContainerLayout,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView notificationImageView, @NonNull EditText subTitleEditTextView,
      @NonNull LinearLayout swipeButtonsLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.auxContainerLayout = auxContainerLayout;
    this.indicatorSeekBar = indicatorSeekBar;
    this.main = main;
    this.notificationImageView = notificationImageView;
    this.subTitleEditTextView = subTitleEditTextView;
    this.swipeButtonsLayout = swipeButtonsLayout;
    this.swipeLayout = swipeLayout;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigurationEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; without a parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConfigurationEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_device_configuration_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigurationEditTextBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // Example: if notificationImageView is absent, the first four lookups succeed and id is left
    // at R.id.notificationImageView. Control then jumps to the throw without searching
    // subTitleEditTextView or any later view.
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

      id = R.id.subTitleEditTextView;
      EditText subTitleEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleEditTextView == null) {
        break missingId;
      }

      id = R.id.swipeButtonsLayout;
      LinearLayout swipeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonsLayout == null) {
        break missingId;
      }

      // The root must be a SwipeLayout for this cast and the one in the return to succeed;
      // otherwise ClassCastException is thrown instead of the missing-id error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // Only this id comes from the com.norlera.android.directlink.retrax package, so the layout's
      // title view must carry it or binding fails here.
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

      // Argument order must match the constructor's parameter list. Several views share a type, so
      // swapping two same-typed arguments would compile but wire fields to the wrong views.
      return new ItemDeviceConfigurationEditTextBinding((SwipeLayout) rootView, arrowImageView,
          auxContainerLayout, indicatorSeekBar, main, notificationImageView, subTitleEditTextView,
          swipeButtonsLayout, swipeLayout, titleTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
