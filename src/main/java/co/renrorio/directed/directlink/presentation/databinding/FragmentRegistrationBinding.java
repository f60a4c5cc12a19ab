/*
 * Binds the registration screen layout to typed view references, either by inflating
 * fragment_registration or by taking a root that is already inflated. Both inflate methods end in
 * bind, which is the only place that checks the views exist. bind looks up each required child by
 * id and passes them all to the private constructor. A root missing any of the fifteen child views
 * makes bind throw rather than return a partly filled binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * This is the layout root, kept private and exposed through getRoot. bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowImg;

  @NonNull
  public final Button createAccountSubmitButton;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final EditText registrationEditTextAddress;

  @NonNull
  public final EditText registrationEditTextCity;

  @NonNull
  public final EditText registrationEditTextCompany;

  @NonNull
  public final EditText registrationEditTextCountry;

  @NonNull
  public final EditText registrationEditTextEmail;

  @NonNull
  public final EditText registrationEditTextFirst;

  @NonNull
  public final EditText registrationEditTextLast;

  @NonNull
  public final EditText registrationEditTextPassword;

  @NonNull
  public final EditText registrationEditTextPhone;

  @NonNull
  public final EditText registrationEditTextState;

  @NonNull
  public final EditText registrationEditTextZip;

  @NonNull
  public final ScrollView scroll;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument was found in the layout.
   */
  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowImg,
      @NonNull Button createAccountSubmitButton,
      @NonNull ProgressBar progressLoader,
      @NonNull EditText registrationEditTextAddress,
      @NonNull EditText registrationEditTextCity,
      @NonNull EditText registrationEditTextCompany,
      @NonNull EditText registrationEditTextCountry,
      @NonNull EditText registrationEditTextEmail,
      @NonNull EditText registrationEditTextFirst,
      @NonNull EditText registrationEditTextLast,
      @NonNull EditText registrationEditTextPassword,
      @NonNull EditText registrationEditTextPhone,
      @NonNull EditText registrationEditTextState,
      @NonNull EditText registrationEditTextZip,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.backArrowImg = backArrowImg;
    this.createAccountSubmitButton = createAccountSubmitButton;
    this.progressLoader = progressLoader;
    this.registrationEditTextAddress = registrationEditTextAddress;
    this.registrationEditTextCity = registrationEditTextCity;
    this.registrationEditTextCompany = registrationEditTextCompany;
    this.registrationEditTextCountry = registrationEditTextCountry;
    this.registrationEditTextEmail = registrationEditTextEmail;
    this.registrationEditTextFirst = registrationEditTextFirst;
    this.registrationEditTextLast = registrationEditTextLast;
    this.registrationEditTextPassword = registrationEditTextPassword;
    this.registrationEditTextPhone = registrationEditTextPhone;
    this.registrationEditTextState = registrationEditTextState;
    this.registrationEditTextZip = registrationEditTextZip;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and attaches separately, while a given parent
    // is still used to build the root's layout params. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup first sets id, then searches. The first null result breaks out of the block and
    // skips every later lookup and the constructor call.
    missingId: {
      id = R.id.back_arrow_img;
      // findChildViewById returns null when no view has that id. A view found with the wrong class
      // is not reported here; the implicit cast on assignment throws ClassCastException instead.
      ImageView backArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImg == null) {
        break missingId;
      }

      id = R.id.create_account_submit_button;
      Button createAccountSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSubmitButton == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_address;
      EditText registrationEditTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextAddress == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_city;
      EditText registrationEditTextCity = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextCity == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_company;
      EditText registrationEditTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextCompany == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_country;
      EditText registrationEditTextCountry = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextCountry == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_email;
      EditText registrationEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextEmail == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_first;
      EditText registrationEditTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextFirst == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_last;
      EditText registrationEditTextLast = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextLast == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_password;
      EditText registrationEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextPassword == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_phone;
      EditText registrationEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextPhone == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_state;
      EditText registrationEditTextState = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextState == null) {
        break missingId;
      }

      id = R.id.registration_edit_text_zip;
      EditText registrationEditTextZip = ViewBindings.findChildViewById(rootView, id);
      if (registrationEditTextZip == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, backArrowImg, createAccountSubmitButton, progressLoader, registrationEditTextAddress, registrationEditTextCity, registrationEditTextCompany, registrationEditTextCountry, registrationEditTextEmail, registrationEditTextFirst, registrationEditTextLast, registrationEditTextPassword, registrationEditTextPhone, registrationEditTextState, registrationEditTextZip, scroll);
    }
    // Example: if registration_edit_text_city is absent, id still holds
    // R.id.registration_edit_text_city. getResourceName turns that into the
    // package:id/registration_edit_text_city form, and the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
