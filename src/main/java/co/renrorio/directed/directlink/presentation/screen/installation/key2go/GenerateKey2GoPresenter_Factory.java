/*
 * Builds GenerateKey2GoPresenter for the dependency injector from five providers, one per
 * constructor argument. create stores the providers. get asks each provider for a value and builds
 * a new presenter from them. newInstance runs the constructor directly with values already in
 * hand. Each get call makes a fresh presenter, so keeping a single instance is left to whatever
 * holds this factory.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GenerateKey2GoUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.SkipKey2GoUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateKey2GoPresenter_Factory implements Factory<GenerateKey2GoPresenter> {
  /**
   * Supplies the Boolean bound under the name isKey2GoLogPresent.
   */
  private final Provider<Boolean> isKey2GoLogPresentProvider;

  private final Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider;

  private final Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public GenerateKey2GoPresenter_Factory(
      Provider<Boolean> isKey2GoLogPresentProvider,
      Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider,
      Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.isKey2GoLogPresentProvider = isKey2GoLogPresentProvider;
    this.generateKey2GoUseCaseProvider = generateKey2GoUseCaseProvider;
    this.skipKey2GoUseCaseProvider = skipKey2GoUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public GenerateKey2GoPresenter get() {
    // The providers are read on each call, in constructor order, rather than when the factory is
    // built.
    return newInstance(
        isKey2GoLogPresentProvider.get(),
        generateKey2GoUseCaseProvider.get(),
        skipKey2GoUseCaseProvider.get(),
        installationProvider.get(),
        vehicleProvider.get());
  }

  /**
   * Does the same as the constructor, but as a static entry point.
   */
  public static GenerateKey2GoPresenter_Factory create(
      Provider<Boolean> isKey2GoLogPresentProvider,
      Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider,
      Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    return new GenerateKey2GoPresenter_Factory(
        isKey2GoLogPresentProvider,
        generateKey2GoUseCaseProvider,
        skipKey2GoUseCaseProvider,
        installationProvider,
        vehicleProvider);
  }

  /**
   * Lets callers that already have the values build a presenter without providers. The constructor
   * unboxes the Boolean.
   */
  public static GenerateKey2GoPresenter newInstance(
      Boolean isKey2GoLogPresent,
      GenerateKey2GoUseCase generateKey2GoUseCase,
      SkipKey2GoUseCase skipKey2GoUseCase,
      Installation installation,
      Vehicle vehicle) {
    return new GenerateKey2GoPresenter(
        isKey2GoLogPresent, generateKey2GoUseCase, skipKey2GoUseCase, installation, vehicle);
  }
}
