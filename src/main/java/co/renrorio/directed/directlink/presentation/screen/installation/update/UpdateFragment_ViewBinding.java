/*
 * Connects the five test views in the fragment's layout to its handlers when it is constructed,
 * and removes those connections again in unbind. Each view is kept in a field only so that unbind
 * can clear its listener. The base binding is set up first and released last.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class UpdateFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private UpdateFragment target;

  private View bleTestUploadView;
  private View bleTestWarnView;
  private View bleTestFailedView;
  private View bleTestSuccessView;
  private View bleTestDownloadView;

  public UpdateFragment_ViewBinding(final UpdateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
      // findRequiredView throws if the layout lacks the id, and the text names the methods that
      // need it. This view has two handlers, called in this order on each tap.
      view = Utils.findRequiredView(source, R.id.ble_test_upload, "method 'returnbutton' and method 'bleTestUpload'");
      bleTestUploadView = view;
      // The debouncing listener ignores a second tap that comes before the first one has been
      // handled, so fast repeat taps run a handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbutton();
        target.bleTestUpload();
      }
    });

      view = Utils.findRequiredView(source, R.id.ble_test_warn, "method 'bleTestWarning'");
      bleTestWarnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bleTestWarning();
        }
    });

    view = Utils.findRequiredView(source, R.id.ble_test_failed, "method 'bleTestFailed'");
    bleTestFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestFailed();
      }
    });

      view = Utils.findRequiredView(source, R.id.ble_test_success, "method 'bleTestSuccess'");
      bleTestSuccessView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestSuccess();
      }
    });
      view = Utils.findRequiredView(source, R.id.ble_test_download, "method 'bleTestDownload'");
      bleTestDownloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestDownload();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are cleared, so the views no longer call into the
    // fragment after unbind.
    bleTestUploadView.setOnClickListener(null);
    bleTestUploadView = null;
    bleTestWarnView.setOnClickListener(null);
    bleTestWarnView = null;
    bleTestFailedView.setOnClickListener(null);
    bleTestFailedView = null;
    bleTestSuccessView.setOnClickListener(null);
    bleTestSuccessView = null;
    bleTestDownloadView.setOnClickListener(null);
    bleTestDownloadView = null;

    // Runs last, so the base binding is released after this class's own listeners.
    super.unbind();
  }
}
