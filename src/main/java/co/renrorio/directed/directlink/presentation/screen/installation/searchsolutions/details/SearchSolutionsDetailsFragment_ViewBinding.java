/*
 * Connects a SearchSolutionsDetailsFragment to its layout. After the base class binds its own
 * views, the constructor fills the five view fields. It then attaches click handlers to three
 * buttons, which call the fragment's revision, application guide and install guide methods. unbind
 * clears the fields and listeners set here before delegating to the base class, and it may run
 * only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public class SearchSolutionsDetailsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionsDetailsFragment target;

  private View view2131297276;

  private View view2131297316;

  private View view2131297317;

  public SearchSolutionsDetailsFragment_ViewBinding(final SearchSolutionsDetailsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view is of another type, so a
    // missing view fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solution_details_features, "field 'mRecyclerView'", RecyclerView.class);
    target.mFirmwareSummaryDescription = Utils.findRequiredViewAsType(source, R.id.firmware_summary_description, "field 'mFirmwareSummaryDescription'", TextView.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mSearchSolutionOptionalTharness = Utils.findRequiredViewAsType(source, R.id.search_solutions_install_optional_tharness_name, "field 'mSearchSolutionOptionalTharness'", TextView.class);
    target.mLayoutTharness = Utils.findRequiredViewAsType(source, R.id.search_solutions_install_tharness, "field 'mLayoutTharness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.revision_history, "method 'onRevisionClick'");
    // Stored so unbind can remove the listener from this exact view.
    view2131297276 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevisionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_solutions_application_guide, "method 'onAppGuideClick'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_solutions_install_guide, "method 'onInstallGuideClick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstallGuideClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSolutionsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mFirmwareSummaryDescription = null;
    target.mNavigationBar = null;
    target.mSearchSolutionOptionalTharness = null;
    target.mLayoutTharness = null;

    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;

    // Base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
