/*
 * Looks up the activity's optional views inside a root view, stores them on the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the window must already exist, and the views are only found once the
 * content has been set. Each lookup is optional, so a layout without one of these ids leaves that
 * field null instead of failing. unbind may run once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public class AbstractActivity_ViewBinding implements Unbinder {
  private AbstractActivity target;

  public AbstractActivity_ViewBinding(AbstractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractActivity_ViewBinding(AbstractActivity target, View source) {
    this.target = target;

    target.tabBar = Utils.findOptionalViewAsType(source, R.id.main_menu_tab_bar, "field 'tabBar'", TabBar.class);
    target.mEmptyListLinearLayout = Utils.findOptionalViewAsType(source, R.id.view_empty, "field 'mEmptyListLinearLayout'", LinearLayout.class);
    target.mListLinearLayout = Utils.findOptionalViewAsType(source, R.id.view_content, "field 'mListLinearLayout'", LinearLayout.class);
    target.mEmptyListTitleTextView = Utils.findOptionalViewAsType(source, R.id.view_empty_list_title, "field 'mEmptyListTitleTextView'", TextView.class);
    // The header logo id is taken from a different R class than the other ids in this constructor.
    target.headerLogo = Utils.findOptionalViewAsType(source, com.norlera.android.directlink.retrax.R.id.imageViewLogoTop, "field 'headerLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbstractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind call fail at the
    // check above.
    this.target = null;

    target.tabBar = null;
    target.mEmptyListLinearLayout = null;
    target.mListLinearLayout = null;
    target.mEmptyListTitleTextView = null;
    target.headerLogo = null;
  }
}
