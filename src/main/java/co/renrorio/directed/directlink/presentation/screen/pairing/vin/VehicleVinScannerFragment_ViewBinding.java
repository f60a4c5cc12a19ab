/*
 * Binds VehicleVinScannerFragment's barcode scanner view and flashlight button, and sends the
 * flashlight and close buttons to setFlashlight and close. The parent binding runs first in the
 * constructor and last in unbind. So this class's fields are set after the parent's and cleared
 * before the parent releases its own.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class VehicleVinScannerFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleVinScannerFragment target;

  private View view2131297250;

  private View view2131296705;

  public VehicleVinScannerFragment_ViewBinding(final VehicleVinScannerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This lookup is optional: if the layout has no barcode_scanner, mScannerView stays null, so
    // the fragment must allow for a null scanner.
    target.mScannerView = Utils.findOptionalViewAsType(source, R.id.barcode_scanner, "field 'mScannerView'", DecoratedBarcodeView.class);
    // The flashlight button is both a field and a click target, so one required lookup serves
    // both; castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.flash_light_button, "method 'setFlashlight'");
    target.mFlashlightButton = Utils.castView(view, R.id.flash_light_button, "field 'mFlashlightButton'", ImageButton.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFlashlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleVinScannerFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here before touching any listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.mFlashlightButton = null;

    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;

    super.unbind();
  }
}
