/*
 * Connects the fragment's layout to its field and click handlers. The constructor finds the
 * automatic and manual buttons, stores the automatic one in the fragment's field, and routes each
 * button's clicks to the matching fragment method. Both views are kept here so unbind can remove
 * their listeners and drop the references.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VehicleTransmissionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VehicleTransmissionFragment target;

  private View automaticTransmissionView;

  private View manualTransmissionView;

  public VehicleTransmissionFragment_ViewBinding(final VehicleTransmissionFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // The quoted description goes into the exception thrown when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.vehicle_transmission_automatic, "field 'mAutomaticButton' and method 'onAutomaticTransmissionClicked'");
    target.mAutomaticButton = Utils.castView(view, R.id.vehicle_transmission_automatic, "field 'mAutomaticButton'", Button.class);
    automaticTransmissionView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not pick a transmission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutomaticTransmissionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_transmission_manual, "method 'onManualTransmissionClicked'");
    manualTransmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualTransmissionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTransmissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above instead of clearing the fields
    // again.
    this.target = null;

    target.mAutomaticButton = null;

    automaticTransmissionView.setOnClickListener(null);
    automaticTransmissionView = null;
    manualTransmissionView.setOnClickListener(null);
    manualTransmissionView = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
