/*
 * Binds NewsDetailFragment's navigation bar and web view into its fields after the base binding
 * has run, and nulls them again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.norlera.android.directlink.retrax.R;

public class NewsDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // The navigation bar id comes from the app's R class and the web view id from the presentation
    // module's R class. Each lookup throws if the view is absent or has another type.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, co.renrorio.directed.directlink.presentation.R.id.news_detail_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mWebView = null;

    super.unbind();
  }
}
