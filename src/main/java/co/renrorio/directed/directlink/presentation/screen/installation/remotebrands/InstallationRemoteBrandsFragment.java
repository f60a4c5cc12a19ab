/*
 * Shows the remote brands available for the current installation and turns a tap into one of three
 * outcomes: return the brand to the calling activity, move on to remote selection, or clear the
 * remote and go back to the installation overview. The fragment injects its presenter in onCreate,
 * sets up the list adapter in onViewCreated and then hands itself to the presenter. The presenter
 * loads the brands and pushes them back through updateRemoteBrands, or triggers the navigation
 * methods. The selected brand travels either in the result intent or on the shared Installation
 * the presenter updates.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.adapter.InstallationRemoteBrandListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationRemoteBrandsFragment extends LoadDataBaseFragment<InstallationRemoteBrandsPresenter> implements InstallationRemoteBrandsView {

    @Inject
    InstallationRemoteBrandsPresenter mPresenter;

    @BindView(R.id.installation_remote_brands_list)
    RecyclerView mRemoteBrandsRecyclerView;

    private InstallationRemoteBrandListAdapter mInstallationRemoteBrandListAdapter;

    public InstallationRemoteBrandsFragment() {
        // Retaining the instance keeps the same fragment, and with it the injected presenter and
        // its cached brand list, across configuration changes. When the view is recreated, the
        // brands can then be shown again without a new load.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here because onViewCreated immediately calls into mPresenter,
        // which would still be null without it.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_remote_brands, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the presenter attaches, since the presenter may call
        // updateRemoteBrands synchronously when it re-shows cached brands.
        setUpRemoteRecyclerView();

        mPresenter.onViewCreated(this);
    }


    @Override
    protected InstallationRemoteBrandsPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpRemoteRecyclerView() {
        mRemoteBrandsRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mInstallationRemoteBrandListAdapter =
                new InstallationRemoteBrandListAdapter(brand -> {
                    // A negative product line id marks the "No Remote" entry the presenter appends
                    // with id -1. Picking it clears the remote instead of selecting a brand.
                    // Opened from the overview, the brand goes back to it with result 97.
                    if(brand.getProductLineId()>=0 && isSpawnedForResult()){
                        // The result check comes first, so a spawned-for-result screen never
                        // changes the presenter's Installation when a real brand is picked.
                        finishWithResult(brand);
                    } else if(brand.getProductLineId()>=0){
                        mPresenter.onRemoteBrandClicked(brand);
                    } else{
                        mPresenter.noRemoteClicked();
                    }
                });
        mRemoteBrandsRecyclerView.setAdapter(mInstallationRemoteBrandListAdapter);
    }


    @Override
    public void finishWithResult(RemoteBrand remoteBrand) {
        // The brand is wrapped into the intent built below. The caller reads it under the key
        // "InstallationRemoteBrandsActivity.RemoteBrand" when it handles this result code.
        getActivity().setResult(97, createRemoteBrandResult(remoteBrand));
        getActivity().finish();
    }

    @Override
    public void navigateToRemoteSelection(Installation installation, Vehicle vehicle) {
        // The presenter has already stored the chosen brand on the Installation before this call,
        // so the next screen can read it from there.
        navigate(state -> state.gotoInstallationRemotesActivity().build());
    }


    @Override
    public void updateRemoteBrands(List<RemoteBrand> remoteBrands) {
        // The adapter receives the presenter's list, whose last entry is the "No Remote" item, so
        // that item always shows at the bottom.
        mInstallationRemoteBrandListAdapter.setElements(remoteBrands);
        // Switches the base fragment from its loading or empty state to the list.
        showContentView();
    }

    private Intent createRemoteBrandResult(RemoteBrand remoteBrand){
        // Parcels.wrap turns the RemoteBrand into a Parcelable so it can be put into the intent as
        // an extra.
        return new Intent().putExtra(
                "InstallationRemoteBrandsActivity.RemoteBrand",
                Parcels.wrap(remoteBrand));
    }

    @Override
    protected void configureEmptyList(TextView emptyTextView) {
        // The empty-list title is a format string filled with the remote-brands label.
        emptyTextView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_remote_brands)));
    }

    @Override
    public void navigateToEditConfiguration(Installation installation, Vehicle vehicle) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing overview activity in the task to the front
        // and finishes the activities above it, instead of stacking a new copy.
        navigate(state -> state.gotoInstallationOverviewActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
