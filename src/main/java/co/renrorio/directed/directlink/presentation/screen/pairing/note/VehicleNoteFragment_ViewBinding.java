/*
 * Connects VehicleNoteFragment's title view, web view and next button to the inflated view, after
 * BaseFragment_ViewBinding has bound the parent's fields. All three lookups are required, so a
 * missing id fails at bind time instead of leaving a null field. unbind clears the fields and the
 * click listener, and only then lets the parent release its bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VehicleNoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null on unbind. A null value marks the bindings as already cleared, so a second unbind
   * throws.
   */
  private VehicleNoteFragment target;

  /**
   * Kept so that unbind can remove the click listener again.
   */
  private View nextView;

  public VehicleNoteFragment_ViewBinding(final VehicleNoteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mVehicleTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_note_title, "field 'mVehicleTitleTextView'", TextView.class);
    target.mVehicleNoteWebView = Utils.findRequiredViewAsType(source, R.id.vehicle_note_web, "field 'mVehicleNoteWebView'", WebView.class);
    nextView = Utils.findRequiredView(source, R.id.fragment_vehicle_note_next, "method 'onNextClicked'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleNoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleTitleTextView = null;
    target.mVehicleNoteWebView = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the fragment.
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
