/*
 * Adapter that shows Vehicle records as menu rows, each labelled with year, make and model, and
 * reports the tapped vehicle to the listener given at construction. A tap on a row's MenuItem
 * calls onVehicleClicked, which notifies the holder's ClickListener with the row position. The
 * lambda built in onCreateViewHolder turns that position back into a Vehicle with getElement and
 * passes it on.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public class VehicleSelectionListAdapter extends RecyclerViewListAdapter<Vehicle, VehicleSelectionListAdapter.VehicleSelectionViewHolder> {

	/**
	 * Every holder this adapter creates shares this listener, and it is called without a null
	 * check when a row is tapped.
	 */
	private RecyclerViewItemClickListener<Vehicle> mItemClickListener;

	public VehicleSelectionListAdapter(RecyclerViewItemClickListener<Vehicle> itemClickListener) {
		mItemClickListener = itemClickListener;
	}

	@Override
	public VehicleSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches the row itself; the parent is
		// passed only so the row's layout params resolve against it.
		View view = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.view_vehicle_selection_list_item, parent, false);
		return new VehicleSelectionViewHolder(view, position -> mItemClickListener.onClick(getElement(position)));
	}

	public static class VehicleSelectionViewHolder extends RecyclerViewHolder<Vehicle> {

		@BindView(R.id.vehicle_selection_adapter_item)
		MenuItem mMenuItem;

		public VehicleSelectionViewHolder(View itemView, ClickListener clickListener) {
			super(itemView, clickListener);
		}

		@Override
		public void bindElement(Vehicle vehicle) {
			// Example: year 2015, make Honda and model Civic give the label "2015 Honda Civic"; a
			// null part is printed as the word null by String.format.
			mMenuItem.setText(String.format("%s %s %s",
											vehicle.getYear(),
											vehicle.getMake(),
											vehicle.getModel()));
		}

		@OnClick(R.id.vehicle_selection_adapter_item)
		public void onVehicleClicked() {
			notifyClickListener();
		}
	}
}
