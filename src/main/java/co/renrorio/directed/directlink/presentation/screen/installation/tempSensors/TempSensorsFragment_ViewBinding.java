/*
 * Binds the fragment's three view fields to views in its inflated layout and clears them again.
 * The constructor lets the base class bind its own views first, then looks up each view by id.
 * unbind clears the fields before delegating to the base, and may run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class TempSensorsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TempSensorsFragment target;

  public TempSensorsFragment_ViewBinding(TempSensorsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from source or the view has another type, naming the field in the
    // message.
    target.mTempSensorsView = Utils.findRequiredViewAsType(source, R.id.temp_sensors_values_list, "field 'mTempSensorsView'", RecyclerView.class);
    target.mTempSensorsCurrentView = Utils.findRequiredViewAsType(source, R.id.textViewCurrent, "field 'mTempSensorsCurrentView'", TextView.class);
    target.mTempSensorsTopCircle = Utils.findRequiredViewAsType(source, R.id.imageViewCircle, "field 'mTempSensorsTopCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    TempSensorsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempSensorsView = null;
    target.mTempSensorsCurrentView = null;
    target.mTempSensorsTopCircle = null;

    super.unbind();
  }
}
