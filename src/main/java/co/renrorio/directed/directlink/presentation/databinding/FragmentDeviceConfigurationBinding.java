/*
 * Binds the fragment_device_configuration layout to sixteen typed fields: buttons, text views, an
 * edit text, an image view, scroll and swipe-refresh views and three ExpandableLinearLayout
 * sections. inflate loads the layout and hands its root to bind. bind looks up fifteen children by
 * id, one after another, and takes the configuration field straight from the root. Only then does
 * it call the private constructor, and a missing child stops binding at once with a
 * NullPointerException naming its id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;

public final class FragmentDeviceConfigurationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind also stores the same view in
   * configuration.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFactoryReset;

  @NonNull
  public final Button btnPairToDs4;

  @NonNull
  public final TextView closeReleaseNotesTextView;

  /**
   * Same view object as rootView, since bind passes the root for both, so changes made through
   * either affect one view.
   */
  @NonNull
  public final ConstraintLayout configuration;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpandableLinearLayout deviceExpandableLayout;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ExpandableLinearLayout masterStrengthExpandableLayout;

  @NonNull
  public final EditText releaseNotesEditText;

  @NonNull
  public final ConstraintLayout releaseNotesLayout;

  @NonNull
  public final TextView releaseNotesTitleTextView;

  @NonNull
  public final ExpandableLinearLayout resetExpandableLayout;

  @NonNull
  public final ScrollView scrollViewLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so bind is the only way to get an instance; by then every lookup has succeeded and no
   * argument is null.
   */
  private FragmentDeviceConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFactoryReset, @NonNull Button btnPairToDs4,
      @NonNull TextView closeReleaseNotesTextView, @NonNull ConstraintLayout configuration,
      @NonNull LinearLayout contentLayout,
      @NonNull ExpandableLinearLayout deviceExpandableLayout, @NonNull ImageView deviceImageView,
      @NonNull TextView deviceNameTextView, @NonNull LinearLayout headerLayout,
      @NonNull ExpandableLinearLayout masterStrengthExpandableLayout,
      @NonNull EditText releaseNotesEditText, @NonNull ConstraintLayout releaseNotesLayout,
      @NonNull TextView releaseNotesTitleTextView,
      @NonNull ExpandableLinearLayout resetExpandableLayout, @NonNull ScrollView scrollViewLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.btnPairToDs4 = btnPairToDs4;
    this.closeReleaseNotesTextView = closeReleaseNotesTextView;
    this.configuration = configuration;
    this.contentLayout = contentLayout;
    this.deviceExpandableLayout = deviceExpandableLayout;
    this.deviceImageView = deviceImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.headerLayout = headerLayout;
    this.masterStrengthExpandableLayout = masterStrengthExpandableLayout;
    this.releaseNotesEditText = releaseNotesEditText;
    this.releaseNotesLayout = releaseNotesLayout;
    this.releaseNotesTitleTextView = releaseNotesTitleTextView;
    this.resetExpandableLayout = resetExpandableLayout;
    this.scrollViewLayout = scrollViewLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself, not the parent.
    // Attaching follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Most ids here come from the com.norlera.android.directlink.retrax R class and a few from
      // this module's R. Each must be the id the layout uses, since a mismatch only surfaces at
      // runtime as the exception below.
      id = com.norlera.android.directlink.retrax.R.id.btnFactoryReset;
      Button btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.btnPairToDs4;
      Button btnPairToDs4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPairToDs4 == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.closeReleaseNotesTextView;
      TextView closeReleaseNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeReleaseNotesTextView == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, so this step cannot fail and leaves id
      // unchanged. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any later lookup runs.
      ConstraintLayout configuration = (ConstraintLayout) rootView;

      id = com.norlera.android.directlink.retrax.R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceExpandableLayout;
      ExpandableLinearLayout deviceExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceExpandableLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      // headerLayout, masterStrengthExpandableLayout, releaseNotesTitleTextView and
      // scrollViewLayout resolve through this module's R, unlike the lookups around them.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.masterStrengthExpandableLayout;
      ExpandableLinearLayout masterStrengthExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterStrengthExpandableLayout == null) {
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

      id = com.norlera.android.directlink.retrax.R.id.resetExpandableLayout;
      ExpandableLinearLayout resetExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetExpandableLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      ScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Neighbours such as the
      // three ExpandableLinearLayout values share a type, so swapping them would still compile but
      // would bind the wrong views to the fields.
      return new FragmentDeviceConfigurationBinding((ConstraintLayout) rootView, btnFactoryReset,
          btnPairToDs4, closeReleaseNotesTextView, configuration, contentLayout,
          deviceExpandableLayout, deviceImageView, deviceNameTextView, headerLayout,
          masterStrengthExpandableLayout, releaseNotesEditText, releaseNotesLayout,
          releaseNotesTitleTextView, resetExpandableLayout, scrollViewLayout, swipeContainer);
    }
    // Example: if the layout lacks releaseNotesEditText, the nine lookups before it succeed and id
    // holds that id from the retrax R class. The message gives its full resource name, and no
    // lookup after it is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
