/*
 * Binds SmartStartActivationFragment's web view into mWebView after
 * LoadDataBaseFragment_ViewBinding has bound its views. Unbind clears this field before the parent
 * clears its own.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SmartStartActivationFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SmartStartActivationFragment target;

  public SmartStartActivationFragment_ViewBinding(SmartStartActivationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if smart_start_activation_web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.smart_start_activation_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SmartStartActivationFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
