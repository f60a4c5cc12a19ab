/*
 * Supplies DirectedApi instances under Dagger's Factory contract. The constructor or the static
 * create stores one Provider per DirectedApi constructor argument. Each get() pulls a value from
 * every provider and hands them to newInstance, which calls the DirectedApi constructor in the
 * same positional order. As a result get() builds a new DirectedApi, with new wrappers inside it,
 * on every call, so any reuse depends on how the providers or this factory are held.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectedApi_Factory implements Factory<DirectedApi> {
  /**
   * Fields follow the DirectedApi constructor's parameter order, which get() relies on when
   * passing provider values positionally.
   */
  private final Provider<AppUpgradeApi> appUpgradeApiProvider;
  private final Provider<ExceptionApi> exceptionApiProvider;
  private final Provider<DeviceApi> deviceApiProvider;
  private final Provider<InstallationApi> installationApiProvider;
  private final Provider<Key2GoApi> key2GoApiProvider;
  private final Provider<NewsApi> newsApiProvider;
  private final Provider<VehicleApi> vehicleApiProvider;
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;
  private final Provider<ChatUrlApi> chatUrlApiProvider;

  /**
   * Nothing is resolved at construction; providers are read only when get() runs, so dependencies
   * can be bound lazily.
   */
  public DirectedApi_Factory(
      Provider<AppUpgradeApi> appUpgradeApiProvider,
      Provider<ExceptionApi> exceptionApiProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<InstallationApi> installationApiProvider,
      Provider<Key2GoApi> key2GoApiProvider,
      Provider<NewsApi> newsApiProvider,
      Provider<VehicleApi> vehicleApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<PerformReLoginUseCase> performReLoginUseCaseProvider,
      Provider<ChatUrlApi> chatUrlApiProvider) {  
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
    // Providers are queried in argument order on each call, so a provider that creates objects on
    // each get() yields fresh API and use-case instances for this DirectedApi.
    return newInstance(
        appUpgradeApiProvider.get(),
        exceptionApiProvider.get(),
        deviceApiProvider.get(),
        installationApiProvider.get(),
        key2GoApiProvider.get(),
        newsApiProvider.get(),
        vehicleApiProvider.get(),
        getSessionUseCaseProvider.get(),
        performReLoginUseCaseProvider.get(),
        chatUrlApiProvider.get());
  }

  /**
   * Static alternative to the constructor with the same arguments and effect; it adds no caching
   * or validation.
   */
  public static DirectedApi_Factory create(
      Provider<AppUpgradeApi> appUpgradeApiProvider,
      Provider<ExceptionApi> exceptionApiProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<InstallationApi> installationApiProvider,
      Provider<Key2GoApi> key2GoApiProvider,
      Provider<NewsApi> newsApiProvider,
      Provider<VehicleApi> vehicleApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<PerformReLoginUseCase> performReLoginUseCaseProvider,
      Provider<ChatUrlApi> chatUrlApiProvider) {  
    return 
        new DirectedApi_Factory(
          appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
  }

  /**
   * Builds a DirectedApi directly from already-resolved values, skipping providers; get()
   * delegates here so construction lives in one place.
   */
  public static DirectedApi newInstance(
      AppUpgradeApi appUpgradeApiApi,
      ExceptionApi exceptionApi,
      DeviceApi deviceApi,
      InstallationApi installationApi,
      Key2GoApi key2GoApi,
      NewsApi newsApi,
      VehicleApi vehicleApi,
      GetSessionUseCase getSessionUseCase,
      PerformReLoginUseCase performReLoginUseCase,
      ChatUrlApi chatUrlApi) {  
    return new DirectedApi(
        appUpgradeApiApi, exceptionApi, deviceApi, installationApi, key2GoApi, newsApi, vehicleApi, getSessionUseCase, performReLoginUseCase, chatUrlApi);
  }
}
