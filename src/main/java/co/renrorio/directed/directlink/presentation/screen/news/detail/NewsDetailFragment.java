/*
 * Shows one news item: the title goes to the navigation bar, and the headline plus the HTML
 * content go to a WebView. The presenter is injected from the activity's NewsComponent in
 * onCreate. Once the view exists, onViewCreated hands the fragment to the presenter, which calls
 * back setNews with the News held by that component. setRetainInstance keeps the fragment instance
 * across configuration changes.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.components.NewsComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.norlera.android.directlink.retrax.R;

import javax.inject.Inject;

public class NewsDetailFragment extends BaseFragment<NewsDetailPresenter> implements NewsDetailView {

    @Inject
    NewsDetailPresenter mPresenter;

    @BindView(R.id.navigation_bar)
    NavigationBar mNavigationBar;
    @BindView(co.renrorio.directed.directlink.presentation.R.id.news_detail_web_view)
    WebView mWebView;

    private static final String HTML_HEADER_FORMAT = "<h2>%s</h2>";
    /**
     * This style block is appended after the content, yet it still applies to every anchor in the
     * loaded document.
     */
    private static final String HTML_CSS = "<style>a { color: #F79022; text-decoration: none}</style>";
    private static final String WEB_VIEW_MIME_TYPE = "text/html";

    public NewsDetailFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, which dereferences mPresenter.
        getComponent(NewsComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(co.renrorio.directed.directlink.presentation.R.layout.fragment_news_detail, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
    }

    @Override
    protected NewsDetailPresenter getPresenter() {
        return mPresenter;
    }

    private void setNewsTitle(String title) {
        mNavigationBar.setTitle(title);
    }

    private void setNewsContent(News news) {
        // The headline is passed as a format argument, not as the format string, so a '%' inside
        // it is printed as is. A headline of "Budget" becomes "<h2>Budget</h2>", followed by the
        // content and then the style block.
        String header = String.format(HTML_HEADER_FORMAT, news.getHeadline());
        // Raw HTML may contain '#' or '%', which loadData would treat as URL syntax
        mWebView.loadDataWithBaseURL(null, header + news.getContent() + HTML_CSS, WEB_VIEW_MIME_TYPE, "UTF-8",
                null);
    }

    @Override
    public void setNews(News news) {
        // The title and the page body come from different News fields, getTitle and getHeadline,
        // so they can differ.
        setNewsTitle(news.getTitle());
        setNewsContent(news);
    }

}
