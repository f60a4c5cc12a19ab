/*
 * Base fragment for configuration feature lists. It turns taps, back presses and activity results
 * into presenter calls, and turns presenter updates into adapter changes. Subclasses supply the
 * RecyclerView and its adapter. The click listener picks a presenter call from the row's
 * ViewHolder type. A value chosen on the default selector screen returns through onActivityResult,
 * is unwrapped, and is given to the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.CheckBoxSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.DefaultSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.f2prateek.dart.Dart;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public abstract class BaseFeatureConfigurationFragment<P extends BaseFeatureConfigurationPresenter<?>>
        extends LoadDataBaseFragment<P>
        implements BaseFeatureConfigurationView,
                   OnBackPressedListener {

    @Override
    public boolean onBackPressed() {
        getPresenter().handleBackPressed();
        // Always true, so the fragment consumes every back press and leaves it to the presenter to
        // finish.
        return true;
    }

    @Override
    public void expandItem(DisplayableItem item, SeekBarSelectionViewHolder viewHolder) {
        DisplayableConfigurationFeature displayableItem = (DisplayableConfigurationFeature) item;
        // Stores the value toggleLayout returns as the item's expanded flag, so the model follows
        // what the row now shows.
        displayableItem.setExpanded(viewHolder.toggleLayout());
    }

    @Override
    public void notifyConfigurationOptionsChanged() {
        getAdapter().notifyElementsChanged();
    }

    @Override
    public void updateConfigurationOptions(List<DisplayableConfigurationFeature> displayableConfigurationFeatures) {
        getAdapter().setElements(displayableConfigurationFeatures);
    }

    @Override
    public void navigateToDefaultValueSelectorForResult(Installation installation,
                                                        Vehicle vehicle,
                                                        DisplayableConfigurationFeature item) {
        // Uses the selector's REQUEST_CODE, so the chosen value comes back through the matching
        // case in onActivityResult.
        navigateForResult(InstallationDefaultSelectorActivity.REQUEST_CODE,
                          state -> state
                                  .gotoInstallationDefaultSelectorActivity()
                                  .configurationFeature(item)
                                  .build());
    }

    /**
     * This override is required to pass correctly the activity result to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Processing activity result with request code [%d] and result code [%d].",
                 requestCode,
                 resultCode);
        // With no data there is nothing to unwrap, so the result goes straight to the superclass.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
        } else {
            switch (requestCode) {
                case InstallationDefaultSelectorActivity.REQUEST_CODE:
                    // Only passes when the result code equals the selector's REQUEST_CODE and the
                    // intent carries the selector extra. Otherwise the result is dropped without
                    // reaching super.
                    if (hasChangedFeatures(resultCode, data)) {
                        // Dart.get reads the extra from the bundle. Parcels.unwrap rebuilds the
                        // value that the presenter applies to the installation.
                        getPresenter().selectedValueChanged(
                                Parcels.unwrap(Dart.get(data.getExtras(),
                                                        "ConfigurationFeatureDefaultValueSelector")));
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Both conditions must hold. For example, an intent with the extra but a different result code
     * returns false.
     */
    public boolean hasChangedFeatures(int resultCode, Intent data) {
        final boolean hasConfigurationFeatureSelectorExtra = data.hasExtra("ConfigurationFeatureDefaultValueSelector");
        final boolean hasRequestCodeMatched = resultCode == InstallationDefaultSelectorActivity.REQUEST_CODE;

        return hasRequestCodeMatched && hasConfigurationFeatureSelectorExtra;
    }

    protected InstallationConfigurationFeatureListAdapter.OnAdapterItemClickListener getOnAdapterItemClickListener() {
        return (view) -> {
            // The position and holder both come from the clicked child view, so the item and its
            // row type stay in step.
            final int viewPosition = getRecyclerView().getChildAdapterPosition(view);

            final RecyclerView.ViewHolder viewHolder = getRecyclerView().getChildViewHolder(
                    view);

            DisplayableConfigurationFeature displayableItem = (DisplayableConfigurationFeature) getAdapter()
                    .getItemAtPosition(
                            viewPosition);

            // The holder type decides the action. A row whose holder matches none of the three
            // types does nothing on click.
            if (viewHolder instanceof SeekBarSelectionViewHolder) {
                SeekBarSelectionViewHolder castedViewHolder = (SeekBarSelectionViewHolder) getRecyclerView()
                        .getChildViewHolder(view);
                getPresenter().onSliderClicked(displayableItem, castedViewHolder);

            } else if (viewHolder instanceof CheckBoxSelectionViewHolder) {
                getPresenter().onCheckboxToggled(displayableItem);
            } else if (viewHolder instanceof DefaultSelectionViewHolder) {
                getPresenter().onDefaultClicked(displayableItem);
            }
        };
    }

    /**
     * Supplied by subclasses. The click listener and the adapter overrides above use both methods.
     */
    public abstract RecyclerView getRecyclerView();

    public abstract InstallationConfigurationFeatureListAdapter getAdapter();
}
