/*
 * Binds ChatFragment's web view into mWebView and nulls it on unbind. The parent binding handles
 * the views that BaseFragment owns.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if chat_web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.chat_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
