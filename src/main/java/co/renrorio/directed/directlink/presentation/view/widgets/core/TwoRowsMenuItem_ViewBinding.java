/*
 * Binds and later clears the two TextView fields of a TwoRowsMenuItem by id; after unbind, both
 * row getters return null.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class TwoRowsMenuItem_ViewBinding implements Unbinder {
  private TwoRowsMenuItem target;

  public TwoRowsMenuItem_ViewBinding(TwoRowsMenuItem target) {
    this(target, target);
  }

  public TwoRowsMenuItem_ViewBinding(TwoRowsMenuItem target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or the view is not a TextView.
    target.mFirstRowText = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'mFirstRowText'", TextView.class);
    target.mSecondRowText = Utils.findRequiredViewAsType(source, R.id.menu_item2_text, "field 'mSecondRowText'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoRowsMenuItem target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstRowText = null;
    target.mSecondRowText = null;
  }
}
