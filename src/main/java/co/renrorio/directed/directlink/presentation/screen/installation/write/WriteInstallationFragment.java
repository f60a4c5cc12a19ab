/*
 * Shows the write-installation step. It injects its presenter from the installation component,
 * lets the presenter check the battery once the view exists, and then either shows a low-battery
 * dialog or goes straight to the flashing screen. Injection in onCreate must run before
 * onViewCreated hands this view to the presenter, or mPresenter would still be null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import javax.inject.Inject;

/**
 * Step between the overview's Save and the flashing screen.
 */
public class WriteInstallationFragment extends LoadDataBaseFragment<WriteInstallationPresenter>
        implements WriteInstallationView {

    @Inject WriteInstallationPresenter mPresenter;

    public WriteInstallationFragment() {
        // Retaining the instance keeps the injected presenter across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_installation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
    }

    @Override
    protected WriteInstallationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showBatteryLowWarning() {
        // The dialog cannot be cancelled, so it ends only through a button. Continue defers to the
        // presenter, which navigates to flashing; cancel finishes the activity without flashing.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.write_installation_battery_warning_title)
                .setMessage(R.string.write_installation_battery_warning)
                .setCancelable(false)
                .setPositiveButton(R.string.continue_word, (dialog, which) -> mPresenter.onBatteryWarningContinueClicked())
                .setNegativeButton(R.string.cancel, (dialog, which) -> requireActivity().finish())
                .show();
    }

    @Override
    public void navigateToFlashing() {
        navigate(state -> state.gotoInstallationFlashActivity().build());
        // Finishing after starting the flashing screen removes this step from the back stack, so
        // back does not return here.
        requireActivity().finish();
    }
}
