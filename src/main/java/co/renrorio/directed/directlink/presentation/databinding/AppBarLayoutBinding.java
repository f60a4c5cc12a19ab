/*
 * Binds the app_bar_layout layout to final fields: a ConstraintLayout root holding an
 * AppBarLayout, a Toolbar, two ImageViews and two TextViews. inflate creates the view tree and
 * always passes its root through bind. bind resolves the six children in order and returns a
 * binding only when all are present. Otherwise it throws naming the first one missing.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AppBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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

  private AppBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewLogoTop,
      @NonNull ImageView imageViewSettings, @NonNull TextView textViewLogout,
      @NonNull TextView textViewTitleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imageViewSettings = imageViewSettings;
    this.textViewLogout = textViewLogout;
    this.textViewTitleBar = textViewTitleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout's root rather than parent. A
    // caller passing attachToParent true must supply a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.app_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Two ids, this one and toolbar, come from another package's R class. The rest use this
      // package's R.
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

      // The field is typed as an androidx.appcompat Toolbar, so the view under this id must be
      // that class or a subclass of it.
      id = com.norlera.android.directlink.retrax.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new AppBarLayoutBinding((ConstraintLayout) rootView, appBarLayout, imageViewLogoTop,
          imageViewSettings, textViewLogout, textViewTitleBar, toolbar);
    }
    // id is left on the lookup that failed, for example R.id.textViewLogout if both ImageViews
    // were found but that TextView was not. getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
