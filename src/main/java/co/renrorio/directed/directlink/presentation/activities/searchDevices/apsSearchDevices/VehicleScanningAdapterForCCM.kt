/*
 * Backs the CCM device search list with the same scan results, inflating
 * item_search_device_wss_pair_ds4 rows into DeviceViewHolderForCCM. addOrUpdate either overwrites
 * the entry whose MAC address matches or appends a new one, while deleteItem removes one entry and
 * clearItems empties the list. Each change is followed by its RecyclerView notification, and row
 * clicks and long clicks are passed on to the adapter's replaceable callbacks.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.viewHolder.DeviceViewHolderForCCM

import com.ixsafen.voxxware.ble.models.DeviceSearchResult

import timber.log.Timber

class VehicleScanningAdapterForCCM : RecyclerView.Adapter<DeviceViewHolderForCCM>() {
    val items: MutableList<DeviceSearchResult> = arrayListOf()
    var onItemClick: (model: DeviceSearchResult) -> Unit = {_ ->}
    /**
     * With no handler set, a click does nothing and a long click returns false, so it is not
     * treated as handled.
     */
    var onItemLongClick: (model: DeviceSearchResult) -> Boolean = {_ -> false}

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolderForCCM {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_search_device_wss_pair_ds4, parent, false)
        return DeviceViewHolderForCCM(inflater).apply {
            // These lambdas look up the adapter's current callback on every click rather than
            // capturing it once, so replacing a callback later still applies to rows already
            // created.
            onItemClick = {
                this@VehicleScanningAdapterForCCM.onItemClick(it)
            }
            onItemLongClick = {
                this@VehicleScanningAdapterForCCM.onItemLongClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolderForCCM, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addOrUpdate(model: DeviceSearchResult) {
        // A result needs both a name and a MAC address to be shown, otherwise nothing changes.
        if (model.deviceName.isNotEmpty() && model.macAddress.isNotEmpty()) {
            items.firstOrNull { it.macAddress == model.macAddress }?.also { foundElement ->
                val indexOfFoundElement = items.indexOf(foundElement)
                items[indexOfFoundElement] = model
                // Only the changed row is redrawn, at the index where the old entry with the same
                // MAC address was.
                notifyItemChanged(indexOfFoundElement)
            } ?: run {
                items.add(model)
                // The new entry is last, so a list that held three items reports an insert at
                // index 3.
                notifyItemInserted(items.size - 1)
            }
        }
    }

    fun deleteItem(macAddress: String): Boolean {
        Timber.d("DeleteItem: $macAddress")
        // Removes just the first entry with this MAC address, telling the list which row went, and
        // returns false when there is none.
        val topDelete = items.firstOrNull { it.macAddress == macAddress } ?: return false
        val indexOfDeleted = items.indexOf(topDelete)
        items.removeAt(indexOfDeleted)
        notifyItemRemoved(indexOfDeleted)
        return true
    }


}
