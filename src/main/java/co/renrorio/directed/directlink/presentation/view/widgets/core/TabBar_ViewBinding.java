/*
 * Fills the five RadioButton fields of a TabBar by id from a source view and clears them on
 * unbind. After unbind, TabBar's navigation setters fail their null-button check and setEnabled
 * has null fields to call.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class TabBar_ViewBinding implements Unbinder {
  private TabBar target;

  public TabBar_ViewBinding(TabBar target) {
    this(target, target);
  }

  /**
   * Each lookup throws if its id is missing or the view is not a RadioButton, naming the field in
   * the message.
   */
  public TabBar_ViewBinding(TabBar target, View source) {
    this.target = target;

    target.mHomeButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_home_button, "field 'mHomeButton'", RadioButton.class);
    target.mSmartStartButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_smartstart_button, "field 'mSmartStartButton'", RadioButton.class);
    target.mGuidesButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_guides_button, "field 'mGuidesButton'", RadioButton.class);
    target.mNewsButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_news_button, "field 'mNewsButton'", RadioButton.class);
    target.mChatButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_chat_button, "field 'mChatButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    TabBar target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared, so this
    // instance cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeButton = null;
    target.mSmartStartButton = null;
    target.mGuidesButton = null;
    target.mNewsButton = null;
    target.mChatButton = null;
  }
}
