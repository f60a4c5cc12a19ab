/*
 * Connects a GenerateKey2GoFragment to its inflated layout. The constructor looks up nine
 * progress, status and queue views by id and stores them in the fragment's fields. It also wires
 * the skip button to onKey2GoSkipClick and loads the success and error drawables. unbind reverses
 * that. The base class binds its own fields first in its constructor and clears them last in
 * unbind, so this class's work sits between those calls.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class GenerateKey2GoFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Held only so unbind can clear the fragment's fields. unbind sets it to null, which marks the
   * binding as spent.
   */
  private GenerateKey2GoFragment target;

  /**
   * Kept so unbind can detach the skip button's click listener.
   */
  private View view7f0901c1;

  public GenerateKey2GoFragment_ViewBinding(final GenerateKey2GoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change fails here instead of leaving a null for later.
    target.mSendingRequestProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_sending_request_progress, "field 'mSendingRequestProgressBar'", ProgressBar.class);
    target.mGeneratingKeyHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_generating_key_horizontal_progress, "field 'mGeneratingKeyHorizontalProgressBar'", ProgressBar.class);
    target.mWritingKeyToDeviceProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_writing_key_progress, "field 'mWritingKeyToDeviceProgressBar'", ProgressBar.class);
    target.mGeneratingKeyProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_generating_key_progress, "field 'mGeneratingKeyProgressBar'", ProgressBar.class);
    target.mSendingRequestStatusImageView = Utils.findRequiredViewAsType(source, R.id.generate_key2go_sending_request_status, "field 'mSendingRequestStatusImageView'", ImageView.class);
    target.mGeneratingKeyStatusImageView = Utils.findRequiredViewAsType(source, R.id.generate_key2go_generating_key_status, "field 'mGeneratingKeyStatusImageView'", ImageView.class);
    target.mWritingKeyStatusImageView = Utils.findRequiredViewAsType(source, R.id.generate_key2go_writing_key_status, "field 'mWritingKeyStatusImageView'", ImageView.class);
    target.mKey2GoQueuePosition = Utils.findRequiredViewAsType(source, R.id.generate_key2go_queue_position, "field 'mKey2GoQueuePosition'", TextView.class);
    target.mKey2GoQueuePositionLabel = Utils.findRequiredViewAsType(source, R.id.generate_key2go_queue_position_label, "field 'mKey2GoQueuePositionLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.generate_key2go_skip_button, "method 'onKey2GoSkipClick'");
    view7f0901c1 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // skip calls onKey2GoSkipClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKey2GoSkipClick();
      }
    });

    // The drawables are resolved through the view's own context. These two fields are not cleared
    // in unbind.
    Context context = source.getContext();
    target.mSuccessDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_orange);
    target.mErrorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_exclamation_mark);
  }

  @Override
  public void unbind() {
    GenerateKey2GoFragment target = this.target;
    // A second unbind call fails fast instead of touching an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendingRequestProgressBar = null;
    target.mGeneratingKeyHorizontalProgressBar = null;
    target.mWritingKeyToDeviceProgressBar = null;
    target.mGeneratingKeyProgressBar = null;
    target.mSendingRequestStatusImageView = null;
    target.mGeneratingKeyStatusImageView = null;
    target.mWritingKeyStatusImageView = null;
    target.mKey2GoQueuePosition = null;
    target.mKey2GoQueuePositionLabel = null;

    // Removing the listener drops its reference to the fragment, so the button no longer keeps the
    // fragment reachable.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;

    // Base fields are cleared last, mirroring the constructor, where the base binds first.
    super.unbind();
  }
}
