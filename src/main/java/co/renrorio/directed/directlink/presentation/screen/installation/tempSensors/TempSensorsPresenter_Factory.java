/*
 * Creates TempSensorsPresenter instances for dependency injection. get() pulls a
 * GetTempSensorsUseCase and a GetFeaturesUseCase from its two providers and passes them to the
 * presenter's constructor through newInstance. It caches nothing, so each get() yields a new
 * presenter unless a scope wraps this factory.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempSensorsPresenter_Factory implements Factory<TempSensorsPresenter> {
  private final Provider<GetTempSensorsUseCase> getTempSensorsUseCasProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  public TempSensorsPresenter_Factory(Provider<GetTempSensorsUseCase> getTempSensorsUseCasProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider) {
    this.getTempSensorsUseCasProvider = getTempSensorsUseCasProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
  }

  @Override
  public TempSensorsPresenter get() {
    // Both providers are queried on every call, in constructor-argument order.
    return newInstance(getTempSensorsUseCasProvider.get(), getFeaturesUseCaseProvider.get());
  }

  public static TempSensorsPresenter_Factory create(
      Provider<GetTempSensorsUseCase> getTempSensorsUseCasProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider) {
    return new TempSensorsPresenter_Factory(getTempSensorsUseCasProvider, getFeaturesUseCaseProvider);
  }

  public static TempSensorsPresenter newInstance(GetTempSensorsUseCase getTempSensorsUseCas,
      GetFeaturesUseCase getFeaturesUseCase) {
    // Builds a presenter directly when both use cases are already at hand, without providers.
    return new TempSensorsPresenter(getTempSensorsUseCas, getFeaturesUseCase);
  }
}
