/*
 * Assigns the title and image views of a MenuItem to its fields, leaving either null when its id
 * is absent, and clears both on unbind. A second unbind throws.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class MenuItem_ViewBinding implements Unbinder {
  private MenuItem target;

  public MenuItem_ViewBinding(MenuItem target) {
    // The item itself is the root searched for the views.
    this(target, target);
  }

  public MenuItem_ViewBinding(MenuItem target, View source) {
    this.target = target;

    target.mTitle = Utils.findOptionalViewAsType(source, R.id.menu_item_text, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findOptionalViewAsType(source, R.id.menu_item_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
  }
}
