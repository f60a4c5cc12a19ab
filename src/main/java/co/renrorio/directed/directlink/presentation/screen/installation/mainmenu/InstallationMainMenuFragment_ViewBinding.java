/*
 * Connects the installation main menu fragment to its layout. After the parent's views are bound,
 * the constructor looks up four fields and installs debounced click handlers on seven views that
 * forward to fragment methods. It also gathers three menu items into one list. Each clicked view
 * is kept in a private field so that unbind can detach its listener. unbind clears the fragment's
 * fields first, then the listeners, and then calls the parent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public class InstallationMainMenuFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationMainMenuFragment target;

  /**
   * The private view fields hold only the click targets. They are kept so unbind can remove each
   * listener; the fragment's own fields are cleared separately.
   */
  private View installationMainMenuEditConfigurationView;

  private View installationMainMenuResetConfigurationView;

  private View installationMainMenuStartConfigurationView;

  private View installationMainMenuLoadPreviousInstallationMainMenuItemView;

  private View installationMainMenuAdvancedConfigurationView;

  private View bleCardUpdateMenuItemView;

  private View closeReleaseNotesTextViewView;

  public InstallationMainMenuFragment_ViewBinding(final InstallationMainMenuFragment target, View source) {
    super(target, source);

    this.target = target;

    // A scratch variable, reused for every lookup that needs a click listener, whether or not a
    // cast field goes with it.
    View view;
    target.mReleaseNotesLayout = Utils.findRequiredViewAsType(source, R.id.releaseNotesLayout, "field 'mReleaseNotesLayout'", ConstraintLayout.class);
    // The description names both the field and the method, so the exception for a missing view
    // points at both users of this id.
    view = Utils.findRequiredView(source, R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView' and method 'onCloseReleaseNotesTextViewClick'");
    target.mCloseReleaseNotesTextView = Utils.castView(view, R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView'", TextView.class);
    closeReleaseNotesTextViewView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
    // posted to the view has run. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseReleaseNotesTextViewClick();
      }
    });
    target.mReleaseNotesEditText = Utils.findRequiredViewAsType(source, R.id.releaseNotesEditText, "field 'mReleaseNotesEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bleCardUpdateMenuItem, "field 'mBleCardUpdateMenuItem' and method 'onBleCardUpdatePress'");
    target.mBleCardUpdateMenuItem = Utils.castView(view, R.id.bleCardUpdateMenuItem, "field 'mBleCardUpdateMenuItem'", MainMenuItem.class);
    bleCardUpdateMenuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBleCardUpdatePress();
      }
    });
    // Edit, reset, start, load and advanced get only a listener here. Edit, reset and advanced are
    // looked up again below as typed list members.
    view = Utils.findRequiredView(source, R.id.installation_main_menu_edit_configuration, "method 'onEditPress'");
    installationMainMenuEditConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_main_menu_reset_configuration, "method 'onResetPress'");
    installationMainMenuResetConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_main_menu_start_configuration, "method 'onStartPress'");
    installationMainMenuStartConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_main_menu_load_previous_installation_main_menu_item, "method 'onLoadPress'");
    installationMainMenuLoadPreviousInstallationMainMenuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_main_menu_advanced_configuration, "method 'onEAdvancedPress'");
    installationMainMenuAdvancedConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEAdvancedPress();
      }
    });
    // Built from three required lookups, and none of them can return null. So listFilteringNull
    // always yields three items, in the order advanced, edit, reset. These are the same views that
    // carry the edit, reset and advanced listeners above.
    target.mExistingInstallationOption = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.installation_main_menu_advanced_configuration, "field 'mExistingInstallationOption'", MainMenuItem.class),
        Utils.findRequiredViewAsType(source, R.id.installation_main_menu_edit_configuration, "field 'mExistingInstallationOption'", MainMenuItem.class),
        Utils.findRequiredViewAsType(source, R.id.installation_main_menu_reset_configuration, "field 'mExistingInstallationOption'", MainMenuItem.class));
  }

  @Override
  public void unbind() {
    InstallationMainMenuFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReleaseNotesLayout = null;
    target.mCloseReleaseNotesTextView = null;
    target.mReleaseNotesEditText = null;
    target.mBleCardUpdateMenuItem = null;
    // Nulling the list drops the fragment's references to the three menu items. The views
    // themselves still hold their listeners until the lines below run.
    target.mExistingInstallationOption = null;

    // Each stored view has its listener removed before the reference is dropped. Each listener
    // captures the fragment, so a listener left in place would keep the fragment reachable from
    // the view.
    installationMainMenuEditConfigurationView.setOnClickListener(null);
    installationMainMenuEditConfigurationView = null;
    installationMainMenuResetConfigurationView.setOnClickListener(null);
    installationMainMenuResetConfigurationView = null;
    installationMainMenuStartConfigurationView.setOnClickListener(null);
    installationMainMenuStartConfigurationView = null;
    installationMainMenuLoadPreviousInstallationMainMenuItemView.setOnClickListener(null);
    installationMainMenuLoadPreviousInstallationMainMenuItemView = null;
    installationMainMenuAdvancedConfigurationView.setOnClickListener(null);
    installationMainMenuAdvancedConfigurationView = null;
    bleCardUpdateMenuItemView.setOnClickListener(null);
    bleCardUpdateMenuItemView = null;
    closeReleaseNotesTextViewView.setOnClickListener(null);
    closeReleaseNotesTextViewView = null;

    // The parent binding is unbound last, after all of this class's fields and listeners.
    super.unbind();
  }
}
