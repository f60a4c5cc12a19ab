/*
 * Holds the name label and the on/off switch of one checkbox-style configuration row, so the
 * checkbox delegate can set them on each bind without looking the views up again.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

/**
 * View Holder for the CheckBox selection delegate.
 */

public class CheckBoxSelectionViewHolder
        extends RecyclerView.ViewHolder {

    @BindView(R.id.configuration_name)
    TextView mConfigurationNameTextView;
    @BindView(R.id.configuration_value_switch)
    SwitchCompat mConfigurationValueSwitch;

    CheckBoxSelectionViewHolder(View itemView) {
        super(itemView);

        // Fills the two fields from itemView, so they are null until this call. They stay
        // non-private because the matching binding class in this package assigns them directly.
        ButterKnife.bind(this, itemView);
    }
}
