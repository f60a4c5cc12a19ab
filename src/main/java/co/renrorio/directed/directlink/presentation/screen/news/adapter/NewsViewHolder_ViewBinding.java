/*
 * Finds the headline TextView for a news row and fails with IllegalStateException when the row
 * layout has no such TextView. unbind drops the reference and refuses a second call with the same
 * exception.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.news_headline, "field 'mHeadline'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadline = null;
  }
}
