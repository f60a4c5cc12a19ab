/*
 * Builds and holds the object graph for the vehicle scanning screen. Shared services come from an
 * ApplicationComponent, and screen-specific objects come from an ActivityModule and a
 * ScanningModule. A caller goes through builder(), supplies all three, and calls build(), which
 * wires the provider fields once in initialize. inject then hands a VehicleScanningFragment its
 * presenter, which is created once per component and reused. getVehicleFromDeviceUseCase instead
 * assembles a fresh chain of use cases from application-level repositories, APIs and executors on
 * every call.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;
import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.ScanDevicesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.ScanDevicesUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleByVinUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule_ProvideScanningScreenTargetFactory;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningPresenter_Factory;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerScanningComponent {
    private DaggerScanningComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each instance is one scope: providers wrapped with DoubleCheck keep their first result for
     * as long as this object lives, so two fragments injected from the same component share one
     * presenter.
     */
    private static final class ScanningComponentImpl implements ScanningComponent {
        private final ApplicationComponent applicationComponent;

        private final ScanningComponentImpl scanningComponentImpl = this;

        /**
         * Cached, so every activity() call returns the object the ActivityModule produced on the
         * first request.
         */
        private Provider<Activity> activityProvider;

        /**
         * This provider and the four after it are not cached: each get() asks the application
         * component again, so whatever scoping those objects have comes from that component.
         */
        private Provider<Context> contextProvider;

        private Provider<NgmmDeviceConnectionManager>
                ngmmDeviceConnectionManagerProvider;

        private Provider<NgmmDeviceScanner> ngmmDeviceScannerProvider;

        private Provider<ThreadExecutor> threadExecutorProvider;

        private Provider<PostExecutionThread> postExecutionThreadProvider;

        /**
         * Uncached factory, so each get() builds a new ScanDevicesUseCase; it is read when the
         * cached presenter is first made.
         */
        private Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider;

        private Provider<ScanningScreenTarget> provideScanningScreenTargetProvider;

        /**
         * Cached, so the presenter, together with the use case, screen target and services it was
         * built with, stays the same for this component's lifetime.
         */
        private Provider<VehicleScanningPresenter> vehicleScanningPresenterProvider;

        /**
         * applicationComponent is stored for the on-demand factory methods below; initialize uses
         * the parameter instead, capturing it in anonymous providers.
         */
        private ScanningComponentImpl(
                ActivityModule activityModuleParam,
                final ScanningModule scanningModuleParam,
                ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;

            initialize(activityModuleParam, scanningModuleParam, applicationComponentParam);
        }

        /**
         * Builds a new instance on each call with no caching. The application component's
         * accessors are null-checked and throw NullPointerException if one returns null, and the
         * methods below follow the same pattern.
         */
        private GetSessionUseCase getSessionUseCase() {
            return new GetSessionUseCase(
                    Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(
                            applicationComponent.postExecutionThread()));
        }

        /**
         * Each call also builds its own GetSessionUseCase, so it is never shared with other use
         * cases from this component.
         */
        private GetLoggedInUserUseCase getLoggedInUserUseCase() {
            return new GetLoggedInUserUseCase(
                    getSessionUseCase(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(
                            applicationComponent.postExecutionThread()));
        }

        private PerformLoginUseCase performLoginUseCase() {
            return new PerformLoginUseCase(
                    Preconditions.checkNotNullFromComponent(applicationComponent.loginApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(
                            applicationComponent.postExecutionThread()));
        }

        /**
         * Pulls in a new GetLoggedInUserUseCase and PerformLoginUseCase on each call, so one
         * re-login use case owns a private chain that includes its own session use case.
         */
        private PerformReLoginUseCase performReLoginUseCase() {
            return new PerformReLoginUseCase(
                    getLoggedInUserUseCase(),
                    performLoginUseCase(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(
                            applicationComponent.postExecutionThread()));
        }

        /**
         * Combines the application component's API endpoints with session lookup and re-login.
         * Each call yields a new DirectedApi holding two fresh GetSessionUseCase instances: one
         * passed directly and one inside the re-login chain.
         */
        private DirectedApi directedApi() {
            return new DirectedApi(
                    Preconditions.checkNotNullFromComponent(applicationComponent.appUpgradeApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.exceptionApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.deviceApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.installationApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.key2GoApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.newsApi()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.vehicleApi()),
                    getSessionUseCase(),
                    performReLoginUseCase(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.chatUrlApi()));
        }

        /**
         * Creates three GetSessionUseCase instances per call: one passed directly and two inside
         * the new DirectedApi.
         */
        private GetVehicleByVinUseCase getVehicleByVinUseCase() {
            return new GetVehicleByVinUseCase(
                    getSessionUseCase(),
                    directedApi(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(
                            applicationComponent.postExecutionThread()));
        }

        /**
         * Order matters because each factory create call receives the provider objects as they are
         * at that moment. scanDevicesUseCaseProvider must be set after the scanner and executor
         * providers, and the presenter provider must come last; moving a line up would hand a
         * factory a null provider.
         */
        private void initialize(
                final ActivityModule activityModuleParam,
                final ScanningModule scanningModuleParam,
                final ApplicationComponent applicationComponentParam) {
            // DoubleCheck makes the module's activity method run at most once for this component,
            // even under concurrent first calls.
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            // Anonymous providers defer the lookup until get() and repeat it on each get(). A null
            // from the application component therefore surfaces as NullPointerException at that
            // point, not at build time.
            this.contextProvider = new Provider<Context>() {
                @Override
                public Context get() {
                    return Preconditions.checkNotNullFromComponent(applicationComponentParam.context());
                }
            };
            this.ngmmDeviceConnectionManagerProvider = new Provider<NgmmDeviceConnectionManager>() {
                @Override
                public NgmmDeviceConnectionManager get() {
                    return Preconditions.checkNotNullFromComponent(applicationComponentParam.ngmmDeviceConnectionManager());
                }
            };
            this.ngmmDeviceScannerProvider = new Provider<NgmmDeviceScanner>() {
                @Override
                public NgmmDeviceScanner get() {
                    return Preconditions.checkNotNullFromComponent(applicationComponentParam.ngmmDeviceScanner());
                }
            };
            this.threadExecutorProvider = new Provider<ThreadExecutor>() {
                @Override
                public ThreadExecutor get() {
                    return Preconditions.checkNotNullFromComponent(applicationComponentParam.threadExecutor());
                }
            };
            this.postExecutionThreadProvider = new Provider<PostExecutionThread>() {
                @Override
                public PostExecutionThread get() {
                    return Preconditions.checkNotNullFromComponent(applicationComponentParam.postExecutionThread());
                }
            };
            // ScanDevicesUseCase gets the device scanner and the worker and result threads from
            // the application component through the three providers above.
            this.scanDevicesUseCaseProvider = ScanDevicesUseCase_Factory.create(
                    ngmmDeviceScannerProvider, threadExecutorProvider, postExecutionThreadProvider);
            // The screen target comes from the ScanningModule supplied to the builder and is
            // cached, so it is created at most once per component.
            this.provideScanningScreenTargetProvider = DoubleCheck.provider(ScanningModule_ProvideScanningScreenTargetFactory.create(scanningModuleParam));
            // Wiring the presenter to providers rather than instances means nothing is constructed
            // here. The context, connection manager, scan use case and target are first obtained
            // when inject first asks for the presenter.
            this.vehicleScanningPresenterProvider = DoubleCheck.provider(VehicleScanningPresenter_Factory.create(
                    contextProvider,
                    ngmmDeviceConnectionManagerProvider,
                    scanDevicesUseCaseProvider,
                    provideScanningScreenTargetProvider));
        }

        @Override
        public Activity activity() {
            return activityProvider.get();
        }

        @Override
        public GetVehicleFromDeviceUseCase getVehicleFromDeviceUseCase() {
            // Traced through the helpers above, one call builds seven separate GetSessionUseCase
            // objects: one direct, one in getLoggedInUserUseCase, three in getVehicleByVinUseCase
            // and two in directedApi. No object is reused between calls.
            return new GetVehicleFromDeviceUseCase(
                    getSessionUseCase(),
                    getLoggedInUserUseCase(),
                    getVehicleByVinUseCase(),
                    directedApi(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(
                            applicationComponent.postExecutionThread()));
        }

        @Override
        public void inject(VehicleScanningFragment vehicleScanningFragment) {
            // The helper's return value is dropped because the fragment is modified in place.
            injectVehicleScanningFragment(vehicleScanningFragment);
        }

        private VehicleScanningFragment injectVehicleScanningFragment(
                VehicleScanningFragment instance) {
            // The first inject on this component constructs the presenter; later injects, even
            // into other fragments, receive the same cached instance.
            VehicleScanningFragment_MembersInjector.injectPresenter(
                    instance, vehicleScanningPresenterProvider.get());
            return instance;
        }
    }

    /**
     * All three inputs are required. Each setter rejects null immediately with
     * NullPointerException, and calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ScanningModule scanningModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder scanningModule(ScanningModule scanningModule) {
            this.scanningModule = Preconditions.checkNotNull(scanningModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ScanningComponent build() {
            // A dependency that was never set fails here with IllegalStateException naming the
            // missing class, before any wiring happens.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(scanningModule, ScanningModule.class);
            Preconditions.checkBuilderRequirement(
                    applicationComponent, ApplicationComponent.class);
            // Each build() makes a new component with its own cached activity, screen target and
            // presenter, even when it comes from the same builder.
            return new ScanningComponentImpl(
                    activityModule, scanningModule, applicationComponent);
        }
    }
}
