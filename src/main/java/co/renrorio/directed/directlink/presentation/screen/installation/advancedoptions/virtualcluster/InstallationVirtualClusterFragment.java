/*
 * Shows a live vehicle dashboard during installation and sends remote commands. Dagger injects the
 * presenter in onCreate. Once the layout exists, onViewCreated sets gauge limits and zero
 * readings, puts placeholder tooltips on the seven diagram bullets, and only then hands the view
 * to the presenter. Button clicks go one-to-one to presenter methods. The presenter pushes state
 * back through the view methods, which swap bullet or lock drawables, replace tooltip text, set
 * labels and move gauges. The instance is retained across configuration changes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

import com.google.common.collect.Lists;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

import javax.inject.Inject;

public class InstallationVirtualClusterFragment extends LoadDataBaseFragment<InstallationVirtualClusterPresenter> implements InstallationVirtualClusterView {

  @Inject
  InstallationVirtualClusterPresenter mPresenter;

  @BindView(R.id.installation_virtual_cluster_fuel_gauge)
  FuelGauge mFuelGauge;

  @BindView(R.id.installation_virtual_cluster_engine_temperature_value)
  TextView mEngineTemperature;

  /**
   * Gray used for the tooltip arrow in showTooltip.
   */
  @BindColor(R.color.gray)
  int mGray;

  @BindView(R.id.installation_virtual_cluster_vin_value)
  TextView mVinValue;

  @BindView(R.id.installation_virtual_cluster_battery_voltage)
  TextView mBatteryVoltage;

  @BindView(R.id.installation_virtual_cluster_mil_number_errors)
  TextView mMilErrorCount;

  @BindView(R.id.installation_virtual_cluster_sensor_temperature_value)
  TextView mSensorTemperature;

  @BindView(R.id.installation_virtual_cluster_rpm_gauge)
  RpmGauge mRpmGauge;

  @BindView(R.id.installation_virtual_cluster_speed_gauge)
  SpeedGauge mSpeedGauge;

  /**
   * The activated and inactive bullets are chosen by getDrawable for every diagram state except
   * the system lock, which uses the lock icons below.
   */
  @BindDrawable(R.drawable.bullet_activated)
  Drawable mBulletActivatedDrawable;

  @BindDrawable(R.drawable.bullet_inactive)
  Drawable mBulletInactiveDrawable;

  @BindDrawable(R.drawable.ic_lock_armed)
  Drawable mLockArmedDrawable;

  @BindDrawable(R.drawable.ic_unlock)
  Drawable mLockDisarmedDrawable;

  @BindView(R.id.installation_virtual_cluster_vehicle_diagram)
  VehicleDiagram mVehicleDiagram;

  /**
   * Upper limits for the speed and rpm gauges, applied once in initializeGauges.
   */
  public static final int MAX_SPEED = 250;
  public static final int MAX_RPM = 8000;

  public InstallationVirtualClusterFragment() {
    // With retained instances onCreate is not called again on recreation, so injection runs once.
    // onCreateView and onViewCreated still run for each new view and repeat the gauge and tooltip
    // setup.
    setRetainInstance(true);
  }

  @Override
  protected InstallationVirtualClusterPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must happen before onViewCreated, which uses mPresenter, and it relies on the component
    // returned by getComponent.
    getComponent(InstallationComponent.class).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_installation_virtual_cluster, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initializeGauges();
    setupTooltip();
    // The presenter is told last so that gauges and bullet listeners are ready before it can push
    // the first updates.
    mPresenter.onViewCreated(this);
  }

  @OnClick(R.id.installation_virtual_cluster_lock)
  public void onVcLockClick() {
    mPresenter.onLockRemClick();
  }

  @OnClick(R.id.installation_virtual_cluster_unlock)
  public void onVcUnlockClick() {
    mPresenter.onUnlockAllDoorsRemClick();
  }

  @OnClick(R.id.installation_virtual_cluster_trunk)
  public void onAVcTrunkClick() {
    mPresenter.onTrunkRemClick();
  }

  @OnClick(R.id.installation_virtual_cluster_start_engine)
  public void onAVStartClick() {
    mPresenter.onStartRemClick();
  }

  @OnClick(R.id.installation_virtual_cluster_panic)
  public void onVcPanicClick() {
    mPresenter.onPanicOnRemClick();
  }

  @OnClick(R.id.installation_virtual_cluster_aux_1)
  public void onAVcAux1Click() {
    mPresenter.onAux1RemClick();
  }

  @OnClick(R.id.installation_virtual_cluster_aux_2)
  public void onVcAux2Click() {
    mPresenter.onAux2RemClick();
  }

  /**
   * The error-count label also works as a button that reports a tap to the presenter.
   */
  @OnClick(R.id.installation_virtual_cluster_mil_number_errors)
  public void onVcDiagClick() {
    mPresenter.onDiagnosticTroubleCodeClicked();
  }

  private void initializeGauges() {
    mSpeedGauge.setMaxSpeed(MAX_SPEED);
    mRpmGauge.setMaxSpeed(MAX_RPM);

    // All three gauges start at zero, so they show nothing until the presenter reports a reading.
    // Fuel is zeroed with speedTo here, but later updates use speedPercentTo.
    mFuelGauge.speedTo(0);
    mRpmGauge.speedTo(0);
    mSpeedGauge.speedTo(0);
  }

  private void setupTooltip() {
    // This list and statusList are parallel: the label at index i belongs to bullet i, so
    // reordering one without the other puts the wrong labels on the tooltips.
    List<ImageView> bullets = Lists.newArrayList(
        mVehicleDiagram.getDoor(),
        mVehicleDiagram.getTrunk(),
        mVehicleDiagram.getHood(),
        mVehicleDiagram.getRemoteStarter(),
        mVehicleDiagram.getHandbrake(),
        mVehicleDiagram.getSystemLock(),
        mVehicleDiagram.getBrake());

    List<String> statusList = Lists.newArrayList(
        getString(R.string.vehicle_status_door),
        getString(R.string.vehicle_status_trunk),
        getString(R.string.vehicle_status_hood),
        getString(R.string.vehicle_status_remote_starter),
        getString(R.string.vehicle_status_hand_brake),
        getString(R.string.vehicle_status_system_lock),
        getString(R.string.vehicle_status_brake));

    for (int i = 0; i < bullets.size(); i++) {
      // Each first tooltip is the bullet label, a newline, then the R.string.na text, until an
      // update method replaces it.
      setupBulletTooltip(bullets.get(i), String.format("%s\n%s", statusList.get(i), getString(R.string.na)));
    }
  }

  private void setupBulletTooltip(ImageView v, String text) {
    // setOnClickListener replaces any earlier listener. This is how the update methods change a
    // bullet's tooltip: each call captures new text in a fresh lambda.
    v.setOnClickListener(view -> showTooltip(view, text));
  }

  private void showTooltip(View view, String text) {
    // A new tooltip is built on every tap, anchored above the tapped view with no animation and a
    // transparent overlay. The content is inflated from view_tooltip each time and cast to
    // TextView, so that layout's root must be a TextView.
    new SimpleTooltip.Builder(getActivity())
        .anchorView(view)
        .contentView((TextView) View.inflate(getActivity(), R.layout.view_tooltip, null))
        .arrowColor(mGray)
        .text(text)
        .gravity(Gravity.TOP)
        .animated(false)
        .transparentOverlay(true)
        .build()
        .show();
  }

  @Override
  public void showErrorMessage(String command) {
    // The toast shows the command name, a space, then the failure text. showSuccessMessage builds
    // its toast the same way with the success text.
    showToastMessage("%s %s", command, getString(R.string.installation_advanced_virtual_cluster_command_fail_text));
  }

  @Override
  public void showSuccessMessage(String command) {
    showToastMessage("%s %s", command, getString(R.string.installation_advanced_virtual_cluster_command_success_text));
  }

  @Override
  public void showClearDiagnosticTroubleCodeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // OK asks the presenter to clear the trouble codes. Cancel only dismisses the dialog and sends
    // nothing.
    builder.setMessage(R.string.installation_advanced_virtual_cluster_clear_diagnostic_trouble_code_message)
        .setPositiveButton(R.string.dialog_ok, (di, i) -> mPresenter.onClearDiagnosticTroubleCodeClicked())
        .setNegativeButton(R.string.dialog_cancel, (di, i) -> di.dismiss());
    builder.create().show();
  }

  @Override
  public void showClearDiagnosticTroubleCodeSuccessMessage() {
    showToastMessage(R.string.installation_advanced_virtual_cluster_clear_diagnostic_trouble_code_success_message);
  }

  @Override
  public void showAnotherCommandInProgress() {
    showToastMessage(R.string.installation_advanced_virtual_cluster_another_command_in_progress);
  }

  @Override
  public void updateBrake(boolean isPedalBrakePushed) {
    // Each diagram update has the same two steps. First it picks the activated or inactive bullet.
    // Then it rebinds the click listener with a tooltip for that state, which overwrites the
    // placeholder from setupTooltip.
    mVehicleDiagram.getBrake().setImageDrawable(getDrawable(isPedalBrakePushed));
    if (isPedalBrakePushed) {
      setupBulletTooltip(mVehicleDiagram.getBrake(), getString(R.string.vehicle_status_brake_pushed));
    } else {
      setupBulletTooltip(mVehicleDiagram.getBrake(), getString(R.string.vehicle_status_brake_not_pushed));
    }
  }

  @Override
  public void updateDoor(boolean isDoorTriggerOpen) {
    mVehicleDiagram.getDoor().setImageDrawable(getDrawable(isDoorTriggerOpen));
    if (isDoorTriggerOpen) {
      setupBulletTooltip(mVehicleDiagram.getDoor(), getString(R.string.vehicle_status_door_open));
    } else {
      setupBulletTooltip(mVehicleDiagram.getDoor(), getString(R.string.vehicle_status_door_close));
    }
  }

  @Override
  public void updateHood(boolean isHoodTrigger) {
    mVehicleDiagram.getHood().setImageDrawable(getDrawable(isHoodTrigger));
    if (isHoodTrigger) {
      setupBulletTooltip(mVehicleDiagram.getHood(), getString(R.string.vehicle_status_hood_open));
    } else {
      setupBulletTooltip(mVehicleDiagram.getHood(), getString(R.string.vehicle_status_hood_close));
    }
  }

  @Override
  public void updateTrunk(boolean isTrunkTrigger) {
    mVehicleDiagram.getTrunk().setImageDrawable(getDrawable(isTrunkTrigger));
    if (isTrunkTrigger) {
      setupBulletTooltip(mVehicleDiagram.getTrunk(), getString(R.string.vehicle_status_trunk_open));
    } else {
      setupBulletTooltip(mVehicleDiagram.getTrunk(), getString(R.string.vehicle_status_trunk_close));
    }
  }

  @Override
  public void updateRemoteStarter(boolean isRemoteStarterAlarmTriggered) {
    mVehicleDiagram.getRemoteStarter().setImageDrawable(getDrawable(isRemoteStarterAlarmTriggered));
    if (isRemoteStarterAlarmTriggered) {
      setupBulletTooltip(mVehicleDiagram.getRemoteStarter(), getString(R.string.vehicle_status_remote_starter_running));
    } else {
      setupBulletTooltip(mVehicleDiagram.getRemoteStarter(), getString(R.string.vehicle_status_remote_starter_not_running));
    }
  }

  @Override
  public void updateSystemLock(boolean isArmed) {
    // Unlike the other diagram states, the system lock shows the armed or unlock icon through
    // getSystemLockDrawable instead of the bullets.
    mVehicleDiagram.getSystemLock().setImageDrawable(getSystemLockDrawable(isArmed));
    if (isArmed) {
      setupBulletTooltip(mVehicleDiagram.getSystemLock(), getString(R.string.vehicle_status_system_lock_armed));
    } else {
      setupBulletTooltip(mVehicleDiagram.getSystemLock(), getString(R.string.vehicle_status_system_lock_disarmed));
    }
  }

  @Override
  public void updateHandbrake(boolean isHandbrakeEngaged) {
    mVehicleDiagram.getHandbrake().setImageDrawable(getDrawable(isHandbrakeEngaged));
    if (isHandbrakeEngaged) {
      setupBulletTooltip(mVehicleDiagram.getHandbrake(), getString(R.string.vehicle_status_handbrake_engaged));
    } else {
      setupBulletTooltip(mVehicleDiagram.getHandbrake(), getString(R.string.vehicle_status_handbrake_not_engaged));
    }
  }

  /**
   * Shared by all diagram updates except the system lock: true gives the activated bullet, false
   * the inactive one.
   */
  private Drawable getDrawable(boolean isActivated) {
    return isActivated ? mBulletActivatedDrawable : mBulletInactiveDrawable;
  }

  private Drawable getSystemLockDrawable(boolean isArmed) {
    return isArmed ? mLockArmedDrawable : mLockDisarmedDrawable;
  }

  /**
   * The label setters show the strings exactly as given; they do no formatting or unit handling.
   */
  @Override
  public void updateVin(String vinValue) {
    mVinValue.setText(vinValue);
  }

  @Override
  public void updateEngineTemperature(String temperatureValue) {
    mEngineTemperature.setText(temperatureValue);
  }

  @Override
  public void setSensorTemperatureValue(String temperatureValue) {
    mSensorTemperature.setText(temperatureValue);
  }

  @Override
  public void updateBattery(String batteryVoltage) {
    mBatteryVoltage.setText(batteryVoltage);
  }

  @Override
  public void updateFuelGauge(int fuelPercentageValue) {
    // Fuel takes a percentage, while speed and rpm take raw values on the scales set by MAX_SPEED
    // and MAX_RPM.
    mFuelGauge.speedPercentTo(fuelPercentageValue);
  }

  @Override
  public void updateSpeedGauge(int value) {
    mSpeedGauge.speedTo(value);
  }

  @Override
  public void updateRpmGauge(int value) {
    mRpmGauge.speedTo(value);
  }

  @Override
  public void updateDtcErrorCount(String value) {
    // The DTC count arrives as text and is shown on the same label that opens the diagnostic flow
    // when tapped.
    mMilErrorCount.setText(value);
  }
}
