/*
 * Connects the view holder's image field to its item view and later disconnects it. The
 * constructor looks up the required ImageView by id in the source view and assigns it to the
 * holder. Unbind clears both the holder reference and the field. Calling unbind a second time
 * throws IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SupportedFeaturesAdapter$SupportedFeatureImageViewHolder_ViewBinding implements Unbinder {
  private SupportedFeaturesAdapter.SupportedFeatureImageViewHolder target;

  public SupportedFeaturesAdapter$SupportedFeatureImageViewHolder_ViewBinding(
      SupportedFeaturesAdapter.SupportedFeatureImageViewHolder target, View source) {
    this.target = target;

    target.mSupportedFeatureImage = Utils.findRequiredViewAsType(source, R.id.vehicle_firmware_button, "field 'mSupportedFeatureImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupportedFeaturesAdapter.SupportedFeatureImageViewHolder target = this.target;
    // The target is set to null before the field is cleared, so a repeated unbind is detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportedFeatureImage = null;
  }
}
