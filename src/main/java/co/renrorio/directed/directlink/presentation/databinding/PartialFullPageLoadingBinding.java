/*
 * Inflates the partial_full_page_loading layout directly into a given parent and then binds that
 * parent itself. The binding's root is that parent, typed as a plain View. The binding also holds
 * the ProgressBar and the title TextView found beneath it.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class PartialFullPageLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private PartialFullPageLoadingBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFullPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, and there is no single-argument overload. A null parent fails here,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent.
    // That is why bind searches the parent rather than the inflated result.
    inflater.inflate(R.layout.partial_full_page_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static PartialFullPageLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      // titleTextView's id comes from the com.norlera.android.directlink.retrax R class, both for
      // the lookup and for the error message.
      TextView titleTextView = ViewBindings.findChildViewById(rootView,
          com.norlera.android.directlink.retrax.R.id.titleTextView);
      if (titleTextView == null) {
        id = com.norlera.android.directlink.retrax.R.id.titleTextView;
        break missingId;
      }
      // rootView is whatever view was passed in, with no cast, so getRoot returns the parent given
      // to inflate.
      return new PartialFullPageLoadingBinding(rootView, progressBar, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
