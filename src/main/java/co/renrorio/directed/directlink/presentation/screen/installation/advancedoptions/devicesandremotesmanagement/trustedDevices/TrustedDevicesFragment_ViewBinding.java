/*
 * Binds TrustedDevicesFragment's views from an inflated layout and removes those links again on
 * unbind. The constructor looks up the text, list and delete icon by id as optional views, so a
 * layout lacking one leaves that field null instead of failing, and wires the add button to
 * onAddNewDeviceClick only if it exists. unbind clears each field and the click listener, then
 * defers to the base binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class TrustedDevicesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private TrustedDevicesFragment target;

  private View addNewDeviceButtonView;

  public TrustedDevicesFragment_ViewBinding(final TrustedDevicesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mNoPairedPhoneText = Utils.findOptionalViewAsType(source, R.id.installation_advanced_options_trusted_phone_no_paired_text, "field 'mNoPairedPhoneText'", TextView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.device_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mDeviceDelete = Utils.findOptionalViewAsType(source, R.id.imageViewDelDevice, "field 'mDeviceDelete'", ImageView.class);
    View view = source.findViewById(R.id.add_new_device_button);
    if (view != null) {
      addNewDeviceButtonView = view;
      // The debouncing listener drops taps that arrive before the previous one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddNewDeviceClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    TrustedDevicesFragment target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoPairedPhoneText = null;
    target.mRecyclerView = null;
    target.mDeviceDelete = null;
    if (addNewDeviceButtonView != null) {
      addNewDeviceButtonView.setOnClickListener(null);
      addNewDeviceButtonView = null;
    }

    super.unbind();
  }
}
