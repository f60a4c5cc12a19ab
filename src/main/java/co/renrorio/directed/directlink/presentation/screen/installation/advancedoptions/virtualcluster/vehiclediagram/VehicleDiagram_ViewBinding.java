/*
 * Supplies VehicleDiagram's drawable fields for ButterKnife. Each constructor works out a Context
 * and delegates to the Context overload, which loads both drawables with
 * ContextCompat.getDrawable.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleDiagram_ViewBinding implements Unbinder {
    public VehicleDiagram_ViewBinding(VehicleDiagram target) {
        this(target, target.getContext());
    }

    @Deprecated
    public VehicleDiagram_ViewBinding(VehicleDiagram target, View source) {
        this(target, source.getContext());
    }

    public VehicleDiagram_ViewBinding(VehicleDiagram target, Context context) {
        target.mBulletInactiveDrawable = ContextCompat.getDrawable(context, R.drawable.bullet_inactive);
        target.mLockDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock);
    }

    /**
     * Empty, so unbinding leaves both drawable fields assigned on the target.
     */
    @Override
    public void unbind() {

    }
}
