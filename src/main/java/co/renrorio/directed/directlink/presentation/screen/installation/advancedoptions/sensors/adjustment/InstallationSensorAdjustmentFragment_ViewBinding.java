/*
 * ButterKnife binding for the sensor adjustment fragment. The constructor looks up the title, the
 * seek bar and the apply button in the inflated view, failing if any is missing, and routes apply
 * clicks to onApplyClick. unbind clears those references, then lets the base binding clear its
 * own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;

public class InstallationSensorAdjustmentFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    private InstallationSensorAdjustmentFragment target;

    /**
     * Kept so unbind can detach the click listener from the apply button.
     */
    private View view7f09025e;

    public InstallationSensorAdjustmentFragment_ViewBinding(final InstallationSensorAdjustmentFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mSensorTitleTextView = Utils.findRequiredViewAsType(source, R.id.installation_sensor_title_text_view, "field 'mSensorTitleTextView'", TextView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.installation_sensor_seekbar, "field 'mSeekbar'", SeekBarHint.class);
        view7f09025e = Utils.findRequiredView(source, R.id.installation_sensor_apply_changes_button, "method 'onApplyClick'");
        // The debouncing listener drops rapid repeated clicks, so a double tap on apply starts
        // only one write.
        view7f09025e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyClick();
            }
        });
    }

    @Override
    public void unbind() {
        InstallationSensorAdjustmentFragment target = this.target;
        // A second unbind call throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSensorTitleTextView = null;
        target.mSeekbar = null;

        view7f09025e.setOnClickListener(null);
        view7f09025e = null;

        // The base class is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
