/*
 * Binds the views of the fragment_vehicle_vin_scanner layout: a barcode scanner view and two image
 * buttons, held together with the layout's ConstraintLayout root. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up each child by ID and creates the holder
 * only if all three are found; otherwise it fails with the missing view's resource name.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentVehicleVinScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton flashLightButton;

  private FragmentVehicleVinScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull ImageButton closeButton,
      @NonNull ImageButton flashLightButton) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.closeButton = closeButton;
    this.flashLightButton = flashLightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleVinScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleVinScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach=false, so a parent supplies only layout params; when
    // attaching is requested, addView below does it.
    View root = inflater.inflate(R.layout.fragment_vehicle_vin_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleVinScannerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A lookup that returns null breaks out of this block, skips the constructor and falls through
    // to the exception.
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_light_button;
      ImageButton flashLightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashLightButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentVehicleVinScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          closeButton, flashLightButton);
    }
    // If, say, the close button lookup came back null, id still holds R.id.close_button here, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
