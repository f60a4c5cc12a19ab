/*
 * Keeps the scan results shown in the device search list and binds each one to a DeviceViewHolder
 * inflated from item_search_device. Scan updates come through addOrUpdate, which replaces the row
 * with a matching MAC address or appends a new one. deleteItem and clearItems remove rows. Every
 * change sends the matching RecyclerView notification so the shown rows stay in step with items.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.viewHolder.DeviceViewHolder

import com.ixsafen.voxxware.ble.models.DeviceSearchResult

import timber.log.Timber

class VehicleScanningAdapter : RecyclerView.Adapter<DeviceViewHolder>() {
    val items: MutableList<DeviceSearchResult> = arrayListOf()
    var onItemClick: (model: DeviceSearchResult) -> Unit = {_ ->}
    /**
     * Both defaults do nothing, and the long-click default returns false so the event is reported
     * as not consumed.
     */
    var onItemLongClick: (model: DeviceSearchResult) -> Boolean = {_ -> false}

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_search_device, parent, false)
        // The holder's callbacks read the adapter's properties when a click happens, so assigning
        // onItemClick after holders exist still takes effect.
        return DeviceViewHolder(inflater).apply {
            onItemClick = {
                this@VehicleScanningAdapter.onItemClick(it)
            }
            onItemLongClick = {
                this@VehicleScanningAdapter.onItemLongClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addOrUpdate(model: DeviceSearchResult) {
        // Results with an empty name or MAC address are ignored.
        if (model.deviceName.isNotEmpty() && model.macAddress.isNotEmpty()) {
            items.firstOrNull { it.macAddress == model.macAddress }?.also { foundElement ->
                val indexOfFoundElement = items.indexOf(foundElement)
                items[indexOfFoundElement] = model
                notifyItemChanged(indexOfFoundElement)
            } ?: run {
                items.add(model)
                // The new item is last, so with two items already present it lands at index 2 and
                // that position is announced.
                notifyItemInserted(items.size - 1)
            }
        }
    }

    fun deleteItem(macAddress: String): Boolean {
        Timber.d("DeleteItem: $macAddress")
        // Only the first entry with this MAC address is removed, and the list is told which row
        // went. Returns false when none matches.
        val topDelete = items.firstOrNull { it.macAddress == macAddress } ?: return false
        val indexOfDeleted = items.indexOf(topDelete)
        items.removeAt(indexOfDeleted)
        notifyItemRemoved(indexOfDeleted)
        return true
    }


}
