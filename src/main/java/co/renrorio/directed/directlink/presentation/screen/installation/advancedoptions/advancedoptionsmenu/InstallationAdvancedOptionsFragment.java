/*
 * Fragment for the installation advanced options menu. It passes clicks on its three entries to
 * the presenter, and the presenter calls back the navigate methods here. The presenter is injected
 * from the installation component in onCreate, before any view exists, and receives this fragment
 * in onViewCreated. The sensors entry becomes visible only when the presenter calls
 * showSensorsMenuItem. Because the instance is retained, the fragment and its presenter survive
 * configuration changes while the view is rebuilt.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

public class InstallationAdvancedOptionsFragment extends LoadDataBaseFragment<InstallationAdvancedOptionsPresenter>
                                                 implements InstallationAdvancedOptionsView {
  @Inject  InstallationAdvancedOptionsPresenter mPresenter;
  @BindView(R.id.installation_advanced_options_sensors) MainMenuItem mSensorsMenuItem;

  /**
   * With a retained instance, onCreate runs once for the fragment's lifetime, so injection is not
   * repeated when the view is recreated.
   */
  public InstallationAdvancedOptionsFragment() { setRetainInstance(true); }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before onViewCreated, which dereferences mPresenter.
    getComponent(InstallationComponent.class).inject(this);
  }


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_installation_advanced_options, container, false);
  }


  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Hands this fragment to the presenter as its view. The presenter may call showLoading on it
    // right away.
    mPresenter.onViewCreated(this);
  }


  @OnClick(R.id.installation_advanced_options_virtual_cluster) public void onVirtualClick() {
    mPresenter.onVirtualClusterClicked();
  }


  @OnClick(R.id.installation_advanced_options_sensors) public void onSensorsClick() {
    mPresenter.onSensorsClicked();
  }


  @OnClick(R.id.installation_advanced_options_devices_and_remotes) public void onDevicesClick() {
    mPresenter.onDevicesAndRemotesClicked();
  }

  @Override protected InstallationAdvancedOptionsPresenter getPresenter() { return mPresenter; }

  @Override public void navigateToVirtualCluster(Installation installation, Vehicle vehicle) {
    // Each navigate method picks its destination by calling a builder method on the navigation
    // state passed to the lambda.
    navigate(state -> state.gotoInstallationVirtualClusterActivity().build());
  }


  @Override public void navigateToSensorsChannelsSelection(Installation installation, Vehicle vehicle) {
    navigate(state -> state.gotoInstallationSensorChannelActivity().build());
  }


  @Override public void navigateToDevicesAndRemotesManagement(Installation installation, Vehicle vehicle) {
    navigate(state -> state.gotoTrustedDevicesActivity().build());
  }


  /**
   * The entry's starting visibility comes from the layout; this method can only make it visible.
   */
  @Override public void showSensorsMenuItem() { mSensorsMenuItem.setVisibility(View.VISIBLE); }
}
