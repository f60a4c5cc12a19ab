/*
 * Builds the Intent that opens the solution categories activity, with the chosen vehicle attached.
 * Callers set the vehicle and then call build, which copies the collected extras into the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import org.parceler.Parcels

class `SearchSolutionCategoriesActivity$$IntentBuilder`(context: Context) {

    private val bundler = Bundler.create()
    private val intent = Intent(context, SearchSolutionCategoriesActivity::class.java)

    fun vehicle(vehicle: Vehicle): `SearchSolutionCategoriesActivity$$IntentBuilder` {
        // The vehicle is wrapped as a Parcelable under the key "vehicle", which must match the
        // activity's @InjectExtra key or the activity field is never filled.
        bundler.put("vehicle", Parcels.wrap<Vehicle>(vehicle))
        return this
    }

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
