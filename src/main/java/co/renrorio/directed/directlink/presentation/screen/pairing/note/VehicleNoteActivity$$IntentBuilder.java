package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent for the vehicle note screen, which takes no extras.
 */
public class VehicleNoteActivity$$IntentBuilder {

    private Bundler bundler = Bundler.create();
    private Intent intent;

    public VehicleNoteActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, VehicleNoteActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
