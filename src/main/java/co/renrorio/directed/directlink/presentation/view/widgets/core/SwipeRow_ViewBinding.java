/*
 * Looks up the title TextView and bottom LinearLayout of a SwipeRow by id and stores them in its
 * fields; unbind nulls both fields and the stored target.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SwipeRow_ViewBinding implements Unbinder {
  private SwipeRow target;

  public SwipeRow_ViewBinding(SwipeRow target) {
    this(target, target);
  }

  /**
   * Each lookup throws if its id is absent or the view has another type, so a layout missing
   * either id fails at bind time.
   */
  public SwipeRow_ViewBinding(SwipeRow target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.row_name, "field 'mTitle'", TextView.class);
    target.mBottomWrapper = Utils.findRequiredViewAsType(source, R.id.delete_remote_primary, "field 'mBottomWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwipeRow target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBottomWrapper = null;
  }
}
