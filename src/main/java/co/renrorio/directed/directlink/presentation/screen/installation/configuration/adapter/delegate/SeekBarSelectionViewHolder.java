/*
 * Holds the views of an expandable slider row that the seek bar delegate binds. It toggles the
 * row's expanded state together with the row background.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * ViewHolder Class that represents each row in our RecyclerView
 */
public class SeekBarSelectionViewHolder
        extends RecyclerView.ViewHolder {

    /**
     * These fields stay non-private because the matching binding class, created by
     * ButterKnife.bind in the constructor, assigns them directly.
     */
    @BindView(R.id.recycler_item_slider_form_row)
    LinearLayout mFormRow;
    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.configuration_name)
    TextView mExpandButtonName;
    @BindView(R.id.configuration_value)
    TextView mExpandButtonValue;
    @BindView(R.id.slider_selector)
    SeekBar mSeekBar;
    @BindView(R.id.slider_minus)
    Button mDecreaseValue;
    @BindView(R.id.slider_plus)
    Button mIncreaseValue;

    SeekBarSelectionViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Flips the expandable layout with animation and returns the new state: true after expanding,
     * false after collapsing. The background follows the state: the form_row drawable when
     * collapsed and the form_row_background color when expanded.
     */
    public boolean toggleLayout() {
        boolean isExpanded;
        if (mExpandableLayout.isExpanded()) {
            isExpanded = false;
            mFormRow.setBackgroundResource(R.drawable.form_row);
            mExpandableLayout.collapse();
        } else {
            isExpanded = true;
            mFormRow.setBackgroundResource(R.color.form_row_background);
            mExpandableLayout.expand();
        }

        return isExpanded;
    }


}
