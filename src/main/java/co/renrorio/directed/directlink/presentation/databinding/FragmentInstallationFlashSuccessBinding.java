/*
 * Wraps the fragment_installation_flash_success layout, whose root is a ConstraintLayout, by
 * resolving eight required child views into final fields. As in the flash binding, the two inflate
 * overloads funnel into bind. bind returns a binding with every field set, or throws naming the
 * first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public final class FragmentInstallationFlashSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five of the eight ids come from an R class in another package: this one, loadingLayout,
   * navigationBar, releaseNotesEditText and releaseNotesLayout. The other three use the layout's
   * own R.
   */
  @NonNull
  public final TextView closeReleaseNotesTextView;

  @NonNull
  public final Button installationSuccessDoneButton;

  @NonNull
  public final RadioButton installationSuccessUpdateFavoriteStateRadioButton;

  /**
   * Declared as ConstraintLayout, so the view found under its id must be one; the generic result
   * of findChildViewById is cast at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final EditText releaseNotesEditText;

  @NonNull
  public final ConstraintLayout releaseNotesLayout;

  @NonNull
  public final TextView releaseNotesTitleTextView;

  /**
   * Private, so every instance is built by bind from views it has already checked.
   */
  private FragmentInstallationFlashSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeReleaseNotesTextView,
      @NonNull Button installationSuccessDoneButton,
      @NonNull RadioButton installationSuccessUpdateFavoriteStateRadioButton,
      @NonNull ConstraintLayout loadingLayout, @NonNull NavigationBar navigationBar,
      @NonNull EditText releaseNotesEditText, @NonNull ConstraintLayout releaseNotesLayout,
      @NonNull TextView releaseNotesTitleTextView) {
    this.rootView = rootView;
    this.closeReleaseNotesTextView = closeReleaseNotesTextView;
    this.installationSuccessDoneButton = installationSuccessDoneButton;
    this.installationSuccessUpdateFavoriteStateRadioButton = installationSuccessUpdateFavoriteStateRadioButton;
    this.loadingLayout = loadingLayout;
    this.navigationBar = navigationBar;
    this.releaseNotesEditText = releaseNotesEditText;
    this.releaseNotesLayout = releaseNotesLayout;
    this.releaseNotesTitleTextView = releaseNotesTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationFlashSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationFlashSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_installation_flash_success, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationFlashSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in constructor order; the first null breaks out with id still set to that
    // lookup's value, and the return below is skipped.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.closeReleaseNotesTextView;
      TextView closeReleaseNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeReleaseNotesTextView == null) {
        break missingId;
      }

      id = R.id.installation_success_done_button;
      Button installationSuccessDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (installationSuccessDoneButton == null) {
        break missingId;
      }

      id = R.id.installation_success_update_favorite_state_radio_button;
      RadioButton installationSuccessUpdateFavoriteStateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (installationSuccessUpdateFavoriteStateRadioButton == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.releaseNotesEditText;
      EditText releaseNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesEditText == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.releaseNotesLayout;
      ConstraintLayout releaseNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesLayout == null) {
        break missingId;
      }

      id = R.id.releaseNotesTitleTextView;
      TextView releaseNotesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentInstallationFlashSuccessBinding((ConstraintLayout) rootView,
          closeReleaseNotesTextView, installationSuccessDoneButton,
          installationSuccessUpdateFavoriteStateRadioButton, loadingLayout, navigationBar,
          releaseNotesEditText, releaseNotesLayout, releaseNotesTitleTextView);
    }
    // The message names the first unresolved id, e.g. releaseNotesLayout's entry name when that is
    // the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
