/*
 * Binds the main menu item layout. Its views are inflated straight into a caller-supplied parent,
 * and that parent becomes the binding's root. inflate adds the layout's views to the parent and
 * then runs bind on the parent. bind finds two containers and two text views by id and passes them
 * to the private constructor. A missing view aborts with an exception naming its id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import java.util.Objects;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_main_menu_item}. */
public final class ViewMainMenuItemBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, because it is whatever bind receives; after inflate,
   * that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout mainMenuItemContainer;

  @NonNull
  public final LinearLayout mainMenuItemInnerContainer;

  @NonNull
  public final TextView mainMenuItemSubtitle;

  @NonNull
  public final TextView mainMenuItemTitle;

  private ViewMainMenuItemBinding(@NonNull View rootView,
      @NonNull LinearLayout mainMenuItemContainer,
      @NonNull LinearLayout mainMenuItemInnerContainer, @NonNull TextView mainMenuItemSubtitle,
      @NonNull TextView mainMenuItemTitle) {
    this.rootView = rootView;
    this.mainMenuItemContainer = mainMenuItemContainer;
    this.mainMenuItemInnerContainer = mainMenuItemInnerContainer;
    this.mainMenuItemSubtitle = mainMenuItemSubtitle;
    this.mainMenuItemTitle = mainMenuItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: a parent is required, and the layout's views are always added to it.
   */
  @NonNull
  public static ViewMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so bind is called on parent
    // rather than on the inflate result, and the lookups search the parent's descendants.
    inflater.inflate(R.layout.view_main_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a failed lookup leaves the block with id naming the
    // missing view.
    missingId: {
      // This id comes from the com.norlera.android.directlink.retrax R class, not this package's
      // R; only its integer value is used in the lookup.
      id = com.norlera.android.directlink.retrax.R.id.mainMenuItemContainer;
      LinearLayout mainMenuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemContainer == null) {
        break missingId;
      }

      // The remaining three ids come from this package's own R.
      id = R.id.mainMenuItemInnerContainer;
      LinearLayout mainMenuItemInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemInnerContainer == null) {
        break missingId;
      }

      id = R.id.main_menu_item_subtitle;
      TextView mainMenuItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemSubtitle == null) {
        break missingId;
      }

      id = R.id.main_menu_item_title;
      TextView mainMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTitle == null) {
        break missingId;
      }

      return new ViewMainMenuItemBinding(rootView, mainMenuItemContainer,
          mainMenuItemInnerContainer, mainMenuItemSubtitle, mainMenuItemTitle);
    }
    // Reached only through a break, with id set to the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
