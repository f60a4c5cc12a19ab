/*
 * Gives typed, final references to the buttons, text views, tab bar and navigation bar of the
 * fragment_ble_debug_virtual_cluster layout, so callers can wire them up without repeated view
 * lookups. Control flows from the one-argument inflate to the three-argument inflate, which
 * inflates the layout and hands its root to bind; bind may also be called directly on a root
 * inflated elsewhere. bind resolves each id under that root, stops and throws at the first one it
 * cannot find, and otherwise passes every view to the private constructor. The resulting object
 * holds only those references, set once, and getRoot returns the LinearLayout they were found
 * under.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. An instance holds view references and nothing else: no listeners, no state that changes
 * after construction. A new instance is needed for each inflation or bind call.
 */
public final class FragmentBleDebugVirtualClusterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View because bind casts the root it is given to that type.
   * getRoot returns this same object, so the view a caller attaches or returns is the one every
   * field below was looked up under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accOffButton;

  @NonNull
  public final Button accOnButton;

  /**
   * The antenna, intake, sensor and thermistor temperature text views have no button field of
   * their own. Other readouts such as battery, fuel, odometer, rpm and speed come as a button plus
   * a text view with the same stem.
   */
  @NonNull
  public final TextView antennaTemperatureTextView;

  @NonNull
  public final Button armButton;

  /**
   * The aux fields form a grid of four aux numbers by three rem numbers, twelve buttons in all.
   * Each one is bound to its own id, so removing one entry from the layout makes bind fail even if
   * the other eleven are present.
   */
  @NonNull
  public final Button aux1Rem1Button;

  @NonNull
  public final Button aux1Rem2Button;

  @NonNull
  public final Button aux1Rem3Button;

  @NonNull
  public final Button aux2Rem1Button;

  @NonNull
  public final Button aux2Rem2Button;

  @NonNull
  public final Button aux2Rem3Button;

  @NonNull
  public final Button aux3Rem1Button;

  @NonNull
  public final Button aux3Rem2Button;

  @NonNull
  public final Button aux3Rem3Button;

  @NonNull
  public final Button aux4Rem1Button;

  @NonNull
  public final Button aux4Rem2Button;

  @NonNull
  public final Button aux4Rem3Button;

  @NonNull
  public final Button batteryButton;

  @NonNull
  public final TextView batteryTextView;

  @NonNull
  public final Button cabinTemperatureButton;

  @NonNull
  public final TextView cabinTemperatureTextView;

  @NonNull
  public final Button carIgnitionOffButton;

  @NonNull
  public final Button carIgnitionOnButton;

  @NonNull
  public final Button clearDtcButton;

  @NonNull
  public final TextView clearDtcTextView;

  @NonNull
  public final Button disarmButton;

  @NonNull
  public final Button domeOffButton;

  @NonNull
  public final Button domeOnButton;

  @NonNull
  public final Button dtcButton;

  @NonNull
  public final TextView dtcTextView;

  @NonNull
  public final Button engineTemperatureButton;

  @NonNull
  public final TextView engineTemperatureTextView;

  @NonNull
  public final Button fuelButton;

  @NonNull
  public final TextView fuelTextView;

  @NonNull
  public final Button gwrOffButton;

  @NonNull
  public final Button gwrOnButton;

  @NonNull
  public final Button ignitionOffButton;

  @NonNull
  public final Button ignitionOnButton;

  @NonNull
  public final TextView intakeTemperatureTextView;

  @NonNull
  public final Button lockRem1Button;

  @NonNull
  public final Button lockRem2Button;

  @NonNull
  public final Button lockRem3Button;

  @NonNull
  public final Button longStartButton;

  /**
   * TabBar and NavigationBar are project widget types rather than framework widgets. If the view
   * carrying main_menu_tab_bar in the layout is of another class, the assignment in bind fails
   * with a ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final TabBar mainMenuTabBar;

  /**
   * Unlike every other field here, this one is looked up with an id from a different R class.
   * Moving or renaming the id must therefore be done in that other package's resources.
   */
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final Button odometerButton;

  @NonNull
  public final TextView odometerTextView;

  /**
   * Panic has separate on and off buttons for each of rem 1 to 3, six fields in total. They are
   * looked up in the order off 1, off 2, off 3, then on 1, on 2, on 3.
   */
  @NonNull
  public final Button panicOffRem1Button;

  @NonNull
  public final Button panicOffRem2Button;

  @NonNull
  public final Button panicOffRem3Button;

  @NonNull
  public final Button panicOnRem1Button;

  @NonNull
  public final Button panicOnRem2Button;

  @NonNull
  public final Button panicOnRem3Button;

  @NonNull
  public final Button parkingOffButton;

  @NonNull
  public final Button parkingOnButton;

  @NonNull
  public final Button rpmButton;

  @NonNull
  public final TextView rpmTextView;

  @NonNull
  public final TextView sensorTemperatureTextView;

  @NonNull
  public final Button shortTrunkButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final TextView speedTextView;

  @NonNull
  public final Button startOffButton;

  @NonNull
  public final Button startOnButton;

  @NonNull
  public final Button startRemButton;

  @NonNull
  public final Button startStopRemButton;

  @NonNull
  public final Button stopRemButton;

  @NonNull
  public final TextView thermistorTemperatureTextView;

  @NonNull
  public final Button tpmsButton;

  @NonNull
  public final TextView tpmsTextView;

  @NonNull
  public final Button trunkRem1Button;

  @NonNull
  public final Button trunkRem2Button;

  @NonNull
  public final Button trunkRem3Button;

  /**
   * Only rem 1 has an unlock-all button, while unlock-driver exists for rem 1, 2 and 3. A layout
   * that adds unlock-all buttons for rem 2 or 3 will not expose them here unless matching fields
   * and lookups are added.
   */
  @NonNull
  public final Button unlockAllRem1Button;

  @NonNull
  public final Button unlockDriverRem1Button;

  @NonNull
  public final Button unlockDriverRem2Button;

  @NonNull
  public final Button unlockDriverRem3Button;

  /**
   * Unlike the on/off pairs such as acc, dome, gwr, ignition, parking and start, valet has a
   * single toggle button field.
   */
  @NonNull
  public final Button valetToggleButton;

  @NonNull
  public final Button vinButton;

  @NonNull
  public final TextView vinTextView;

  /**
   * Private, so bind is the only way to build an instance, and it only gets here once every view
   * has been found. The parameters must stay in the same order as the argument list in bind.
   * Almost all of them are Button or TextView, so swapping two neighbours of the same type in
   * either list still compiles but silently cross-wires the fields.
   */
  private FragmentBleDebugVirtualClusterBinding(@NonNull LinearLayout rootView,
      @NonNull Button accOffButton, @NonNull Button accOnButton,
      @NonNull TextView antennaTemperatureTextView, @NonNull Button armButton,
      @NonNull Button aux1Rem1Button, @NonNull Button aux1Rem2Button,
      @NonNull Button aux1Rem3Button, @NonNull Button aux2Rem1Button,
      @NonNull Button aux2Rem2Button, @NonNull Button aux2Rem3Button,
      @NonNull Button aux3Rem1Button, @NonNull Button aux3Rem2Button,
      @NonNull Button aux3Rem3Button, @NonNull Button aux4Rem1Button,
      @NonNull Button aux4Rem2Button, @NonNull Button aux4Rem3Button,
      @NonNull Button batteryButton, @NonNull TextView batteryTextView,
      @NonNull Button cabinTemperatureButton, @NonNull TextView cabinTemperatureTextView,
      @NonNull Button carIgnitionOffButton, @NonNull Button carIgnitionOnButton,
      @NonNull Button clearDtcButton, @NonNull TextView clearDtcTextView,
      @NonNull Button disarmButton, @NonNull Button domeOffButton, @NonNull Button domeOnButton,
      @NonNull Button dtcButton, @NonNull TextView dtcTextView,
      @NonNull Button engineTemperatureButton, @NonNull TextView engineTemperatureTextView,
      @NonNull Button fuelButton, @NonNull TextView fuelTextView, @NonNull Button gwrOffButton,
      @NonNull Button gwrOnButton, @NonNull Button ignitionOffButton,
      @NonNull Button ignitionOnButton, @NonNull TextView intakeTemperatureTextView,
      @NonNull Button lockRem1Button, @NonNull Button lockRem2Button,
      @NonNull Button lockRem3Button, @NonNull Button longStartButton,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull Button odometerButton, @NonNull TextView odometerTextView,
      @NonNull Button panicOffRem1Button, @NonNull Button panicOffRem2Button,
      @NonNull Button panicOffRem3Button, @NonNull Button panicOnRem1Button,
      @NonNull Button panicOnRem2Button, @NonNull Button panicOnRem3Button,
      @NonNull Button parkingOffButton, @NonNull Button parkingOnButton,
      @NonNull Button rpmButton, @NonNull TextView rpmTextView,
      @NonNull TextView sensorTemperatureTextView, @NonNull Button shortTrunkButton,
      @NonNull Button speedButton, @NonNull TextView speedTextView, @NonNull Button startOffButton,
      @NonNull Button startOnButton, @NonNull Button startRemButton,
      @NonNull Button startStopRemButton, @NonNull Button stopRemButton,
      @NonNull TextView thermistorTemperatureTextView, @NonNull Button tpmsButton,
      @NonNull TextView tpmsTextView, @NonNull Button trunkRem1Button,
      @NonNull Button trunkRem2Button, @NonNull Button trunkRem3Button,
      @NonNull Button unlockAllRem1Button, @NonNull Button unlockDriverRem1Button,
      @NonNull Button unlockDriverRem2Button, @NonNull Button unlockDriverRem3Button,
      @NonNull Button valetToggleButton, @NonNull Button vinButton, @NonNull TextView vinTextView) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind's early exits, not
    // by this constructor. A caller that could reach it another way would have to keep that rule
    // itself.
    this.rootView = rootView;
    this.accOffButton = accOffButton;
    this.accOnButton = accOnButton;
    this.antennaTemperatureTextView = antennaTemperatureTextView;
    this.armButton = armButton;
    this.aux1Rem1Button = aux1Rem1Button;
    this.aux1Rem2Button = aux1Rem2Button;
    this.aux1Rem3Button = aux1Rem3Button;
    this.aux2Rem1Button = aux2Rem1Button;
    this.aux2Rem2Button = aux2Rem2Button;
    this.aux2Rem3Button = aux2Rem3Button;
    this.aux3Rem1Button = aux3Rem1Button;
    this.aux3Rem2Button = aux3Rem2Button;
    this.aux3Rem3Button = aux3Rem3Button;
    this.aux4Rem1Button = aux4Rem1Button;
    this.aux4Rem2Button = aux4Rem2Button;
    this.aux4Rem3Button = aux4Rem3Button;
    this.batteryButton = batteryButton;
    this.batteryTextView = batteryTextView;
    this.cabinTemperatureButton = cabinTemperatureButton;
    this.cabinTemperatureTextView = cabinTemperatureTextView;
    this.carIgnitionOffButton = carIgnitionOffButton;
    this.carIgnitionOnButton = carIgnitionOnButton;
    this.clearDtcButton = clearDtcButton;
    this.clearDtcTextView = clearDtcTextView;
    this.disarmButton = disarmButton;
    this.domeOffButton = domeOffButton;
    this.domeOnButton = domeOnButton;
    this.dtcButton = dtcButton;
    this.dtcTextView = dtcTextView;
    this.engineTemperatureButton = engineTemperatureButton;
    this.engineTemperatureTextView = engineTemperatureTextView;
    this.fuelButton = fuelButton;
    this.fuelTextView = fuelTextView;
    this.gwrOffButton = gwrOffButton;
    this.gwrOnButton = gwrOnButton;
    this.ignitionOffButton = ignitionOffButton;
    this.ignitionOnButton = ignitionOnButton;
    this.intakeTemperatureTextView = intakeTemperatureTextView;
    this.lockRem1Button = lockRem1Button;
    this.lockRem2Button = lockRem2Button;
    this.lockRem3Button = lockRem3Button;
    this.longStartButton = longStartButton;
    // These two assignments are the only ones whose types are not Button or TextView. They are the
    // first places a change in widget class would show up at compile time.
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.odometerButton = odometerButton;
    this.odometerTextView = odometerTextView;
    this.panicOffRem1Button = panicOffRem1Button;
    this.panicOffRem2Button = panicOffRem2Button;
    this.panicOffRem3Button = panicOffRem3Button;
    this.panicOnRem1Button = panicOnRem1Button;
    this.panicOnRem2Button = panicOnRem2Button;
    this.panicOnRem3Button = panicOnRem3Button;
    this.parkingOffButton = parkingOffButton;
    this.parkingOnButton = parkingOnButton;
    this.rpmButton = rpmButton;
    this.rpmTextView = rpmTextView;
    this.sensorTemperatureTextView = sensorTemperatureTextView;
    this.shortTrunkButton = shortTrunkButton;
    this.speedButton = speedButton;
    this.speedTextView = speedTextView;
    this.startOffButton = startOffButton;
    this.startOnButton = startOnButton;
    this.startRemButton = startRemButton;
    this.startStopRemButton = startStopRemButton;
    this.stopRemButton = stopRemButton;
    this.thermistorTemperatureTextView = thermistorTemperatureTextView;
    this.tpmsButton = tpmsButton;
    this.tpmsTextView = tpmsTextView;
    this.trunkRem1Button = trunkRem1Button;
    this.trunkRem2Button = trunkRem2Button;
    this.trunkRem3Button = trunkRem3Button;
    this.unlockAllRem1Button = unlockAllRem1Button;
    this.unlockDriverRem1Button = unlockDriverRem1Button;
    this.unlockDriverRem2Button = unlockDriverRem2Button;
    this.unlockDriverRem3Button = unlockDriverRem3Button;
    this.valetToggleButton = valetToggleButton;
    this.vinButton = vinButton;
    this.vinTextView = vinTextView;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot from View to LinearLayout. Callers can then
   * use LinearLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to generate layout params from, so the root's layout attributes in the XML only take
   * effect once the caller adds it to a container.
   */
  @NonNull
  public static FragmentBleDebugVirtualClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDebugVirtualClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then cast the
    // parent to LinearLayout and search from it. The parent is still passed so that layout params
    // can be built from it.
    View root = inflater.inflate(R.layout.fragment_ble_debug_virtual_cluster, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    // The view is added before bind runs, so if bind then throws, the partly usable root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout that lacks any required id fails here,
    // during inflation, instead of later on first use.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated by other means, for example by a fragment. It must be a
   * LinearLayout holding every required id; otherwise it throws a ClassCastException or the
   * missing-view exception.
   */
  @NonNull
  public static FragmentBleDebugVirtualClusterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The block
    // ends in a return, so control can only reach the code below it through a break. At that point
    // id holds the first id that was not found.
    missingId: {
      id = R.id.acc_off_button;
      // findChildViewById returns null when nothing under rootView carries the id, and that null
      // triggers the break. Lookups run in field-name order, so if the acc and vin views are both
      // absent, the exception names the acc id.
      Button accOffButton = ViewBindings.findChildViewById(rootView, id);
      if (accOffButton == null) {
        break missingId;
      }

      id = R.id.acc_on_button;
      Button accOnButton = ViewBindings.findChildViewById(rootView, id);
      if (accOnButton == null) {
        break missingId;
      }

      id = R.id.antenna_temperature_text_view;
      TextView antennaTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (antennaTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.arm_button;
      Button armButton = ViewBindings.findChildViewById(rootView, id);
      if (armButton == null) {
        break missingId;
      }

      // Twelve aux lookups follow, aux 1 to 4 each with rem 1 to 3. Keeping this order in step
      // with the constructor arguments matters only for readability, since each local is passed by
      // name.
      id = R.id.aux_1_rem_1_button;
      Button aux1Rem1Button = ViewBindings.findChildViewById(rootView, id);
      if (aux1Rem1Button == null) {
        break missingId;
      }

      id = R.id.aux_1_rem_2_button;
      Button aux1Rem2Button = ViewBindings.findChildViewById(rootView, id);
      if (aux1Rem2Button == null) {
        break missingId;
      }

      id = R.id.aux_1_rem_3_button;
      Button aux1Rem3Button = ViewBindings.findChildViewById(rootView, id);
      if (aux1Rem3Button == null) {
        break missingId;
      }

      id = R.id.aux_2_rem_1_button;
      Button aux2Rem1Button = ViewBindings.findChildViewById(rootView, id);
      if (aux2Rem1Button == null) {
        break missingId;
      }

      id = R.id.aux_2_rem_2_button;
      Button aux2Rem2Button = ViewBindings.findChildViewById(rootView, id);
      if (aux2Rem2Button == null) {
        break missingId;
      }

      id = R.id.aux_2_rem_3_button;
      Button aux2Rem3Button = ViewBindings.findChildViewById(rootView, id);
      if (aux2Rem3Button == null) {
        break missingId;
      }

      id = R.id.aux_3_rem_1_button;
      Button aux3Rem1Button = ViewBindings.findChildViewById(rootView, id);
      if (aux3Rem1Button == null) {
        break missingId;
      }

      id = R.id.aux_3_rem_2_button;
      Button aux3Rem2Button = ViewBindings.findChildViewById(rootView, id);
      if (aux3Rem2Button == null) {
        break missingId;
      }

      id = R.id.aux_3_rem_3_button;
      Button aux3Rem3Button = ViewBindings.findChildViewById(rootView, id);
      if (aux3Rem3Button == null) {
        break missingId;
      }

      id = R.id.aux_4_rem_1_button;
      Button aux4Rem1Button = ViewBindings.findChildViewById(rootView, id);
      if (aux4Rem1Button == null) {
        break missingId;
      }

      id = R.id.aux_4_rem_2_button;
      Button aux4Rem2Button = ViewBindings.findChildViewById(rootView, id);
      if (aux4Rem2Button == null) {
        break missingId;
      }

      id = R.id.aux_4_rem_3_button;
      Button aux4Rem3Button = ViewBindings.findChildViewById(rootView, id);
      if (aux4Rem3Button == null) {
        break missingId;
      }

      id = R.id.battery_button;
      Button batteryButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryButton == null) {
        break missingId;
      }

      // The battery text view is found separately from the battery button. Having one of them in
      // the layout does not satisfy the other.
      id = R.id.battery_text_view;
      TextView batteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.cabin_temperature_button;
      Button cabinTemperatureButton = ViewBindings.findChildViewById(rootView, id);
      if (cabinTemperatureButton == null) {
        break missingId;
      }

      id = R.id.cabin_temperature_text_view;
      TextView cabinTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (cabinTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.car_ignition_off_button;
      Button carIgnitionOffButton = ViewBindings.findChildViewById(rootView, id);
      if (carIgnitionOffButton == null) {
        break missingId;
      }

      id = R.id.car_ignition_on_button;
      Button carIgnitionOnButton = ViewBindings.findChildViewById(rootView, id);
      if (carIgnitionOnButton == null) {
        break missingId;
      }

      id = R.id.clear_dtc_button;
      Button clearDtcButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDtcButton == null) {
        break missingId;
      }

      id = R.id.clear_dtc_text_view;
      TextView clearDtcTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearDtcTextView == null) {
        break missingId;
      }

      id = R.id.disarm_button;
      Button disarmButton = ViewBindings.findChildViewById(rootView, id);
      if (disarmButton == null) {
        break missingId;
      }

      id = R.id.dome_off_button;
      Button domeOffButton = ViewBindings.findChildViewById(rootView, id);
      if (domeOffButton == null) {
        break missingId;
      }

      id = R.id.dome_on_button;
      Button domeOnButton = ViewBindings.findChildViewById(rootView, id);
      if (domeOnButton == null) {
        break missingId;
      }

      id = R.id.dtc_button;
      Button dtcButton = ViewBindings.findChildViewById(rootView, id);
      if (dtcButton == null) {
        break missingId;
      }

      id = R.id.dtc_text_view;
      TextView dtcTextView = ViewBindings.findChildViewById(rootView, id);
      if (dtcTextView == null) {
        break missingId;
      }

      id = R.id.engine_temperature_button;
      Button engineTemperatureButton = ViewBindings.findChildViewById(rootView, id);
      if (engineTemperatureButton == null) {
        break missingId;
      }

      id = R.id.engine_temperature_text_view;
      TextView engineTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (engineTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.fuel_button;
      Button fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.fuel_text_view;
      TextView fuelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelTextView == null) {
        break missingId;
      }

      id = R.id.gwr_off_button;
      Button gwrOffButton = ViewBindings.findChildViewById(rootView, id);
      if (gwrOffButton == null) {
        break missingId;
      }

      id = R.id.gwr_on_button;
      Button gwrOnButton = ViewBindings.findChildViewById(rootView, id);
      if (gwrOnButton == null) {
        break missingId;
      }

      id = R.id.ignition_off_button;
      Button ignitionOffButton = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOffButton == null) {
        break missingId;
      }

      id = R.id.ignition_on_button;
      Button ignitionOnButton = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOnButton == null) {
        break missingId;
      }

      id = R.id.intake_temperature_text_view;
      TextView intakeTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (intakeTemperatureTextView == null) {
        break missingId;
      }

      // Lock, trunk and unlock-driver each repeat the rem 1 to 3 pattern with one id per button. A
      // layout variant with only two rem columns would fail on the rem 3 lookup.
      id = R.id.lock_rem_1_button;
      Button lockRem1Button = ViewBindings.findChildViewById(rootView, id);
      if (lockRem1Button == null) {
        break missingId;
      }

      id = R.id.lock_rem_2_button;
      Button lockRem2Button = ViewBindings.findChildViewById(rootView, id);
      if (lockRem2Button == null) {
        break missingId;
      }

      id = R.id.lock_rem_3_button;
      Button lockRem3Button = ViewBindings.findChildViewById(rootView, id);
      if (lockRem3Button == null) {
        break missingId;
      }

      id = R.id.long_start_button;
      Button longStartButton = ViewBindings.findChildViewById(rootView, id);
      if (longStartButton == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the local variable. A view of the wrong
      // class under this id becomes a ClassCastException at this assignment, which the null check
      // never sees.
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id comes from com.norlera.android.directlink.retrax.R, not the R imported at the
      // top, so the navigation bar in the layout has to carry the id defined in that package.
      // Renaming the id in this module's resources would not satisfy this lookup.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // From here the lookups are back on this module's R. Only the navigation bar lookup above
      // uses the other package's ids.
      id = R.id.odometer_button;
      Button odometerButton = ViewBindings.findChildViewById(rootView, id);
      if (odometerButton == null) {
        break missingId;
      }

      id = R.id.odometer_text_view;
      TextView odometerTextView = ViewBindings.findChildViewById(rootView, id);
      if (odometerTextView == null) {
        break missingId;
      }

      id = R.id.panic_off_rem_1_button;
      Button panicOffRem1Button = ViewBindings.findChildViewById(rootView, id);
      if (panicOffRem1Button == null) {
        break missingId;
      }

      id = R.id.panic_off_rem_2_button;
      Button panicOffRem2Button = ViewBindings.findChildViewById(rootView, id);
      if (panicOffRem2Button == null) {
        break missingId;
      }

      id = R.id.panic_off_rem_3_button;
      Button panicOffRem3Button = ViewBindings.findChildViewById(rootView, id);
      if (panicOffRem3Button == null) {
        break missingId;
      }

      id = R.id.panic_on_rem_1_button;
      Button panicOnRem1Button = ViewBindings.findChildViewById(rootView, id);
      if (panicOnRem1Button == null) {
        break missingId;
      }

      id = R.id.panic_on_rem_2_button;
      Button panicOnRem2Button = ViewBindings.findChildViewById(rootView, id);
      if (panicOnRem2Button == null) {
        break missingId;
      }

      id = R.id.panic_on_rem_3_button;
      Button panicOnRem3Button = ViewBindings.findChildViewById(rootView, id);
      if (panicOnRem3Button == null) {
        break missingId;
      }

      id = R.id.parking_off_button;
      Button parkingOffButton = ViewBindings.findChildViewById(rootView, id);
      if (parkingOffButton == null) {
        break missingId;
      }

      id = R.id.parking_on_button;
      Button parkingOnButton = ViewBindings.findChildViewById(rootView, id);
      if (parkingOnButton == null) {
        break missingId;
      }

      id = R.id.rpm_button;
      Button rpmButton = ViewBindings.findChildViewById(rootView, id);
      if (rpmButton == null) {
        break missingId;
      }

      id = R.id.rpm_text_view;
      TextView rpmTextView = ViewBindings.findChildViewById(rootView, id);
      if (rpmTextView == null) {
        break missingId;
      }

      // The sensor temperature text view has no matching button lookup, so its absence is the only
      // way it can make bind fail.
      id = R.id.sensor_temperature_text_view;
      TextView sensorTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.short_trunk_button;
      Button shortTrunkButton = ViewBindings.findChildViewById(rootView, id);
      if (shortTrunkButton == null) {
        break missingId;
      }

      id = R.id.speed_button;
      Button speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.speed_text_view;
      TextView speedTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedTextView == null) {
        break missingId;
      }

      id = R.id.start_off_button;
      Button startOffButton = ViewBindings.findChildViewById(rootView, id);
      if (startOffButton == null) {
        break missingId;
      }

      id = R.id.start_on_button;
      Button startOnButton = ViewBindings.findChildViewById(rootView, id);
      if (startOnButton == null) {
        break missingId;
      }

      id = R.id.start_rem_button;
      Button startRemButton = ViewBindings.findChildViewById(rootView, id);
      if (startRemButton == null) {
        break missingId;
      }

      id = R.id.start_stop_rem_button;
      Button startStopRemButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopRemButton == null) {
        break missingId;
      }

      id = R.id.stop_rem_button;
      Button stopRemButton = ViewBindings.findChildViewById(rootView, id);
      if (stopRemButton == null) {
        break missingId;
      }

      id = R.id.thermistor_temperature_text_view;
      TextView thermistorTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (thermistorTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.tpms_button;
      Button tpmsButton = ViewBindings.findChildViewById(rootView, id);
      if (tpmsButton == null) {
        break missingId;
      }

      id = R.id.tpms_text_view;
      TextView tpmsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tpmsTextView == null) {
        break missingId;
      }

      id = R.id.trunk_rem_1_button;
      Button trunkRem1Button = ViewBindings.findChildViewById(rootView, id);
      if (trunkRem1Button == null) {
        break missingId;
      }

      id = R.id.trunk_rem_2_button;
      Button trunkRem2Button = ViewBindings.findChildViewById(rootView, id);
      if (trunkRem2Button == null) {
        break missingId;
      }

      id = R.id.trunk_rem_3_button;
      Button trunkRem3Button = ViewBindings.findChildViewById(rootView, id);
      if (trunkRem3Button == null) {
        break missingId;
      }

      // The single unlock-all lookup exists only for rem 1, which is why it sits alone before the
      // three unlock-driver lookups.
      id = R.id.unlock_all_rem_1_button;
      Button unlockAllRem1Button = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllRem1Button == null) {
        break missingId;
      }

      id = R.id.unlock_driver_rem_1_button;
      Button unlockDriverRem1Button = ViewBindings.findChildViewById(rootView, id);
      if (unlockDriverRem1Button == null) {
        break missingId;
      }

      id = R.id.unlock_driver_rem_2_button;
      Button unlockDriverRem2Button = ViewBindings.findChildViewById(rootView, id);
      if (unlockDriverRem2Button == null) {
        break missingId;
      }

      id = R.id.unlock_driver_rem_3_button;
      Button unlockDriverRem3Button = ViewBindings.findChildViewById(rootView, id);
      if (unlockDriverRem3Button == null) {
        break missingId;
      }

      id = R.id.valet_toggle_button;
      Button valetToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (valetToggleButton == null) {
        break missingId;
      }

      id = R.id.vin_button;
      Button vinButton = ViewBindings.findChildViewById(rootView, id);
      if (vinButton == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every id has been checked and the return below
      // always runs.
      id = R.id.vin_text_view;
      TextView vinTextView = ViewBindings.findChildViewById(rootView, id);
      if (vinTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed. A root of another
      // type therefore still fails first on any missing id, and only then with a
      // ClassCastException. Argument order must match the constructor's parameter list exactly.
      return new FragmentBleDebugVirtualClusterBinding((LinearLayout) rootView, accOffButton,
          accOnButton, antennaTemperatureTextView, armButton, aux1Rem1Button, aux1Rem2Button,
          aux1Rem3Button, aux2Rem1Button, aux2Rem2Button, aux2Rem3Button, aux3Rem1Button,
          aux3Rem2Button, aux3Rem3Button, aux4Rem1Button, aux4Rem2Button, aux4Rem3Button,
          batteryButton, batteryTextView, cabinTemperatureButton, cabinTemperatureTextView,
          carIgnitionOffButton, carIgnitionOnButton, clearDtcButton, clearDtcTextView, disarmButton,
          domeOffButton, domeOnButton, dtcButton, dtcTextView, engineTemperatureButton,
          engineTemperatureTextView, fuelButton, fuelTextView, gwrOffButton, gwrOnButton,
          ignitionOffButton, ignitionOnButton, intakeTemperatureTextView, lockRem1Button,
          lockRem2Button, lockRem3Button, longStartButton, mainMenuTabBar, navigationBar,
          odometerButton, odometerTextView, panicOffRem1Button, panicOffRem2Button,
          panicOffRem3Button, panicOnRem1Button, panicOnRem2Button, panicOnRem3Button,
          parkingOffButton, parkingOnButton, rpmButton, rpmTextView, sensorTemperatureTextView,
          shortTrunkButton, speedButton, speedTextView, startOffButton, startOnButton,
          startRemButton, startStopRemButton, stopRemButton, thermistorTemperatureTextView,
          tpmsButton, tpmsTextView, trunkRem1Button, trunkRem2Button, trunkRem3Button,
          unlockAllRem1Button, unlockDriverRem1Button, unlockDriverRem2Button,
          unlockDriverRem3Button, valetToggleButton, vinButton, vinTextView);
    }
    // Turns the numeric id that failed into its resource name, of the form package:id/entry. For
    // example, a layout without vin_text_view produces a message ending in id/vin_text_view.
    // getResourceName throws Resources.NotFoundException if the id itself is not known to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than an exception type of its own. Callers that
    // want to tell a bad layout apart from other failures have to catch that type and read the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
