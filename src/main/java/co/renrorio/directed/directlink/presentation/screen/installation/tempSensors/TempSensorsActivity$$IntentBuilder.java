/*
 * Builds the Intent that opens TempSensorsActivity. Extras are collected in a Bundler and copied
 * into the Intent when build() runs, so call screenTarget before build.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class TempSensorsActivity$$IntentBuilder {
    private Intent intent;

    private Bundler bundler = Bundler.create();

    public TempSensorsActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, TempSensorsActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }

    public TempSensorsActivity$$IntentBuilder screenTarget(
            InstallationScreenTarget mInstallationScreenTarget) {
        // The key must equal the name in the activity's @InjectExtra("screenTarget"), or the
        // target does not reach the activity.
        bundler.put("screenTarget", mInstallationScreenTarget);
        return this;
    }
}
