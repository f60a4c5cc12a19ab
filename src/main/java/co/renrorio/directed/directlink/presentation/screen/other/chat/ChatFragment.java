/*
 * Shows a chat page in a WebView whose URL comes from the presenter through loadWebPage. The
 * presenter is injected from OtherComponent in onCreate. The layout is inflated in onCreateView.
 * onViewCreated then sets up the WebView before it hands the view to the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

/**
 * Shows the chat page whose URL the presenter fetches, in a WebView.
 */
public class ChatFragment extends BaseFragment<ChatPresenter> implements ChatView {

    @Inject
    ChatPresenter mPresenter;

    @BindView(R.id.chat_web_view)
    WebView mWebView;

    public ChatFragment() {
        // A retained instance keeps the same fragment, with its injected presenter, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which calls mPresenter.
        getComponent(OtherComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chat page needs JavaScript and keeps its links inside this WebView.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets the page use web storage.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // This call comes after the settings, so a page loaded in response gets JavaScript and DOM
        // storage.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected ChatPresenter getPresenter() {
        // Returns the injected presenter, which is null until onCreate has run.
        return mPresenter;
    }

    @Override
    public void loadWebPage(String url) {
        // Needs the bound WebView, so it works only while the view exists.
        mWebView.loadUrl(url);
    }
}
