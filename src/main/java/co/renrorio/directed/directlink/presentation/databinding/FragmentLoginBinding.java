/*
 * Binds the login screen's views to typed fields: credential inputs and their input wrappers,
 * buttons, labels, logo and progress indicator. inflate builds the layout and hands its root to
 * bind, and bind can also be used on a view tree made elsewhere. Required children are looked up
 * in a fixed order. The first one not found aborts with an exception naming its id, so a returned
 * instance has every field set.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ForgotText;

  /**
   * Refers to the same object as rootView, despite the LinearLayout-style name; bind passes the
   * root in for both.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Unlike linearLayout, this is a real LinearLayout found below the root.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginErrorLabel;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginUsername;

  /**
   * The two TextInputLayout wrappers are bound separately from the EditText fields they sit
   * around, so both the wrapper and the inner field are reachable.
   */
  @NonNull
  public final TextInputLayout loginUsernameBox;

  @NonNull
  public final TextInputLayout passwordShowHide;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewDlLink;

  @NonNull
  public final TextView textViewDlNoAcc;

  @NonNull
  public final TextView textViewThRegister;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ForgotText,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull Button loginButton, @NonNull TextView loginErrorLabel, @NonNull ImageView loginLogo,
      @NonNull EditText loginPassword, @NonNull EditText loginUsername,
      @NonNull TextInputLayout loginUsernameBox, @NonNull TextInputLayout passwordShowHide,
      @NonNull ProgressBar progressLoader, @NonNull Button registerButton,
      @NonNull TextView textView8, @NonNull TextView textViewDlLink,
      @NonNull TextView textViewDlNoAcc, @NonNull TextView textViewThRegister) {
    this.rootView = rootView;
    this.ForgotText = ForgotText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.loginButton = loginButton;
    this.loginErrorLabel = loginErrorLabel;
    this.loginLogo = loginLogo;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.loginUsernameBox = loginUsernameBox;
    this.passwordShowHide = passwordShowHide;
    this.progressLoader = progressLoader;
    this.registerButton = registerButton;
    this.textView8 = textView8;
    this.textViewDlLink = textViewDlLink;
    this.textViewDlNoAcc = textViewDlNoAcc;
    this.textViewThRegister = textViewThRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent true requires a non-null parent; otherwise this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The first lookup in the chain. If Forgot_text is absent, no other id is searched and it is
      // the one reported.
      id = R.id.Forgot_text;
      TextView ForgotText = ViewBindings.findChildViewById(rootView, id);
      if (ForgotText == null) {
        break missingId;
      }

      // The root view itself carries this id, and findChildViewById searches only descendants. So
      // it is taken by casting rootView rather than looked up, and it needs no null check.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_error_label;
      TextView loginErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorLabel == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_box;
      // The lookup result is cast to the declared type. A plain view under this id would throw
      // ClassCastException rather than the missing-id exception.
      TextInputLayout loginUsernameBox = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameBox == null) {
        break missingId;
      }

      id = R.id.password_show_hide;
      TextInputLayout passwordShowHide = ViewBindings.findChildViewById(rootView, id);
      if (passwordShowHide == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewDlLink;
      TextView textViewDlLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewDlLink == null) {
        break missingId;
      }

      id = R.id.textViewDlNoAcc;
      TextView textViewDlNoAcc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDlNoAcc == null) {
        break missingId;
      }

      id = R.id.textViewThRegister;
      TextView textViewThRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewThRegister == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as linearLayout. getRoot() and
      // linearLayout therefore return the same ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, ForgotText, linearLayout,
          linearLayout2, loginButton, loginErrorLabel, loginLogo, loginPassword, loginUsername,
          loginUsernameBox, passwordShowHide, progressLoader, registerButton, textView8,
          textViewDlLink, textViewDlNoAcc, textViewThRegister);
    }
    // Builds the readable package:type/entry name for whichever id stopped the chain, so the
    // NullPointerException message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
