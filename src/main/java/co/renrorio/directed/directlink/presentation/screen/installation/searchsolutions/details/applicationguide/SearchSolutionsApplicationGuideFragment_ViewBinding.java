/*
 * Assigns the application_guide_web_view WebView to the fragment's mWebView after the base
 * LoadDataBaseFragment bindings, and releases it on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SearchSolutionsApplicationGuideFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionsApplicationGuideFragment target;

  public SearchSolutionsApplicationGuideFragment_ViewBinding(SearchSolutionsApplicationGuideFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout lacks that id or the view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.application_guide_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionsApplicationGuideFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // The base bindings are released only after this class's own field.
    super.unbind();
  }
}
