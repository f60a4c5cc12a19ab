/*
 * Binds the item_option_selector layout: inflate builds it, and bind resolves the description
 * text, help icon and selected marker by id, throwing a NullPointerException that names the first
 * one not found. The root is cast to ConstraintLayout and kept as both rootView and itemLayout, so
 * those two fields refer to the same view.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageHelpView;

  @NonNull
  public final ImageView imageSelected;

  /**
   * Not looked up by id; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  private ItemOptionSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageHelpView,
      @NonNull ImageView imageSelected, @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageHelpView = imageHelpView;
    this.imageSelected = imageSelected;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied at inflation.
   */
  @NonNull
  public static ItemOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageHelpView;
      ImageView imageHelpView = ViewBindings.findChildViewById(rootView, id);
      if (imageHelpView == null) {
        break missingId;
      }

      id = R.id.imageSelected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // This cast runs only after all three child lookups succeed, so a missing child is reported
      // before a wrong root type is.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new ItemOptionSelectorBinding((ConstraintLayout) rootView, descriptionTextView,
          imageHelpView, imageSelected, itemLayout);
    }
    // Example: with descriptionTextView and imageHelpView present and imageSelected absent, id is
    // R.id.imageSelected here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
