/*
 * Finds the section title TextView for the header view holder and throws IllegalStateException if
 * the row layout lacks it or it is not a TextView. unbind nulls the field and throws on a second
 * call.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class NewsSectionViewHolder_ViewBinding implements Unbinder {
  private NewsSectionViewHolder target;

  public NewsSectionViewHolder_ViewBinding(NewsSectionViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.section_text, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
