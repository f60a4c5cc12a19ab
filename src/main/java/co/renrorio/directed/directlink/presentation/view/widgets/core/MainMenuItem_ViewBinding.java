/*
 * Assigns the views of a MainMenuItem to its annotated fields, as ButterKnife.bind does, and
 * clears them again on unbind. Title and subtitle are optional and become null when their ids are
 * missing. The two containers are required, and a missing one makes binding throw.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class MainMenuItem_ViewBinding implements Unbinder {
  private MainMenuItem target;

  public MainMenuItem_ViewBinding(MainMenuItem target) {
    // Uses the item itself as the root to search for views.
    this(target, target);
  }

  public MainMenuItem_ViewBinding(MainMenuItem target, View source) {
    this.target = target;

    target.mTitle = Utils.findOptionalViewAsType(source, R.id.main_menu_item_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.main_menu_item_subtitle, "field 'mSubtitle'", TextView.class);
    target.mMainMenuItemContainer = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.mainMenuItemContainer, "field 'mMainMenuItemContainer'", LinearLayout.class);
    target.mMainMenuItemInnerContainer = Utils.findRequiredViewAsType(source, R.id.mainMenuItemInnerContainer, "field 'mMainMenuItemInnerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainMenuItem target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mMainMenuItemContainer = null;
    target.mMainMenuItemInnerContainer = null;
  }
}
