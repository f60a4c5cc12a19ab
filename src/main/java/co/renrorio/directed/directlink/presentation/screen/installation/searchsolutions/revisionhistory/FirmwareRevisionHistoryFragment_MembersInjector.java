package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static injector for {@link FirmwareRevisionHistoryFragment}.
 */
public final class FirmwareRevisionHistoryFragment_MembersInjector
    implements MembersInjector<FirmwareRevisionHistoryFragment> {
  private final Provider<FirmwareRevisionHistoryPresenter> mPresenterProvider;

  public FirmwareRevisionHistoryFragment_MembersInjector(
      Provider<FirmwareRevisionHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Create a members injector for the fragment using the given {@link FirmwareRevisionHistoryPresenter} provider.
   * 
   * @param mPresenterProvider The provider of the presenter to inject.
   */
  public static MembersInjector<FirmwareRevisionHistoryFragment> create(
      Provider<FirmwareRevisionHistoryPresenter> mPresenterProvider) {
    return new FirmwareRevisionHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareRevisionHistoryFragment instance) {
    // Each injection asks the provider again. Whether the same presenter comes back depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FirmwareRevisionHistoryFragment instance,
      FirmwareRevisionHistoryPresenter mPresenter) {
    // The field is assigned directly, which is why mPresenter in the fragment cannot be private.
    instance.mPresenter = mPresenter;
  }
}
