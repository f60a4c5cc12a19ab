/*
 * Keeps a list of device search results keyed by MAC address and shows each one as a row through
 * DeviceViewHolderForWss. Results arrive through addOrUpdate, which replaces a listed row in place
 * when its MAC matches and appends a new row otherwise; deleteItem and clearItems remove rows.
 * Each change is followed by the matching RecyclerView notify call, so edits made straight to
 * items skip those calls. Click and long-click handlers set on the adapter are forwarded from
 * every holder it creates.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.viewHolder.DeviceViewHolderForWss

import com.ixsafen.voxxware.ble.models.DeviceSearchResult

import timber.log.Timber

class VehicleScanningAdapterForWss internal constructor() : RecyclerView.Adapter<DeviceViewHolderForWss>() {

    val items = mutableListOf<DeviceSearchResult>()
    var onItemClick: ((DeviceSearchResult) -> Unit) = { _ -> }
    var onItemLongClick: ((DeviceSearchResult) -> Boolean) = { _ -> false }

    fun clearItems() {
        items.clear()
        // The whole list goes at once, so a full refresh is sent rather than one removal per row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolderForWss {
        return DeviceViewHolderForWss(LayoutInflater.from(parent.context).inflate(
            R.layout.item_search_device_wss_pair_ds4, parent, false)).apply {
            // The holder calls the adapter's current handler at click time, so handlers set after
            // rows are created still take effect.
            this.onItemClick = { this@VehicleScanningAdapterForWss.onItemClick(it) }
            this.onItemLongClick = { this@VehicleScanningAdapterForWss.onItemLongClick(it) }
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolderForWss, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addOrUpdate(model: DeviceSearchResult) {
        // A result with an empty name or an empty MAC is dropped without any notify call.
        if (model.deviceName.isNotEmpty() && model.macAddress.isNotEmpty()) {
            // Matching is by MAC only; for example, a second result for a listed MAC replaces that
            // row's data and keeps its position.
            val resultMatch = items.firstOrNull { it.macAddress == model.macAddress }
            if (resultMatch != null) {
                with(items.indexOf(resultMatch)) {
                    items[this] = model
                    notifyItemChanged(this)
                }
            } else {
                items.add(model)
                notifyItemInserted(items.size - 1)
            }
        }
    }

    /**
     * Returns true when a row with this MAC was removed, and the list told of it, and false when
     * none matched.
     */
    fun deleteItem(macAddress: String): Boolean {
        Timber.d("DeleteItem: $macAddress")
        items.firstOrNull { it.macAddress == macAddress }?.run {
            val indexOfDeleted = items.indexOf(this)
            items.removeAt(indexOfDeleted)
            notifyItemRemoved(indexOfDeleted)
            return true
        }

        return false
    }
}
