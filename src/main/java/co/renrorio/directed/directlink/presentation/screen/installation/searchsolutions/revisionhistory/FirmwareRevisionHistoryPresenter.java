package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareRevisionHistoryUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the firmware revision history screen.
 */
@PerActivity
public class FirmwareRevisionHistoryPresenter
    extends LoadDataBasePresenter<FirmwareRevisionHistoryView> {

  /**
   * The use case to collect the firmware revision history.
   */
  private GetFirmwareRevisionHistoryUseCase mGetFirmwareRevisionHistoryUseCase;

  /**
   * The list of firmware revision history.
   */
  private List<FirmwareRevision> mFirmwareRevisionHistory;

  /**
   * The firmware to display the revision history.
   */
  private Firmware mFirmware;

  /**
   * Constructs {@link FirmwareRevisionHistoryPresenter} with the required use case for loading data.
   *
   * @param getFirmwareRevisionHistoryUseCase Use case for loading the firmware revision history.
   * @param firmware                          The firmware to display the revision history.
   */
  @Inject
  public FirmwareRevisionHistoryPresenter(GetFirmwareRevisionHistoryUseCase getFirmwareRevisionHistoryUseCase,
      Firmware firmware) {
    mGetFirmwareRevisionHistoryUseCase = getFirmwareRevisionHistoryUseCase;
    mFirmware = firmware;
  }

  /**
   * Method is called once the view has been created and loads the firmware revision history.
   *
   * @param view The view created.
   */
  @Override
  public void onViewCreated(FirmwareRevisionHistoryView view) {
    super.onViewCreated(view);

    // The cached list is kept from an earlier load, since the fragment is retained, and it is
    // redisplayed without a new request. Null means nothing has loaded yet or the last load
    // failed, because onError never sets it.
    if (null != mFirmwareRevisionHistory) {
      updateFirmwareRevisionHistory();
    } else {
      showLoading("");

      Timber.d("Retrieving firmware revision history for firmware [%s].", mFirmware);

      // The subscriber takes the view's context at subscribe time for its error reporting.
      mGetFirmwareRevisionHistoryUseCase.prepare(mFirmware)
          .execute(onSubscriber(new GetFirmwareRevisionHistorySubscriber(getView().context())));
    }
  }

  /**
   * Update the UI with the current {@link #mFirmwareRevisionHistory}.
   */
  private void updateFirmwareRevisionHistory() {
    // An empty result shows the empty view rather than an empty list.
    if (!mFirmwareRevisionHistory.isEmpty()) {
      getView().updateFirmwareRevisionHistory(mFirmwareRevisionHistory);
    } else {
      getView().showEmptyView();
    }
  }

  /**
   * Subscriber for loading the firmware revision history.
   */
  private final class GetFirmwareRevisionHistorySubscriber
      extends ErrorReportingSubscriber<List<FirmwareRevision>> {

    public GetFirmwareRevisionHistorySubscriber(Context context) {
      super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);

      // Loading is hidden first, so the spinner never stays up behind the error message.
      onFinish();

      Timber.e(throwable, "An error occurred while loading firmware revision history.");

      FirmwareRevisionHistoryPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) throwable));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNext(List<FirmwareRevision> firmwareRevisionHistory) {
      // Loading is hidden before the list is shown, matching the error path.
      onFinish();

      Timber.d("Fetched [%d] firmware revision history, updating list with them.", firmwareRevisionHistory.size());

      // The list is copied so later changes to the emitted list cannot alter the cached one that
      // onViewCreated reuses.
      FirmwareRevisionHistoryPresenter.this.mFirmwareRevisionHistory = Lists.newArrayList(firmwareRevisionHistory);

      FirmwareRevisionHistoryPresenter.this.updateFirmwareRevisionHistory();
    }

    private void onFinish() {
      Timber.d("Finished loading firmware revision history.");

      FirmwareRevisionHistoryPresenter.this.hideLoading();
    }
  }
}
