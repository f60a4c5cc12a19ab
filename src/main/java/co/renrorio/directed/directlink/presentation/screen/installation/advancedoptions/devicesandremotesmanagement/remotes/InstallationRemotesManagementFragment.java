/*
 * Shows up to four paired remotes, one row each, and turns taps into presenter calls. Dagger fills
 * the presenter in onCreate, and onViewCreated hands the view to the presenter, which starts the
 * first load. The presenter later calls updatePairedRemotes with the list. ButterKnife supplies
 * the rows and name views as lists in id order. Both click handlers turn a tapped view's position
 * in such a list into a whitelist index by adding TrustedDevices.PRIMARY_INDEX.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.daimajia.swipe.SwipeLayout;
import com.google.common.base.Optional;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Remotes page of the devices and remotes management. Row i shows the remote at whitelist index
 * i + 1 (primary first); tapping a name renames it or makes it primary, its delete item removes it.
 */
public class InstallationRemotesManagementFragment extends LoadDataBaseFragment<InstallationRemotesManagementPresenter>
        implements InstallationRemotesManagementView {

    /**
     * Set by the members injector, so it cannot be private; it stays null until onCreate runs.
     */
    @Inject InstallationRemotesManagementPresenter mPresenter;

    /**
     * The id order here must match the order of the TrustedDevices getters in updatePairedRemotes;
     * row 0 is the primary.
     */
    @BindViews({R.id.swipe_layout_primary, R.id.swipe_layout_secondary_1, R.id.swipe_layout_secondary_2, R.id.swipe_layout_secondary_3})
    List<SwipeLayout> mRemoteRows;

    @BindViews({R.id.swipe_layout_phone_name_primary, R.id.swipe_layout_phone_name_secondary_1, R.id.swipe_layout_phone_name_secondary_2, R.id.swipe_layout_phone_name_secondary_3})
    List<TextView> mRemoteNames;

    /**
     * The fragment is retained across configuration changes, so the injected presenter stays with
     * it.
     */
    public InstallationRemotesManagementFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so mPresenter is already set when it is first used.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_remotes_management, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationRemotesManagementPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updatePairedRemotes(TrustedDevices pairedRemotes) {
        // Same order as the row lists. The loop reads this list at each row index, so it needs at
        // least as many entries as mRemoteRows has.
        List<Optional<TrustedDevice>> remotes = Arrays.asList(pairedRemotes.getPrimary(),
                pairedRemotes.getSecondaryOne(), pairedRemotes.getSecondaryTwo(), pairedRemotes.getSecondaryThree());
        for (int row = 0; row < mRemoteRows.size(); row++) {
            Optional<TrustedDevice> remote = remotes.get(row);
            // An empty slot hides its row and clears its name, so a removed remote leaves no stale
            // text behind.
            mRemoteRows.get(row).setVisibility(remote.isPresent() ? View.VISIBLE : View.GONE);
            mRemoteNames.get(row).setText(remote.isPresent() ? remote.get().getDisplayName() : "");
        }
    }

    @OnClick({R.id.swipe_layout_phone_name_primary, R.id.swipe_layout_phone_name_secondary_1, R.id.swipe_layout_phone_name_secondary_2, R.id.swipe_layout_phone_name_secondary_3})
    void onRemoteNameClick(View view) {
        // Position among the name views plus PRIMARY_INDEX: a tap on the third name gives
        // PRIMARY_INDEX + 2.
        int remoteIndex = mRemoteNames.indexOf(view) + TrustedDevices.PRIMARY_INDEX;
        EditText nameEditText = new EditText(requireContext());
        nameEditText.setText(((TextView) view).getText());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.installation_remotes_management_rename_title)
                .setView(nameEditText)
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        mPresenter.onRemoteRename(remoteIndex, nameEditText.getText().toString()))
                .setNegativeButton(R.string.cancel, null);
        // The primary row gets no make-primary choice; every other row does.
        if (remoteIndex != TrustedDevices.PRIMARY_INDEX) {
            builder.setNeutralButton(R.string.installation_remotes_management_make_primary,
                    (dialog, which) -> mPresenter.onRemoteMakePrimary(remoteIndex));
        }
        builder.show();
    }

    @OnClick({R.id.delete_remote_primary, R.id.delete_remote_secondary_1, R.id.delete_remote_secondary_2, R.id.delete_remote_secondary_3})
    void onRemoteDeleteClick(View view) {
        // Same order as the @OnClick ids, so the delete item on the third row maps to
        // PRIMARY_INDEX + 2, the same index as that row's name.
        List<Integer> deleteIds = Arrays.asList(R.id.delete_remote_primary, R.id.delete_remote_secondary_1,
                R.id.delete_remote_secondary_2, R.id.delete_remote_secondary_3);
        mPresenter.onRemoteDelete(deleteIds.indexOf(view.getId()) + TrustedDevices.PRIMARY_INDEX);
    }
}
