/*
 * Sets VehicleNoteFragment's mPresenter field from a Provider under Dagger's MembersInjector
 * contract. Each injectMembers call fetches a presenter from the provider and passes it to the
 * static injectMPresenter. That method writes the package-visible field directly, so the field
 * must not become private.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleNoteFragment_MembersInjector
        implements MembersInjector<VehicleNoteFragment> {
  private final Provider<VehicleNotePresenter> mPresenterProvider;

  public VehicleNoteFragment_MembersInjector(Provider<VehicleNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleNoteFragment> create(
      Provider<VehicleNotePresenter> mPresenterProvider) {
    return new VehicleNoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleNoteFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VehicleNoteFragment instance, VehicleNotePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
