/*
 * Shows the remotes list and carries out the presenter's decisions. The screen target comes from
 * the arguments set by newInstance and goes to the presenter with each click. The presenter then
 * either returns the remote to the caller as an activity result or moves on to the installation
 * overview. Order matters here: onCreate injects the presenter, and onViewCreated builds the
 * adapter before it calls the presenter, because updateRemotes writes into that adapter. The
 * instance is retained across configuration changes, so its target and presenter survive while its
 * views are rebuilt.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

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
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.adapter.InstallationRemoteListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationRemotesFragment extends LoadDataBaseFragment<InstallationRemotesPresenter>
        implements InstallationRemotesView {

    /**
     * Argument key for the screen target. newInstance sets it and onCreate reads it back.
     */
    private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";

    @Inject InstallationRemotesPresenter mPresenter;

    @BindView(R.id.installation_remotes_list) RecyclerView mRemotesRecyclerView;

    private InstallationScreenTarget mTarget;

    private InstallationRemoteListAdapter mInstallationRemoteListAdapter;

    public static InstallationRemotesFragment newInstance(InstallationScreenTarget screenTarget) {
        Bundle args = new Bundle();

        InstallationRemotesFragment fragment = new InstallationRemotesFragment();
        // Stored as a Serializable to match the cast in onCreate.
        args.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, screenTarget);

        fragment.setArguments(args);
        return fragment;
    }

    public InstallationRemotesFragment() {
        super();
        // Retains this instance across configuration changes, and onCreate does not run again for
        // the retained instance.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // Without arguments the target falls back to NORMAL. With NORMAL, a clicked remote leads
        // on to the overview screen instead of being returned.
        mTarget = bundle != null ? (InstallationScreenTarget) bundle.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET)
                : InstallationScreenTarget.NORMAL;

        // Injection must happen here, before onViewCreated uses mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_remotes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter call, which may call updateRemotes straight away with
        // remotes it already holds.
        setUpRemoteRecyclerView();

        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationRemotesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Sets up the remotes recycler view.
     */
    private void setUpRemoteRecyclerView() {
        mRemotesRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

        mInstallationRemoteListAdapter = new InstallationRemoteListAdapter(
                remote -> mPresenter.onRemoteClicked(remote, mTarget));
        mRemotesRecyclerView.setAdapter(mInstallationRemoteListAdapter);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void finishWithResult(Remote remote) {
        // Wraps the remote with Parceler under EXTRA_REMOTE, sends it with RESULT_CODE, and then
        // closes the activity so the caller receives it.
        getActivity().setResult(InstallationRemotesActivity.RESULT_CODE, createRemoteResult(remote));
        getActivity().finish();
    }

    @Override
    public void navigateToEditConfiguration(Installation installation, Vehicle selectedVehicle) {
        // FLAG_ACTIVITY_CLEAR_TOP means that if the overview activity is already in the task, the
        // activities above it, this one included, are closed.
        navigate(state -> state.gotoInstallationOverviewActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Used to create the remote result response to send back to the caller activity.
     *
     * @param remote
     *         The remote to return.
     *
     * @return The intent containing the remote.
     */
    private Intent createRemoteResult(Remote remote) {
        return new Intent().putExtra(InstallationRemotesActivity.EXTRA_REMOTE, Parcels.wrap(remote));
    }

    @Override
    public void updateRemotes(List<Remote> remotes) {
        // Replaces the adapter contents and then switches to the content view.
        mInstallationRemoteListAdapter.setElements(remotes);
        showContentView();
    }

    @Override
    protected void configureEmptyList(TextView emptyList) {
        // Fills the shared empty-list title template with the remotes label.
        emptyList.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_remotes)));
    }
}
