/*
 * Binds the smart-start fragment's views to its fields and callbacks. The constructor finds each
 * required view in the source hierarchy and stores a typed reference on the fragment. It attaches
 * listeners that send checked-state changes to radioButtonChanged and clicks to nextButtonClicked
 * or showPortsLocation. The views that carry listeners are also kept here, so unbind can detach
 * those listeners later. The superclass binds first and unbinds last, and each binding can be
 * unbound only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationSmartStartFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Held until unbind, which sets it to null; a null value marks the binding as already cleared.
   */
  private InstallationSmartStartFragment target;

  /**
   * These plain View references are kept only so unbind can remove the listeners; the radio-button
   * ones are cast back to CompoundButton there.
   */
  private View whitePortIvuRadioButtonView;

  private View whitePortSmartStartRadioButtonView;

  private View whitePort3PartyRadioButtonView;

  private View blackPortsIvuRadioButtonView;

  private View blackPorts3PartyRadioButtonView;

  private View smartStartNextButtonView;

  private View d2dPortsLocationView;

  @UiThread
  public InstallationSmartStartFragment_ViewBinding(final InstallationSmartStartFragment target,
      View source) {
    // The base class binds its own views first, so its fields are ready before this class adds the
    // smart-start ones.
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method that need this id, so a layout without it
    // fails with a message that points at them.
    view = Utils.findRequiredView(source, R.id.whitePortIvuRadioButton, "field 'mWhitePortIvuRadioButton' and method 'radioButtonChanged'");
    target.mWhitePortIvuRadioButton = Utils.castView(view, R.id.whitePortIvuRadioButton, "field 'mWhitePortIvuRadioButton'", RadioButton.class);
    whitePortIvuRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Each of the five radio buttons calls the same method with no arguments, ignoring which
        // button changed and its new state; unchecking a button fires it just as checking does.
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.whitePortSmartStartRadioButton, "field 'mWhitePortSmartStartRadioButton' and method 'radioButtonChanged'");
    target.mWhitePortSmartStartRadioButton = Utils.castView(view, R.id.whitePortSmartStartRadioButton, "field 'mWhitePortSmartStartRadioButton'", RadioButton.class);
    whitePortSmartStartRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.whitePort3PartyRadioButton, "field 'mWhitePort3PartyRadioButton' and method 'radioButtonChanged'");
    target.mWhitePort3PartyRadioButton = Utils.castView(view, R.id.whitePort3PartyRadioButton, "field 'mWhitePort3PartyRadioButton'", RadioButton.class);
    whitePort3PartyRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.blackPortsIvuRadioButton, "field 'mBlackPortsIvuRadioButton' and method 'radioButtonChanged'");
    target.mBlackPortsIvuRadioButton = Utils.castView(view, R.id.blackPortsIvuRadioButton, "field 'mBlackPortsIvuRadioButton'", RadioButton.class);
    blackPortsIvuRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.blackPorts3PartyRadioButton, "field 'mBlackPorts3PartyRadioButton' and method 'radioButtonChanged'");
    target.mBlackPorts3PartyRadioButton = Utils.castView(view, R.id.blackPorts3PartyRadioButton, "field 'mBlackPorts3PartyRadioButton'", RadioButton.class);
    blackPorts3PartyRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    // These three views are only assigned to fields and get no listeners, so no separate View
    // reference is kept for them.
    target.mSmartStartSwitch = Utils.findRequiredViewAsType(source, R.id.smartStartSwitch, "field 'mSmartStartSwitch'", Switch.class);
    target.mPortConfigurationScrollView = Utils.findRequiredViewAsType(source, R.id.portConfigurationScrollView, "field 'mPortConfigurationScrollView'", ScrollView.class);
    target.mSmartStartConfigurationLayout = Utils.findRequiredViewAsType(source, R.id.smartStartConfigurationLayout, "field 'mSmartStartConfigurationLayout'", ConstraintLayout.class);
    // The next button has no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.smart_start_next_button, "method 'nextButtonClicked'");
    smartStartNextButtonView = view;
    // The debouncing listener drops clicks that follow too closely after one just handled, so a
    // fast double tap starts nextButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.d2dPortsLocation, "method 'showPortsLocation'");
    d2dPortsLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPortsLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallationSmartStartFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it no longer holds the destroyed view hierarchy.
    target.mWhitePortIvuRadioButton = null;
    target.mWhitePortSmartStartRadioButton = null;
    target.mWhitePort3PartyRadioButton = null;
    target.mBlackPortsIvuRadioButton = null;
    target.mBlackPorts3PartyRadioButton = null;
    target.mSmartStartSwitch = null;
    target.mPortConfigurationScrollView = null;
    target.mSmartStartConfigurationLayout = null;

    ((CompoundButton) whitePortIvuRadioButtonView).setOnCheckedChangeListener(null);
    whitePortIvuRadioButtonView = null;
    ((CompoundButton) whitePortSmartStartRadioButtonView).setOnCheckedChangeListener(null);
    whitePortSmartStartRadioButtonView = null;
    ((CompoundButton) whitePort3PartyRadioButtonView).setOnCheckedChangeListener(null);
    whitePort3PartyRadioButtonView = null;
    ((CompoundButton) blackPortsIvuRadioButtonView).setOnCheckedChangeListener(null);
    blackPortsIvuRadioButtonView = null;
    ((CompoundButton) blackPorts3PartyRadioButtonView).setOnCheckedChangeListener(null);
    blackPorts3PartyRadioButtonView = null;
    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // cannot call back into the fragment.
    smartStartNextButtonView.setOnClickListener(null);
    smartStartNextButtonView = null;
    d2dPortsLocationView.setOnClickListener(null);
    d2dPortsLocationView = null;

    // The superclass unbinds last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
