/*
 * Butter Knife binding for the channel fragment. After the base binding runs, it finds the
 * required RecyclerView by id and stores it on the fragment. unbind clears that field before
 * letting the base class unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationSensorChannelFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSensorChannelFragment target;

  public InstallationSensorChannelFragment_ViewBinding(
      InstallationSensorChannelFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view there is not a
    // RecyclerView, so such a layout change fails as soon as binding runs.
    target.mSensorChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_sensor_channel_recycler_view, "field 'mSensorChannelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationSensorChannelFragment target = this.target;
    // The first unbind sets target to null, so a second unbind fails immediately instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorChannelRecyclerView = null;

    super.unbind();
  }
}
