/*
 * Binds the default toolbar layout, whose root is an appcompat Toolbar holding a logo image and a
 * title text. inflate builds the layout and passes the root to bind. bind finds the logo and the
 * title by id and exposes the root both through getRoot and as toolbarDefaultViper.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarBrandLogoImageView;

  @NonNull
  public final Toolbar toolbarDefaultViper;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarDefaultBinding(@NonNull Toolbar rootView,
      @NonNull ImageView toolbarBrandLogoImageView, @NonNull Toolbar toolbarDefaultViper,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBrandLogoImageView = toolbarBrandLogoImageView;
    this.toolbarDefaultViper = toolbarDefaultViper;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; a null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_brand_logo_image_view;
      ImageView toolbarBrandLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrandLogoImageView == null) {
        break missingId;
      }

      // No lookup is done here: this field is the root cast to Toolbar, so it is the same object
      // getRoot returns. A root of another type throws ClassCastException here, after the logo was
      // already found.
      Toolbar toolbarDefaultViper = (Toolbar) rootView;

      // When both the logo and the title are missing, the message names the logo id, because the
      // logo is checked first.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarDefaultBinding((Toolbar) rootView, toolbarBrandLogoImageView,
          toolbarDefaultViper, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
