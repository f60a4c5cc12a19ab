/*
 * Binds troubleshooting steps to item_troubleshooting rows and shows each step's string resource
 * text. Steps with canMoveForward are drawn in green and open a follow-up screen: in DS4 mode the
 * vehicle year screen with "extras_from_guides" set, otherwise the Bluetooth pairing help screen.
 * Each ViewHolder saves its TextView's original color, typeface and clickability, so a recycled
 * row can be restored when it shows a plain step.
 */
package co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.model.TroubleshootingItem
import co.renrorio.directed.directlink.presentation.screen.pairing.help.BluetoothPairingActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity

class TroubleshootingItemAdapter(private val context: Context, private val dataSet: List<TroubleshootingItem>, private var isDS4: Boolean = false) :
    RecyclerView.Adapter<TroubleshootingItemAdapter.ViewHolder>() {

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val title : TextView = view.findViewById(R.id.trouble_item)
        /**
         * These values are captured once, when the holder is created and before any binding
         * changes the view, so they hold the layout's own defaults.
         */
        private val defaultTextColors = title.textColors
        private val defaultTypeface = title.typeface
        private val defaultClickable = title.isClickable

        fun bindElement(item: TroubleshootingItem){
            if (item.canMoveForward) {
                title.setTextColor(context.getColor(R.color.greenTh))
                title.setOnClickListener {
                    context.startActivity(
                        if (isDS4)
                            Intent(context, YearVehicleActivity::class.java).apply{
                                putExtra("extras_from_guides", true)
                            }
                        else
                            Intent(context, BluetoothPairingActivity::class.java)
                    )
                }
            } else {
                // Rows are recycled, so a row that last showed a linked step must drop its color
                // and listener. Setting even a null listener marks the view clickable, so the next
                // line restores the saved value.
                title.setTextColor(defaultTextColors)
                title.setOnClickListener(null)
                title.isClickable = defaultClickable
            }

            // Both branches assign a typeface so that a reused bold row does not stay bold.
            if (item.isBold)
                title.setTypeface(null, Typeface.BOLD)
            else
                title.typeface = defaultTypeface

            title.text = context.getString(item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TroubleshootingItemAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_troubleshooting, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TroubleshootingItemAdapter.ViewHolder, position: Int) {
        // Position indexes straight into dataSet, whose size getItemCount reports.
        holder.bindElement(dataSet[position])
    }

    override fun getItemCount(): Int = dataSet.size
}
