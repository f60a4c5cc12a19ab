/*
 * Connects the virtual cluster fragment to its inflated layout: the constructor looks up each
 * required view under the source view, stores it in the fragment's fields, and loads the color and
 * drawables the fragment uses from the source view's context. Eight views get debounced click
 * listeners that call the fragment's handler methods, and this class keeps each of those views so
 * it can detach the listener later. unbind undoes the work in reverse: it clears the target, nulls
 * the fragment's view fields, removes every listener and then lets the base binding release its
 * own views. unbind may run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

/**
 * Binds only this fragment's own views and resources; the base binding handles the views shared
 * with other load-data screens.
 */
public class InstallationVirtualClusterFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    /**
     * Holds the fragment until unbind; a null value here is how unbind tells that the bindings
     * were already cleared.
     */
    private InstallationVirtualClusterFragment target;

    /**
     * This view and the other view fields below are kept only so unbind can remove their click
     * listeners; the fragment never reads them.
     */
    private View view2131296491;

    private View view2131296489;

    private View view2131296481;

    private View view2131296487;

    private View view2131296482;

    private View view2131296480;

    private View view2131296478;

    /**
     * Found with the same id as mMilErrorCount, so the error-count text itself is the button that
     * opens diagnostics.
     */
    private View milNumberErrorsView;

    public InstallationVirtualClusterFragment_ViewBinding(final InstallationVirtualClusterFragment target,
            View source) {
        // The base binding has to bind its views first, because the fragment's base class may use
        // them.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout, and its error message
        // includes the quoted description; nothing here allows a view to be absent.
        target.mVinValue = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_vin_value, "field 'mVinValue'", TextView.class);
        target.mBatteryVoltage = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_battery_voltage, "field 'mBatteryVoltage'", TextView.class);
        target.mEngineTemperature = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_engine_temperature_value, "field 'mEngineTemperature'", TextView.class);
        target.mSensorTemperature = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_sensor_temperature_value, "field 'mSensorTemperature'", TextView.class);
        target.mMilErrorCount = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_mil_number_errors, "field 'mMilErrorCount'", TextView.class);
        target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_vehicle_diagram, "field 'mVehicleDiagram'", VehicleDiagram.class);
        target.mFuelGauge = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_fuel_gauge, "field 'mFuelGauge'", FuelGauge.class);
        target.mRpmGauge = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_rpm_gauge, "field 'mRpmGauge'", RpmGauge.class);
        target.mSpeedGauge = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_speed_gauge, "field 'mSpeedGauge'", SpeedGauge.class);
        // Click targets are found without a cast, because only their listener matters and not
        // their widget type.
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_lock, "method 'onVcLockClick'");
        view2131296491 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // debounced click is still being reset, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVcLockClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_unlock, "method 'onVcUnlockClick'");
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVcUnlockClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_trunk, "method 'onAVcTrunkClick'");
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAVcTrunkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_start, "method 'onAVStartClick'");
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAVStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_panic, "method 'onVcPanicClick'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVcPanicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_aux1, "method 'onAVcAux1Click'");
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAVcAux1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_aux2, "method 'onVcAux2Click'");
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVcAux2Click();
            }
        });
        // Same id as at the mMilErrorCount lookup, so this listener and that text field refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.installation_virtual_cluster_mil_number_errors, "method 'onVcDiagClick'");
        milNumberErrorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVcDiagClick();
            }
        });

        // Resources come from the source view's context, so they are ready before the fragment
        // uses them and the fragment never has to resolve them itself.
        Context context = source.getContext();
        target.mGray = ContextCompat.getColor(context, R.color.gray);
        target.mBulletActivatedDrawable = ContextCompat.getDrawable(context, R.drawable.bullet_activated);
        target.mBulletInactiveDrawable = ContextCompat.getDrawable(context, R.drawable.bullet_inactive);
        target.mLockArmedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock_armed);
        target.mLockDisarmedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_unlock);
    }

    @Override
    public void unbind() {
        InstallationVirtualClusterFragment target = this.target;
        // A second unbind fails here instead of silently running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a failure further down still marks this
        // binding as used.
        this.target = null;

        target.mVinValue = null;
        target.mBatteryVoltage = null;
        target.mEngineTemperature = null;
        target.mSensorTemperature = null;
        target.mMilErrorCount = null;
        target.mVehicleDiagram = null;
        target.mFuelGauge = null;
        target.mRpmGauge = null;
        target.mSpeedGauge = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures the fragment.
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        milNumberErrorsView.setOnClickListener(null);
        milNumberErrorsView = null;

        // The base binding is released last, after this class has let go of its own fields.
        super.unbind();
    }
}
