/*
 * Fills the four view fields of a SeekBarHint by looking up ids in a source view, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted
 * field name if the id is missing or the view has another type.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SeekBarHint_ViewBinding implements Unbinder {
  private SeekBarHint target;

  public SeekBarHint_ViewBinding(SeekBarHint target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  public SeekBarHint_ViewBinding(SeekBarHint target, View source) {
    this.target = target;

    target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.slider_plus, "field 'mPlusButton'", Button.class);
    target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.slider_minus, "field 'mMinusButton'", Button.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.slider_selector, "field 'mSeekBar'", SeekBar.class);
    target.mDisplayedValue = Utils.findRequiredViewAsType(source, R.id.slider_value, "field 'mDisplayedValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SeekBarHint target = this.target;
    // Unbinding works once per instance; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlusButton = null;
    target.mMinusButton = null;
    target.mSeekBar = null;
    target.mDisplayedValue = null;
  }
}
