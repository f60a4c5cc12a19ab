/*
 * Extends the base binding with the empty-list layout, content layout and empty-list title. super
 * binds the base fields first, and unbind clears this class's fields before delegating.
 */
package co.renrorio.directed.directlink.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class LoadDataBaseFragment_ViewBinding extends BaseFragment_ViewBinding
{
  private LoadDataBaseFragment target;

  public LoadDataBaseFragment_ViewBinding(LoadDataBaseFragment target, View source) {
    super(target, source);
    // This class keeps its own reference because the superclass's target field is private.
    this.target = target;

    target.mEmptyListLinearLayout = Utils.findOptionalViewAsType(source, R.id.view_empty, "field 'mEmptyListLinearLayout'", LinearLayout.class);
    target.mListLinearLayout = Utils.findOptionalViewAsType(source, R.id.view_content, "field 'mListLinearLayout'", LinearLayout.class);
    target.mEmptyListTitleTextView = Utils.findOptionalViewAsType(source, R.id.view_empty_list_title, "field 'mEmptyListTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadDataBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListLinearLayout = null;
    target.mListLinearLayout = null;
    target.mEmptyListTitleTextView = null;

    // The subclass fields are cleared first, then super clears the base fields and its own target.
    // A repeated unbind throws from this class's check before super is reached.
    super.unbind();
  }
}
