/*
 * Builds a DirectedApi by collecting eight API clients and two session use cases from their
 * providers and passing all ten to the module's provideDirectedApi. The factory is wired through
 * create, with one provider for each dependency. On get it resolves each provider and hands the
 * values to the static provideDirectedApi, which throws if the module returns null. Nothing is
 * cached, so every get call asks all ten providers again and reruns the module method.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.presentation.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.presentation.data.api.DeviceApi;
import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.ExceptionApi;
import co.renrorio.directed.directlink.presentation.data.api.InstallationApi;
import co.renrorio.directed.directlink.presentation.data.api.Key2GoApi;
import co.renrorio.directed.directlink.presentation.data.api.NewsApi;
import co.renrorio.directed.directlink.presentation.data.api.VehicleApi;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes every dependency as a provider and asks each one on get(), so the use cases behind the
 * DirectedApi are built when the API is, not when this factory is.
 */
public final class ApplicationModule_ProvideDirectedApiFactory implements Factory<DirectedApi> {
  /**
   * This is the module instance whose provideDirectedApi does the actual construction, and it is
   * held for the life of this factory.
   */
  private final ApplicationModule module;

  /**
   * There is one provider per dependency. None is called in the constructor, so creating this
   * factory builds no API or use case.
   */
  private final Provider<AppUpgradeApi> appUpgradeApiProvider;

  private final Provider<ExceptionApi> exceptionApiProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<InstallationApi> installationApiProvider;

  private final Provider<Key2GoApi> key2GoApiProvider;

  private final Provider<NewsApi> newsApiProvider;

  private final Provider<VehicleApi> vehicleApiProvider;

  /**
   * The two use cases are the only inputs that are not API clients, and they go to the module
   * alongside them unchanged.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

  /**
   * ChatUrlApi is last in every parameter list here, so it is the tenth value handed to the
   * module.
   */
  private final Provider<ChatUrlApi> chatUrlApiProvider;

  /**
   * The constructor only stores references. Arguments are positional, so their order must match
   * the field order used by create.
   */
  public ApplicationModule_ProvideDirectedApiFactory(ApplicationModule module, Provider<AppUpgradeApi> appUpgradeApiProvider, Provider<ExceptionApi> exceptionApiProvider, Provider<DeviceApi> deviceApiProvider, Provider<InstallationApi> installationApiProvider, Provider<Key2GoApi> key2GoApiProvider, Provider<NewsApi> newsApiProvider, Provider<VehicleApi> vehicleApiProvider, Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<PerformReLoginUseCase> performReLoginUseCaseProvider, Provider<ChatUrlApi> chatUrlApiProvider) {
    this.module = module;
    this.appUpgradeApiProvider = appUpgradeApiProvider;
    this.exceptionApiProvider = exceptionApiProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.installationApiProvider = installationApiProvider;
    this.key2GoApiProvider = key2GoApiProvider;
    this.newsApiProvider = newsApiProvider;
    this.vehicleApiProvider = vehicleApiProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.performReLoginUseCaseProvider = performReLoginUseCaseProvider;
    this.chatUrlApiProvider = chatUrlApiProvider;
  }

  @Override
  public DirectedApi get() {
    // Java evaluates these arguments left to right: appUpgrade, exception, device, installation,
    // key2Go, news, vehicle, getSession, performReLogin, then chatUrl. If one provider throws, the
    // later ones are never asked and the module is not called.
    return provideDirectedApi(module, appUpgradeApiProvider.get(), exceptionApiProvider.get(), deviceApiProvider.get(), installationApiProvider.get(), key2GoApiProvider.get(), newsApiProvider.get(), vehicleApiProvider.get(), getSessionUseCaseProvider.get(), performReLoginUseCaseProvider.get(), chatUrlApiProvider.get());
  }

  /**
   * This is the wiring entry point. It takes the same eleven arguments as the constructor, in the
   * same order.
   */
  public static ApplicationModule_ProvideDirectedApiFactory create(ApplicationModule module, Provider<AppUpgradeApi> appUpgradeApiProvider, Provider<ExceptionApi> exceptionApiProvider, Provider<DeviceApi> deviceApiProvider, Provider<InstallationApi> installationApiProvider, Provider<Key2GoApi> key2GoApiProvider, Provider<NewsApi> newsApiProvider, Provider<VehicleApi> vehicleApiProvider, Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<PerformReLoginUseCase> performReLoginUseCaseProvider, Provider<ChatUrlApi> chatUrlApiProvider) {
    return new ApplicationModule_ProvideDirectedApiFactory(module, appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
  }

  /**
   * This method is static so the module method can run with ready-made values.
   * checkNotNullFromProvides turns a null return into a NullPointerException before it can reach
   * an injection site.
   */
  public static DirectedApi provideDirectedApi(ApplicationModule instance, AppUpgradeApi appUpgradeApi, ExceptionApi exceptionApi, DeviceApi deviceApi, InstallationApi installationApi, Key2GoApi key2GoApi, NewsApi newsApi, VehicleApi vehicleApi, GetSessionUseCase getSessionUseCase, PerformReLoginUseCase performReLoginUseCase, ChatUrlApi chatUrlApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectedApi(appUpgradeApi, exceptionApi, deviceApi, installationApi, key2GoApi, newsApi, vehicleApi, getSessionUseCase, performReLoginUseCase, chatUrlApi));
  }
}
