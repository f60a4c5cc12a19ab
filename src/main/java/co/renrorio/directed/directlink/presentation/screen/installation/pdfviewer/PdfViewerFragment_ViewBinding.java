/*
 * Finds the WebView with id pdf_viewer_webview and assigns it to PdfViewerFragment.mWebView on top
 * of the base fragment bindings; unbind clears it and then the base bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.view.View;
import android.webkit.WebView;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class PdfViewerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdfViewerFragment target;

  public PdfViewerFragment_ViewBinding(final PdfViewerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PdfViewerFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
