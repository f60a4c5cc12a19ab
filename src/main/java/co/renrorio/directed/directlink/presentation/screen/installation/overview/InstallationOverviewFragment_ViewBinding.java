/*
 * Connects the installation overview fragment to its layout. After the parent binding runs, the
 * constructor sets fourteen view fields and installs ten debounced click handlers that forward to
 * fragment methods. Four rows are both a field and a click target, six views are click targets
 * only, and the rest are display fields. unbind reverses this: it nulls the fourteen fields,
 * removes the ten listeners through the private view fields, and then calls the parent's unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationOverviewFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationOverviewFragment target;

  /**
   * Each of these is held only for unbind. Each one references a view with a click listener,
   * whether or not the fragment also keeps that view as a field.
   */
  private View primaryInstallationOverviewFirmwareRowView;

  private View installationOverviewLockstartRowView;

  private View installationOverviewRemoteBrandRowView;

  private View installationOverviewRemoteSelectionRowView;

  private View installationOverviewSmartstartRowView;

  private View installationOverviewSystemTypeRowView;

  private View installationOverviewTransmissionRowView;

  private View installationOverviewFeaturesRowView;

  private View installationOverviewSaveButtonView;

  private View installationOverviewTempsenseRowView;

  public InstallationOverviewFragment_ViewBinding(final InstallationOverviewFragment target, View source) {
    super(target, source);

    this.target = target;

    // A scratch variable, reused for each lookup that installs a listener.
    View view;
    // Field-only lookups throw IllegalStateException when the id is absent or the view has another
    // type.
    target.mFirmwareVersionTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_firmware_textview, "field 'mFirmwareVersionTextView'", TextView.class);
    target.mSystemTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_system_type_textview, "field 'mSystemTypeTextView'", TextView.class);
    // mTransmissionMainRow and mTransmissionRow come from two different ids, and only the latter
    // is clickable.
    target.mTransmissionMainRow = Utils.findRequiredViewAsType(source, R.id.transmissionMainRow, "field 'mTransmissionMainRow'", LinearLayout.class);
    // findRequiredView followed by castView splits the lookup. The uncast view can then be stored
    // for unbind while the fragment gets the typed ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.installation_overview_transmission_row, "field 'mTransmissionRow' and method 'onOverTransClick'");
    target.mTransmissionRow = Utils.castView(view, R.id.installation_overview_transmission_row, "field 'mTransmissionRow'", ConstraintLayout.class);
    installationOverviewTransmissionRowView = view;
    // After a click, further clicks on any debounced view are ignored until a re-enable posted to
    // the view has run. A double tap therefore reaches onOverTransClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverTransClick();
      }
    });
    target.mTransmissionTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_transmission_textview, "field 'mTransmissionTypeTextView'", TextView.class);
    target.mTransmissionTypeLabel = Utils.findRequiredViewAsType(source, R.id.installation_overview_transmission_label, "field 'mTransmissionTypeLabel'", TextView.class);
    // The lock start row and its text view use separate ids: the row takes clicks, and the text
    // view only displays.
    view = Utils.findRequiredView(source, R.id.installation_overview_lockstart_row, "field 'mLockStartRow' and method 'onOvLockStartClick'");
    target.mLockStartRow = Utils.castView(view, R.id.installation_overview_lockstart_row, "field 'mLockStartRow'", ConstraintLayout.class);
    installationOverviewLockstartRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOvLockStartClick();
      }
    });
    target.mLockStartTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_lockstart_textview, "field 'mLockStartTextView'", TextView.class);
    target.mSmartStartTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_smartstart_textview, "field 'mSmartStartTextView'", TextView.class);
    // This handler serves the remote selection row. The remote brand row, bound further down,
    // calls onOverRemoteBrandClick instead.
    view = Utils.findRequiredView(source, R.id.installation_overview_remote_selection_row, "field 'mRemoteTypeRow' and method 'onOverRemoteSelClick'");
    target.mRemoteTypeRow = Utils.castView(view, R.id.installation_overview_remote_selection_row, "field 'mRemoteTypeRow'", ConstraintLayout.class);
    installationOverviewRemoteSelectionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverRemoteSelClick();
      }
    });
    target.mRemoteTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_remote_selection_textview, "field 'mRemoteTypeTextView'", TextView.class);
    target.mRemoteBrandTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_remote_brand_textview, "field 'mRemoteBrandTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.installation_overview_tempsense_row, "field 'mTempSenseRow' and method 'onOverTempClick'");
    target.mTempSenseRow = Utils.castView(view, R.id.installation_overview_tempsense_row, "field 'mTempSenseRow'", ConstraintLayout.class);
    installationOverviewTempsenseRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverTempClick();
      }
    });
    target.mTempSensorSelectedTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_tempsense_textview, "field 'mTempSensorSelectedTextView'", TextView.class);
    // From here on the views are click targets only. The fragment keeps no field for them, so it
    // reaches them only through the handler calls.
    view = Utils.findRequiredView(source, R.id.primary_installation_overview_firmware_row, "method 'onInstOverFwClick'");
    primaryInstallationOverviewFirmwareRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstOverFwClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_overview_remote_brand_row, "method 'onOverRemoteBrandClick'");
    installationOverviewRemoteBrandRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverRemoteBrandClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_overview_smartstart_row, "method 'onOverSmartStartClick'");
    installationOverviewSmartstartRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverSmartStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_overview_system_type_row, "method 'onOverSystemTypeClick'");
    installationOverviewSystemTypeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverSystemTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_overview_features_row, "method 'onOverFeaturesClick'");
    installationOverviewFeaturesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverFeaturesClick();
      }
    });
    // The save button is bound like a row: the fragment receives only the onOverSaveClick call,
    // never the view itself.
    view = Utils.findRequiredView(source, R.id.installation_overview_save_button, "method 'onOverSaveClick'");
    installationOverviewSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationOverviewFragment target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, and the fragment must not use them after
    // unbind.
    target.mFirmwareVersionTextView = null;
    target.mSystemTypeTextView = null;
    target.mTransmissionMainRow = null;
    target.mTransmissionRow = null;
    target.mTransmissionTypeTextView = null;
    target.mTransmissionTypeLabel = null;
    target.mLockStartRow = null;
    target.mLockStartTextView = null;
    target.mSmartStartTextView = null;
    target.mRemoteTypeRow = null;
    target.mRemoteTypeTextView = null;
    target.mRemoteBrandTypeTextView = null;
    target.mTempSenseRow = null;
    target.mTempSensorSelectedTextView = null;

    // Listener removal covers all ten stored views. Each listener captures the fragment, so
    // leaving one set would keep the fragment reachable from its view.
    primaryInstallationOverviewFirmwareRowView.setOnClickListener(null);
    primaryInstallationOverviewFirmwareRowView = null;
    installationOverviewLockstartRowView.setOnClickListener(null);
    installationOverviewLockstartRowView = null;
    installationOverviewRemoteBrandRowView.setOnClickListener(null);
    installationOverviewRemoteBrandRowView = null;
    installationOverviewRemoteSelectionRowView.setOnClickListener(null);
    installationOverviewRemoteSelectionRowView = null;
    installationOverviewSmartstartRowView.setOnClickListener(null);
    installationOverviewSmartstartRowView = null;
    installationOverviewSystemTypeRowView.setOnClickListener(null);
    installationOverviewSystemTypeRowView = null;
    installationOverviewTransmissionRowView.setOnClickListener(null);
    installationOverviewTransmissionRowView = null;
    installationOverviewFeaturesRowView.setOnClickListener(null);
    installationOverviewFeaturesRowView = null;
    installationOverviewSaveButtonView.setOnClickListener(null);
    installationOverviewSaveButtonView = null;
    installationOverviewTempsenseRowView.setOnClickListener(null);
    installationOverviewTempsenseRowView = null;

    // Parent views are released last, mirroring the constructor's parent-first order.
    super.unbind();
  }
}
