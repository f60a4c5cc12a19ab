/*
 * Wires one selector row to its view holder with ButterKnife. The constructor looks up the label
 * as a CheckedTextView and attaches a debounced click listener to the row that calls
 * onValueClicked; unbind undoes both steps. Both views are looked up with findRequiredView, so a
 * layout that lacks either id fails at bind time instead of leaving a null field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class InstallationDefaultSelectorListAdapter$DefaultSelectionViewHolder_ViewBinding implements Unbinder {
  private InstallationDefaultSelectorListAdapter.DefaultSelectionViewHolder target;

  private View view2131296543;

  public InstallationDefaultSelectorListAdapter$DefaultSelectionViewHolder_ViewBinding(final InstallationDefaultSelectorListAdapter.DefaultSelectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mSelectorLabel = Utils.findRequiredViewAsType(source, R.id.default_selector_label, "field 'mSelectorLabel'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.default_selector_row, "method 'onValueClicked'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationDefaultSelectorListAdapter.DefaultSelectionViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectorLabel = null;

    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
