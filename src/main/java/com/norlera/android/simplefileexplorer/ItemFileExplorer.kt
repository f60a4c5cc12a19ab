package com.norlera.android.simplefileexplorer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * A row showing an icon, a name and optional extra info. It can be set up from XML attributes or
 * later through setInfo.
 */
class ItemFileExplorer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * ImageView to show the type of file explorer item (directory or file).
     */
    lateinit var itemTypeImageView: AppCompatImageView

    /**
     * TextView which displays the name of the
     * file explorer item (directory or file path).
     */
    lateinit var nameTextView: TextView

    /**
     * TextView which displays extra information about
     * the file explorer item (file string size).
     */
    lateinit var infoTextView: TextView

    init {
        initialize(context, attrs)
    }

    private fun initialize(ctx: Context, attrs: AttributeSet?) {
        orientation = VERTICAL
        isClickable = true
        // Attaches the layout to this view, so the findViewById calls below resolve its children.
        // They must run before any lateinit field is read.
        LayoutInflater.from(context).inflate(R.layout.sfe_item_view, this, true)
        nameTextView = findViewById(R.id.nameTextView)
        infoTextView = findViewById(R.id.infoTextView)
        itemTypeImageView = findViewById(R.id.itemTypeImageView)
        // Without XML attributes, the info and icon keep whatever the layout defines until setInfo
        // is called.
        if (attrs != null) {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.sfe_ItemFileExplorer, 0, 0)
            try {
                if (typedArray.hasValue(R.styleable.sfe_ItemFileExplorer_sfe_name))
                    nameTextView.text = typedArray.getString(R.styleable.sfe_ItemFileExplorer_sfe_name)
                if (typedArray.hasValue(R.styleable.sfe_ItemFileExplorer_sfe_info)) {
                    infoTextView.text = typedArray.getString(R.styleable.sfe_ItemFileExplorer_sfe_info)
                    infoTextView.visibility = View.VISIBLE
                } else {
                    // Cleared and hidden rather than left empty, so an absent info line takes no
                    // space.
                    infoTextView.text = ""
                    infoTextView.visibility = View.GONE
                }
                if (typedArray.hasValue(R.styleable.sfe_ItemFileExplorer_sfe_image_src))
                    // Falls back to the file icon if the attribute holds no resource id.
                    itemTypeImageView.setImageResource(typedArray.getResourceId(R.styleable.sfe_ItemFileExplorer_sfe_image_src, R.drawable.sfe_ic_file))
                else
                    itemTypeImageView.setImageResource(R.drawable.sfe_ic_file)
            } finally {
                // The TypedArray must be recycled even if reading an attribute throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Initializes the fileExplorerItem view by setting the information
     * of the content properties.
     *
     * @param itemType (file or folder)
     * @param name the name that will be displayed inside a TextView
     * @param info extra information that can be displayed
     * inside a TextView
     */
    fun setInfo(itemType: ItemType, name: String, info: String?) {
        when (itemType) {
            ItemType.FILE -> itemTypeImageView.setImageResource(R.drawable.sfe_ic_file)
            ItemType.FOLDER -> itemTypeImageView.setImageResource(R.drawable.sfe_ic_folder)
        }
        nameTextView.text = name
        // A null info hides the line, while an empty string still shows it.
        if (info == null) {
            infoTextView.text = ""
            infoTextView.visibility = View.GONE
        } else {
            infoTextView.text = info
            infoTextView.visibility = View.VISIBLE
        }
    }

}
