/*
 * Builds the Intent that starts VehicleScanningActivity in two steps: screenTarget must be set
 * first and returns an AllSet, on which pairingTarget is optional and build finishes. The outer
 * Bundler is shared with AllSet, so both values land in one bundle, which build copies into the
 * intent's extras under the keys the activity reads.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleScanningActivity$$IntentBuilder
{
    private Intent intent;

    private Bundler bundler = Bundler.create();

    public VehicleScanningActivity$$IntentBuilder(Context context)
    {
        intent = new Intent(context, VehicleScanningActivity.class);
    }

    public AllSet screenTarget(ScanningScreenTarget mScreenTarget)
    {
        bundler.put("screenTarget", mScreenTarget);
        return new AllSet();
    }

    public class AllSet
    {
        public AllSet pairingTarget(PairingScreenTarget mPairingScreenTarget)
        {
            bundler.put("pairingTarget", mPairingScreenTarget);
            return this;
        }

        public Intent build()
        {
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}
