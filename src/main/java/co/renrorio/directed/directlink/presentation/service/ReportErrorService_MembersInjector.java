/*
 * Sets the service's use-case field from a Provider when the component injects a
 * ReportErrorService. injectMembers asks the provider on every call. The static setter writes the
 * field directly, which works because the field is package-private and this class is in the same
 * package.
 */
package co.renrorio.directed.directlink.presentation.service;

import co.renrorio.directed.directlink.presentation.data.interactor.core.ReportErrorUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportErrorService_MembersInjector implements MembersInjector<ReportErrorService> {
  private final Provider<ReportErrorUseCase> mReportErrorUseCaseProvider;

  public ReportErrorService_MembersInjector(Provider<ReportErrorUseCase> mReportErrorUseCaseProvider) {  
    this.mReportErrorUseCaseProvider = mReportErrorUseCaseProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static MembersInjector<ReportErrorService> create(Provider<ReportErrorUseCase> mReportErrorUseCaseProvider) {  
      return new ReportErrorService_MembersInjector(mReportErrorUseCaseProvider);
  }

  @Override
  public void injectMembers(ReportErrorService instance) {  
    injectMReportErrorUseCase(instance, mReportErrorUseCaseProvider.get());
  }

  public static void injectMReportErrorUseCase(ReportErrorService instance, ReportErrorUseCase mReportErrorUseCase) {
    instance.mReportErrorUseCase = mReportErrorUseCase;
  }
}
