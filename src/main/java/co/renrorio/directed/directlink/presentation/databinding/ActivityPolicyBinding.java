/*
 * Inflates or wraps the policy screen layout and gives typed access to its app bar, back and
 * settings images, logo, title and logout texts, toolbar and WebView. Either inflate overload
 * hands the new root to bind. bind finds all eight child views by id in order and constructs the
 * object only if every one is present. A missing view ends bind with a NullPointerException naming
 * that id. The root itself must be a ConstraintLayout.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPolicyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the child view fields are public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewTitleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewLogoTop, @NonNull ImageView imageViewSettings,
      @NonNull TextView textViewLogout, @NonNull TextView textViewTitleBar, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewBack = imageViewBack;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imageViewSettings = imageViewSettings;
    this.textViewLogout = textViewLogout;
    this.textViewTitleBar = textViewTitleBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's top view rather than parent, then
    // added by hand. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup sets id before searching, so a break at any check carries the id of the view
    // that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and below, never rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // imageViewLogoTop and toolbar use ids from com.norlera.android.directlink.retrax.R. The
      // layout must carry those ids, not same-named ones from this package.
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

      id = R.id.textViewLogout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top view is a ConstraintLayout, and it runs after
      // all eight lookups.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, appBarLayout, imageViewBack,
          imageViewLogoTop, imageViewSettings, textViewLogout, textViewTitleBar, toolbar, webView);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing
    // imageViewSettings yields a message whose entry part is imageViewSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
