/*
 * Wraps the item_news layout, whose root must be a LinearLayout, and exposes its single headline
 * TextView; inflate creates the tree and bind checks that the headline exists before building the
 * binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsHeadline;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView newsHeadline) {
    this.rootView = rootView;
    this.newsHeadline = newsHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and never attaches, so it returns the inflated
   * root rather than parent; addView then attaches it when attachToParent is true.
   */
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.news_headline;
      TextView newsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (newsHeadline == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when the headline was found.
      return new ItemNewsBinding((LinearLayout) rootView, newsHeadline);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
