/*
 * Holds typed references to the views of the fragment_settings layout, so callers reach them
 * without calling findViewById themselves. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, bind looks up eighteen child views one after another,
 * and the constructor stores them in final fields. bind stops at the first id it cannot find and
 * puts that id's resource name into a NullPointerException, so a layout that loses one of these
 * views fails when it is bound rather than later on first use. A built instance never changes.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the top view of the
   * layout must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acknowledgementTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final LinearLayout layoutRegion;

  /**
   * The four RadioButtons are separate fields, each found on its own by id; bind does not read or
   * set which one is checked.
   */
  @NonNull
  public final RadioButton settingsRadioAsia;

  @NonNull
  public final RadioButton settingsRadioCa;

  @NonNull
  public final RadioButton settingsRadioEurope;

  @NonNull
  public final RadioButton settingsRadioUs;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewPrivacy;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewTitleBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgementTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button deleteButton, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewLogoTop, @NonNull ImageView imageViewSettings,
      @NonNull LinearLayout layoutRegion, @NonNull RadioButton settingsRadioAsia,
      @NonNull RadioButton settingsRadioCa, @NonNull RadioButton settingsRadioEurope,
      @NonNull RadioButton settingsRadioUs, @NonNull TextView textView17,
      @NonNull TextView textViewAppVersion, @NonNull TextView textViewLogout,
      @NonNull TextView textViewPrivacy, @NonNull TextView textViewTerms,
      @NonNull TextView textViewTitleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgementTextView = acknowledgementTextView;
    this.appBarLayout = appBarLayout;
    this.deleteButton = deleteButton;
    this.imageViewBack = imageViewBack;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imageViewSettings = imageViewSettings;
    this.layoutRegion = layoutRegion;
    this.settingsRadioAsia = settingsRadioAsia;
    this.settingsRadioCa = settingsRadioCa;
    this.settingsRadioEurope = settingsRadioEurope;
    this.settingsRadioUs = settingsRadioUs;
    this.textView17 = textView17;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewLogout = textViewLogout;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewTerms = textViewTerms;
    this.textViewTitleBar = textViewTitleBar;
    this.toolbar = toolbar;
  }

  /**
   * Gives back the same view object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the top view's layout params from, and
   * the view is left unattached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it uses parent only to build layout params for
   * the top view; attaching, when asked, happens afterwards with addView. For example,
   * inflate(inflater, container, true) sizes the view by container's params and then adds it as
   * container's last child. attachToParent true requires a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound only after it may already have been added to parent, so a missing id
    // throws after that addView has run.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one produced by an inflation done
   * elsewhere.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that succeeds falls through to the next one. A null result breaks out of this
    // labelled block with id still naming the failing view, which skips the construction at the
    // end of the block.
    missingId: {
      id = R.id.acknowledgement_text_view;
      TextView acknowledgementTextView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementTextView == null) {
        break missingId;
      }

      // The order of these lookups matters only for reporting: when several views are missing, the
      // first one in this sequence is the one named in the exception.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // This id, like the toolbar's below, is taken from a different R class than the other
      // lookups in this method.
      id = com.norlera.android.directlink.retrax.R.id.imageViewLogoTop;
      ImageView imageViewLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      id = R.id.imageViewSettings;
      ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.layout_region;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.settings_radio_asia;
      RadioButton settingsRadioAsia = ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioAsia == null) {
        break missingId;
      }

      id = R.id.settings_radio_ca;
      RadioButton settingsRadioCa = ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioCa == null) {
        break missingId;
      }

      id = R.id.settings_radio_europe;
      RadioButton settingsRadioEurope = ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioEurope == null) {
        break missingId;
      }

      id = R.id.settings_radio_us;
      RadioButton settingsRadioUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioUs == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewLogout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textViewPrivacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewTitleBar;
      TextView textViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned non-null. The cast relies on the
      // layout's top view being a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, acknowledgementTextView,
          appBarLayout, deleteButton, imageViewBack, imageViewLogoTop, imageViewSettings,
          layoutRegion, settingsRadioAsia, settingsRadioCa, settingsRadioEurope, settingsRadioUs,
          textView17, textViewAppVersion, textViewLogout, textViewPrivacy, textViewTerms,
          textViewTitleBar, toolbar);
    }
    // getResourceName returns the full package:type/entry form. A missing delete button, for
    // example, gives package:id/delete_button, and that text ends the exception message.
    // getResourceName throws its own Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
