/*
 * Binds the fragment_ccm_advanced_config layout to typed, non-null fields. inflate loads the
 * layout and hands its root to bind. bind looks up eight child views by id and only then calls the
 * private constructor. A caller gets either a binding with every field filled or a
 * NullPointerException naming the first id not found, never a partly filled binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentCcmAdvancedConfigBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and returned by getRoot with its
   * ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullPageLoadingView;

  @NonNull
  public final AppCompatSeekBar pinchAllowanceSeekBar;

  @NonNull
  public final TextView pinchAllowanceTitleTextView;

  @NonNull
  public final TextView pinchAllowanceValueTextView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatSeekBar stallTimeStartupSeekBar;

  @NonNull
  public final TextView stallTimeTitleTextView;

  @NonNull
  public final TextView stallTimeValueTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * arrives.
   */
  private FragmentCcmAdvancedConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullPageLoadingView, @NonNull AppCompatSeekBar pinchAllowanceSeekBar,
      @NonNull TextView pinchAllowanceTitleTextView, @NonNull TextView pinchAllowanceValueTextView,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatSeekBar stallTimeStartupSeekBar,
      @NonNull TextView stallTimeTitleTextView, @NonNull TextView stallTimeValueTextView) {
    this.rootView = rootView;
    this.fullPageLoadingView = fullPageLoadingView;
    this.pinchAllowanceSeekBar = pinchAllowanceSeekBar;
    this.pinchAllowanceTitleTextView = pinchAllowanceTitleTextView;
    this.pinchAllowanceValueTextView = pinchAllowanceValueTextView;
    this.saveButton = saveButton;
    this.stallTimeStartupSeekBar = stallTimeStartupSeekBar;
    this.stallTimeTitleTextView = stallTimeTitleTextView;
    this.stallTimeValueTextView = stallTimeValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcmAdvancedConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcmAdvancedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ccm_advanced_config, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcmAdvancedConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried,
    // so control falls to the throw below.
    missingId: {
      id = R.id.fullPageLoadingView;
      ConstraintLayout fullPageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullPageLoadingView == null) {
        break missingId;
      }

      id = R.id.pinchAllowanceSeekBar;
      AppCompatSeekBar pinchAllowanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pinchAllowanceSeekBar == null) {
        break missingId;
      }

      id = R.id.pinchAllowanceTitleTextView;
      TextView pinchAllowanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinchAllowanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.pinchAllowanceValueTextView;
      TextView pinchAllowanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinchAllowanceValueTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stallTimeStartupSeekBar;
      AppCompatSeekBar stallTimeStartupSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stallTimeStartupSeekBar == null) {
        break missingId;
      }

      id = R.id.stallTimeTitleTextView;
      TextView stallTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stallTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.stallTimeValueTextView;
      TextView stallTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (stallTimeValueTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; binding any other view
      // throws ClassCastException.
      return new FragmentCcmAdvancedConfigBinding((ConstraintLayout) rootView, fullPageLoadingView,
          pinchAllowanceSeekBar, pinchAllowanceTitleTextView, pinchAllowanceValueTextView,
          saveButton, stallTimeStartupSeekBar, stallTimeTitleTextView, stallTimeValueTextView);
    }
    // Example: if saveButton is absent, the four lookups before it succeed, id holds
    // R.id.saveButton and the message ends with a resource name of the form package:id/saveButton.
    // Lookups run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
