/*
 * Inflates or wraps the PDF viewer layout and exposes its progress bar, share button and WebView
 * as typed final fields beside the root. Both inflate overloads end in bind. bind requires all
 * three views and throws a NullPointerException naming the first id it cannot find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ActivityPdfviewerBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so the layout's top tag
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final WebView webView;

  private ActivityPdfviewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull Button shareButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.shareButton = shareButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterward, so root is the layout's own top view, which
    // bind's cast and lookups need. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in the order circular_progress_bar, share_button, web_view, so a layout
      // missing two of them reports only the earlier one.
      id = R.id.circular_progress_bar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPdfviewerBinding((ConstraintLayout) rootView, circularProgressBar,
          shareButton, webView);
    }
    // id still holds the failed lookup's value, because each break leaves right after that id was
    // assigned and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
