/*
 * Shows the revision history of one firmware as a vertical list, using the loading and empty-list
 * handling of LoadDataBaseFragment. The fragment is retained across configuration changes and
 * injects its presenter from the activity's VehicleSolutionComponent in onCreate. In onViewCreated
 * it hands itself to the presenter, which either reuses a list it already loaded or starts
 * loading. The presenter then calls updateFirmwareRevisionHistory, which builds a new adapter on
 * each call and shows the content.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.FirmwareRevisionHistoryAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for displaying all the firmware revision history and is view.
 */
public class FirmwareRevisionHistoryFragment
    extends LoadDataBaseFragment<FirmwareRevisionHistoryPresenter>
    implements FirmwareRevisionHistoryView {

  @Inject
  FirmwareRevisionHistoryPresenter mPresenter;

  @BindView(R.id.search_solution_revision_history_recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Adapter for displaying the firmware revision history.
   */
  FirmwareRevisionHistoryAdapter mResultAdapter;

  /**
   * Default Constructor for a {@link FirmwareRevisionHistoryFragment}.
   */
  public FirmwareRevisionHistoryFragment() {
    // Retaining the instance keeps the same injected presenter, and with it the loaded history,
    // across rotation, so onViewCreated can redraw the list without loading it again.
    setRetainInstance(true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before onViewCreated, which calls mPresenter and would fail if it were still null.
    getComponent(VehicleSolutionComponent.class).inject(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_firmware_revision_history, container, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Called after the view exists because the presenter may call back straight away into
    // updateFirmwareRevisionHistory, which uses mRecyclerView.
    mPresenter.onViewCreated(this);
  }

  @Override
  protected FirmwareRevisionHistoryPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void updateFirmwareRevisionHistory(List<FirmwareRevision> firmwareRevisionHistory) {
    // A new adapter is made on every call, so a second call replaces the list rather than adding
    // to it.
    mResultAdapter = new FirmwareRevisionHistoryAdapter(getActivity(), firmwareRevisionHistory);

    // The recycler's own size does not change with its contents, so a changed item count does not
    // force a relayout of the whole list.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
    mRecyclerView.setAdapter(mResultAdapter);

    // Called only after the adapter is set, so the content state never shows an empty recycler.
    showContentView();
  }

  @Override
  protected void configureEmptyList(TextView textView) {
    // The generic empty title takes the revision history label as its format argument.
    textView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_firmware_revision_history)));
  }

}
