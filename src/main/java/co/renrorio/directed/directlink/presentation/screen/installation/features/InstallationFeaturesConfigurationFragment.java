/*
 * Menu of feature categories for an installation: security, convenience, remote starter and other.
 * Taps are forwarded to the presenter. Each navigateTo method opens its category screen for a
 * result under that screen's request code. onActivityResult checks the request code, the result
 * code and the extra for each category, unwraps the returned feature list with Parcels and passes
 * it to the presenter's onFeaturesChanged. Injection in onCreate must come before onViewCreated,
 * which registers the fragment as the presenter's view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

import com.f2prateek.dart.Dart;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationFeaturesConfigurationFragment extends LoadDataBaseFragment<InstallationFeaturesConfigurationPresenter>
        implements InstallationFeaturesConfigurationView, OnBackPressedListener {

    @Inject
    InstallationFeaturesConfigurationPresenter mPresenter;

    /**
     * Unlike the other menu rows, this one is kept as a field so that hideRemoteStartMenu can
     * remove it from the layout.
     */
    @BindView(R.id.installation_features_configuration_remote_starter)
    MenuItem mMenuRemoteStarter;

    public InstallationFeaturesConfigurationFragment() {
        // Retaining the instance keeps the fragment and its injected presenter across activity
        // recreation.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the fragment to the presenter only after the layout is bound, so later view calls
        // have rows to act on.
        mPresenter.onViewCreated(this);
    }

    @OnClick(R.id.installation_features_configuration_security)
    public void onFeaturesSecClick() {
        mPresenter.onSecurityClicked();
    }

    @OnClick(R.id.installation_features_configuration_convenience)
    public void onFeaturesConvClick() {
        mPresenter.onConvenienceClicked();
    }

    @OnClick(R.id.installation_features_configuration_remote_starter)
    public void onFeaturesRsClick() {
        mPresenter.onRemoteStarterClicked();
    }

    @OnClick(R.id.installation_features_configuration_other)
    public void onFeaturesOtherClick() {
        mPresenter.onOtherClicked();
    }

    @Override
    protected InstallationFeaturesConfigurationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onBackPressed() {
        // Every back press is consumed by returning true, and the response is left to the
        // presenter's handleBackPressed.
        getPresenter().handleBackPressed();
        return true;
    }

    @Override
    public void navigateToConfigureSecurityFeatures(Installation installation, Vehicle vehicle) {
        // The lambda builds the intent from the builder that navigateForResult supplies. Request
        // code 200 lets onActivityResult route the reply to the security case.
        navigateForResult(InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE, state -> state.gotoInstallationSecurityConfigurationFeatureActivity().build());
    }

    @Override
    public void navigateToConfigureConvenienceFeatures(Installation installation, Vehicle vehicle) {
        navigateForResult(InstallationConvenienceConfigurationFeatureActivity.REQUEST_CODE, state -> state.gotoInstallationConvenienceConfigurationFeatureActivity().build());
    }

    @Override
    public void navigateToConfigureRemoteStarterFeatures(Installation installation, Vehicle vehicle) {
        navigateForResult(InstallationRemoteStarterConfigurationFeatureActivity.REQUEST_CODE, state -> state.gotoInstallationRemoteStarterConfigurationFeatureActivity().build());
    }

    @Override
    public void navigateToConfigureOtherFeatures(Installation installation, Vehicle vehicle) {
        navigateForResult(InstallationOtherFeaturesSelectorActivity.REQUEST_CODE, state -> state.gotoInstallationOtherFeaturesSelectorActivity().build());
    }

    @Override
    public void navigateToOverview(Installation installation, Vehicle vehicle) {
        navigate(builder -> builder.gotoInstallationOverviewActivity().build());
        // The overview is started first, and this activity then finishes, so it is not left behind
        // the overview.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Processing activity result with request code [%d] and result code [%d].", requestCode, resultCode);
        // A null intent, as when the child screen finishes without setting a result, carries no
        // features, so only the base class sees it.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }
        // Each category case accepts a reply only when its checker finds the matching result code
        // and extra. For example, security needs request 200, result 200 and the
        // EXTRA_SECURITY_FEATURES_SELECTION extra. Any other reply to a known request code is
        // dropped without reaching the base class.
        switch (requestCode) {
            case InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE:
                if (hasUpdatedSecurityFeatures(resultCode, data)) {
                    // The extra is cast to Parcelable because the sender wrapped the list with
                    // Parcels.wrap; Parcels.unwrap restores the list of features.
                    List<ConfigurationFeature> configurationFeatures = Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), InstallationSecurityConfigurationFeatureActivity.EXTRA_SECURITY_FEATURES_SELECTION));
                    mPresenter.onFeaturesChanged(configurationFeatures);
                }
                break;
            case InstallationConvenienceConfigurationFeatureActivity.REQUEST_CODE:
                if (hasUpdatedConvenienceFeatures(resultCode, data)) {
                    // The convenience, remote starter and other cases use literal extra keys here
                    // and in their checkers. Those keys must match the ones the category screens
                    // write into their results.
                    List<ConfigurationFeature> configurationFeatures = Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), "ConfigurationFeatureConvenience"));
                    mPresenter.onFeaturesChanged(configurationFeatures);
                }
                break;
            case InstallationRemoteStarterConfigurationFeatureActivity.REQUEST_CODE:
                if (hasUpdatedRemoteStartFeatures(resultCode, data)) {
                    List<ConfigurationFeature> configurationFeatures = Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), "ConfigurationFeatureRemoteStarter"));
                    mPresenter.onFeaturesChanged(configurationFeatures);
                }
                break;
            case InstallationOtherFeaturesSelectorActivity.REQUEST_CODE:
                if (hasUpdatedOtherFeatures(resultCode, data)) {
                    List<ConfigurationFeature> configurationFeatures = Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), "ConfigurationOtherFeatures"));
                    mPresenter.onFeaturesChanged(configurationFeatures);
                }
                break;
            default:
                // Request codes outside the four categories go to the base implementation
                // unchanged.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here so mPresenter is set before onViewCreated uses it.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_features_configuration, container, false);
    }

    private boolean hasUpdatedSecurityFeatures(int resultCode, Intent data) {
        // Both conditions must hold. The result code must equal the security request code, which
        // the security screen sets when it finishes with a selection, and the selection extra must
        // be present. For example, result code 0 with the extra present yields false.
        boolean hasConfigurationFeaturesInResult = data.hasExtra(InstallationSecurityConfigurationFeatureActivity.EXTRA_SECURITY_FEATURES_SELECTION);
        return resultCode == InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE && hasConfigurationFeaturesInResult;
    }

    /**
     * Follows the same rule as the security check, using the convenience screen's request code and
     * the key "ConfigurationFeatureConvenience".
     */
    private boolean hasUpdatedConvenienceFeatures(int resultCode, Intent data) {
        boolean hasConfigurationFeaturesInResult = data.hasExtra("ConfigurationFeatureConvenience");
        return resultCode == InstallationConvenienceConfigurationFeatureActivity.REQUEST_CODE && hasConfigurationFeaturesInResult;
    }

    private boolean hasUpdatedRemoteStartFeatures(int resultCode, Intent data) {
        boolean hasConfigurationFeaturesInResult = data.hasExtra("ConfigurationFeatureRemoteStarter");
        return resultCode == InstallationRemoteStarterConfigurationFeatureActivity.REQUEST_CODE && hasConfigurationFeaturesInResult;
    }

    private boolean hasUpdatedOtherFeatures(int resultCode, Intent data) {
        boolean hasConfigurationFeaturesInResult = data.hasExtra("ConfigurationOtherFeatures");
        return resultCode == InstallationOtherFeaturesSelectorActivity.REQUEST_CODE && hasConfigurationFeaturesInResult;
    }

    @Override
    public void hideRemoteStartMenu() {
        // GONE removes the row from layout entirely, so it takes no space rather than leaving a
        // blank gap.
        mMenuRemoteStarter.setVisibility(View.GONE);
    }
}
