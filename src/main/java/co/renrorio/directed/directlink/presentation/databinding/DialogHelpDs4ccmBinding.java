/*
 * Binds the dialog_help_ds4ccm layout to a holder with its ConstraintLayout root, an ImageView and
 * three TextViews. inflate passes the inflated root to bind. bind requires all four children and
 * checks them in the order image, title, first text, second text. A missing child makes bind throw
 * before the holder exists, so every public field is non-null in a returned instance.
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

public final class DialogHelpDs4ccmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding attaches no behaviour to the ImageView, so the code holding the binding sets any
   * click handling.
   */
  @NonNull
  public final ImageView imageViewCloseHelp;

  @NonNull
  public final TextView textViewHowToTitle;

  @NonNull
  public final TextView textViewTextHow;

  @NonNull
  public final TextView textViewTextHow2;

  private DialogHelpDs4ccmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCloseHelp, @NonNull TextView textViewHowToTitle,
      @NonNull TextView textViewTextHow, @NonNull TextView textViewTextHow2) {
    this.rootView = rootView;
    this.imageViewCloseHelp = imageViewCloseHelp;
    this.textViewHowToTitle = textViewHowToTitle;
    this.textViewTextHow = textViewTextHow;
    this.textViewTextHow2 = textViewTextHow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpDs4ccmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpDs4ccmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added to parent
    // afterward, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_help_ds4ccm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpDs4ccmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewCloseHelp;
      ImageView imageViewCloseHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseHelp == null) {
        break missingId;
      }

      id = R.id.textViewHowToTitle;
      TextView textViewHowToTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToTitle == null) {
        break missingId;
      }

      id = R.id.textViewTextHow;
      TextView textViewTextHow = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextHow == null) {
        break missingId;
      }

      id = R.id.textViewTextHow2;
      TextView textViewTextHow2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextHow2 == null) {
        break missingId;
      }

      return new DialogHelpDs4ccmBinding((ConstraintLayout) rootView, imageViewCloseHelp,
          textViewHowToTitle, textViewTextHow, textViewTextHow2);
    }
    // When only textViewTextHow2 is missing, the three earlier lookups have passed, and the
    // message names textViewTextHow2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
