/*
 * Shows a web page for the application guide. The fragment is injected from the
 * VehicleSolutionComponent in onCreate, inflates fragment_application_guide and sets up the
 * WebView. It then hands itself to the presenter, which supplies the address through loadWebPage.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import javax.inject.Inject;

/**
 * Shows the application guide page of the chosen firmware in a WebView.
 */
public class SearchSolutionsApplicationGuideFragment extends LoadDataBaseFragment<SearchSolutionsApplicationGuidePresenter>
        implements SearchSolutionsApplicationGuideView {

    @Inject
    SearchSolutionsApplicationGuidePresenter mPresenter;

    @BindView(R.id.application_guide_web_view)
    WebView mWebView;

    public SearchSolutionsApplicationGuideFragment() {
        // A retained fragment survives configuration changes, and Android does not call onCreate
        // again for it, so injection and the presenter stay in place.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, where the injected presenter is first used.
        getComponent(VehicleSolutionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_application_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // JavaScript and built-in zoom are enabled before any page is loaded.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Called last so that loadWebPage finds a WebView that is already configured.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected SearchSolutionsApplicationGuidePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void loadWebPage(String url) {
        mWebView.loadUrl(url);
    }
}
