/*
 * Lists previous installations and lets the user reopen one. After injection in onCreate,
 * onViewCreated builds the RecyclerView and an adapter whose clicks go to the presenter, then
 * attaches this view to the presenter. The presenter answers through updatePreviousInstallations,
 * showEmptyView or navigateToInstallationOverview. Loading dialogs are configured by tag, with one
 * message for fetching the list and another for restoring an installation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.adapter.PreviousInstallationListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

/**
 * Previous installations fragment.
 */
public class PreviousInstallationsFragment extends LoadDataBaseFragment<PreviousInstallationsPresenter>
        implements PreviousInstallationsView {

    @BindView(R.id.previous_installations_list)
    RecyclerView mPreviousInstallationsRecyclerView;
    @Inject
    PreviousInstallationsPresenter mPresenter;
    /**
     * Injected installation instance. navigateToInstallationOverview passes it to
     * Installation.copy together with the loaded one.
     */
    @Inject
    Installation mInstallation;
    @Inject
    Vehicle mVehicle;

    /**
     * Created once per view in setUpPreviousInstallationsRecyclerView. updatePreviousInstallations
     * writes to it, so it must exist before the presenter can deliver a list.
     */
    private PreviousInstallationListAdapter mPreviousInstallationListAdapter;

    public PreviousInstallationsFragment() {
        // Retaining the instance keeps the injected presenter, which holds the cached list, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_previous_installation, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be set up before the presenter is attached. On a non-initializing
        // attach the presenter immediately pushes its cached list to updatePreviousInstallations,
        // which writes to the adapter.
        setUpPreviousInstallationsRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected PreviousInstallationsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Sets up the previous installations recycler view.
     */
    private void setUpPreviousInstallationsRecyclerView() {
        mPreviousInstallationsRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

        // Clicks are forwarded straight to the presenter, which shows the restore loading dialog
        // and loads the chosen installation by id.
        mPreviousInstallationListAdapter = new PreviousInstallationListAdapter(mPresenter::onPreviousInstallationClicked);
        mPreviousInstallationsRecyclerView.setAdapter(mPreviousInstallationListAdapter);
    }

    @Override
    public void navigateToInstallationOverview(Installation installation) {
        // Either value may be null, and then the copy is skipped. Navigation below still happens
        // in every case.
        if (mInstallation != null && installation != null) {
            Installation.copy(installation, mInstallation);
        }

        navigate(state -> state.gotoInstallationOverviewActivity().build());
    }

    @Override
    public void updatePreviousInstallations(final List<PreviousInstallationResultResponse> previousInstallations) {
        mPreviousInstallationListAdapter.setElements(previousInstallations);

        // The content view is shown only after the adapter holds the new elements.
        showContentView();
    }

    @Override
    protected void configureEmptyList(final TextView textView) {
        // The title string is formatted with the previous-installations label as its argument.
        textView.setText(getString(R.string.empty_list_title,
                getString(R.string.empty_list_previous_installations)));
    }

    @Override
    protected void configureLoadingDialog(final String tag, final MaterialDialog dialog) {
        // Each known tag gets its own message. Any other tag reaches the base dialog setup, and a
        // tag that is not "default" is also passed to ErrorReporter as an illegal argument first.
        if (FETCH_FAVORITES_LOADING_TAG.equals(tag)) {
            configureFetchFavoritesLoadingDialog(dialog);
        } else if (RESTORE_INSTALLATION_LOADING_TAG.equals(tag)) {
            configureRestoreInstallationLoadingDialog(dialog);
        } else {
            if (!"default".equals(tag)) {
                ErrorReporter.illegalArgument(getClass(),
                        "Don't know how to configure loading dialog for tag [%s].", tag);
            }
            super.configureLoadingDialog(tag, dialog);
        }
    }

    /**
     * Configures the fetch favorites loading dialog.
     *
     * @param dialog is the loading dialog to configure.
     */
    private void configureFetchFavoritesLoadingDialog(final MaterialDialog dialog) {
        dialog.setContent(R.string.previous_installations_fetch_favorites_loading);
    }

    /**
     * Configures the restore installation loading dialog.
     *
     * @param dialog is the loading dialog to configure.
     */
    private void configureRestoreInstallationLoadingDialog(final MaterialDialog dialog) {
        dialog.setContent(R.string.previous_installations_restore_installation_loading);
    }
}
