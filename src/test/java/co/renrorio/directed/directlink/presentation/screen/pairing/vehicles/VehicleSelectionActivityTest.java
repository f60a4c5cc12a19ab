/*
 * Checks the vehicle selection screen, which lists several vehicles matched for one VIN. pick()
 * starts the screen with two F-150s, id 5001 from 2022 and id 5003 from 2023, plus a given pairing
 * target, then taps the 2023 row and returns the Intent started. The first test calls pick() once
 * per target and checks the screen each target leads to and the vehicle passed along. The second
 * test checks that a vehicle with a product survives a Parceler round trip through a Parcel.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;
import com.ixsafen.voxxware.directLink.enums.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The vehicles a VIN matched are listed; the one picked goes on to the screen of the pairing target. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSelectionActivityTest {

    /**
     * Only id, year, make and model are set; all other fields keep their defaults.
     */
    private static Vehicle vehicle(int id, int year, String make, String model) {
        Vehicle vehicle = new Vehicle();
        vehicle.setId(new VehicleId(id));
        vehicle.setYear(year);
        vehicle.setMake(make);
        vehicle.setModel(model);
        return vehicle;
    }

    /** Starts the screen as the VIN scanner does (several matches), picks "2023 Ford F-150" and returns the Intent started. */
    private static Intent pick(PairingScreenTarget target) {
        // Henson builds the Intent with typed extras: the target, a blank vehicle and the two
        // candidates. Both candidates share make and model, so only the year tells the rows apart.
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoVehicleSelectionActivity()
                .pairingScreenTarget(target).vehicle(new Vehicle())
                .vehicles(new ArrayList<>(Arrays.asList(vehicle(5001, 2022, "Ford", "F-150"), vehicle(5003, 2023, "Ford", "F-150")))).build();
        Activity selection = Robolectric.buildActivity(VehicleSelectionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = selection.findViewById(R.id.vehicle_selection_list);
        // RecyclerView binds rows only during layout, so the list is measured and laid out at 1080
        // by 1920 before its text is searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "2023 Ford F-150", View.FIND_VIEWS_WITH_TEXT);
        // The click goes to the vehicle_selection_adapter_item view inside the matched row.
        list.findContainingItemView(found.get(0)).findViewById(R.id.vehicle_selection_adapter_item).performClick();
        ShadowLooper.idleMainLooper();
        // Each call builds a new activity and removes its Intent from the queue, so successive
        // calls in one test each see their own Intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pickedVehicleGoesToTheScreenOfEachTarget() {
        assertEquals(InstallationMainMenuActivity.class.getName(), pick(PairingScreenTarget.VEHICLE_SELECTED).getComponent().getClassName());
        Intent firmwares = pick(PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS);
        assertEquals(VehicleFirmwaresActivity.class.getName(), firmwares.getComponent().getClassName());
        assertEquals(PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS, firmwares.getSerializableExtra("pairingScreenTarget"));
        Intent directWire = pick(PairingScreenTarget.DIRECTWIRE);
        assertEquals(DirectWireActivity.class.getName(), directWire.getComponent().getClassName());
        // Id 5003 shows that DirectWire receives the picked 2023 row, not the first entry in the
        // list.
        assertEquals(5003, ((Vehicle) Parcels.unwrap(directWire.getParcelableExtra("vehicle"))).getId().value());
        Intent solutions = pick(PairingScreenTarget.SEARCH_SOLUTIONS);
        assertEquals(SearchSolutionCategoriesActivity.class.getName(), solutions.getComponent().getClassName());
        assertEquals(2023, ((Vehicle) Parcels.unwrap(solutions.getParcelableExtra("vehicle"))).getYear());
        // The categories screen opens with that vehicle and, in this build (Retrax), lists nothing.
        Activity categories = Robolectric.buildActivity(SearchSolutionCategoriesActivity.class, solutions).setup().get();
        ShadowLooper.idleMainLooper();
        // The categories screen must open from the Intent without failing, and its list adapter
        // must hold zero items.
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.solution_categories_recycler_view)).getAdapter().getItemCount());
    }

    /** A vehicle sent in a parcel, as an Intent to the next screen sends it, reads back with its product. */
    @Test
    public void parceledVehicleKeepsItsProduct() {
        Vehicle picked = vehicle(5003, 2023, "Ford", "F-150");
        picked.setProduct(Product.DBALL2);
        Parcel parcel = Parcel.obtain();
        // Parcels.wrap produces a Parceler-backed Parcelable. setDataPosition(0) rewinds the
        // Parcel, since reading would otherwise start after the written data.
        parcel.writeParcelable(Parcels.wrap(picked), 0);
        parcel.setDataPosition(0);
        Product product = ((Vehicle) Parcels.unwrap(parcel.readParcelable(Vehicle.class.getClassLoader()))).getProduct();
        // The Parcel goes back to the pool only after the product has been read out of it.
        parcel.recycle();
        // The product's id, name and platform must all come back matching Product.DBALL2.
        assertEquals(553, product.getId());
        assertEquals("DBALL2", product.getName());
        assertEquals(Platform.DBALL2, product.getPlatform());
    }
}
