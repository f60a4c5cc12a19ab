/*
 * Binds the menu item layout, which is inflated directly into a required parent. inflate attaches
 * the layout's views to the parent and binds against the parent. That parent becomes the root, and
 * its descendants must include an image and a text view with the expected ids. If either is
 * absent, bind throws an exception naming the first missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import java.util.Objects;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_menu_item}. */
public final class ViewMenuItemBinding implements ViewBinding {
  /**
   * Whatever view bind was given; when built by inflate, this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView menuItemImage;

  @NonNull
  public final TextView menuItemText;

  private ViewMenuItemBinding(@NonNull View rootView, @NonNull ImageView menuItemImage,
      @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuItemImage = menuItemImage;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory and always receives the inflated views; the Objects check below
   * rejects null with the message "parent".
   */
  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent as part of inflating, so parent, not the returned view, is what bind
    // searches.
    inflater.inflate(R.layout.view_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it identifies the missing view.
      id = R.id.menu_item_image;
      ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menu_item_text;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      return new ViewMenuItemBinding(rootView, menuItemImage, menuItemText);
    }
    // For example, if the image is present but the text view is not, id was last set to
    // menu_item_text, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
