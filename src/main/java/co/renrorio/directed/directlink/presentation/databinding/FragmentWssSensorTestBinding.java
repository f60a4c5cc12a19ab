/*
 * Binds the fragment_wss_sensor_test layout into typed final fields. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent and pass the root to bind, which
 * can also be called directly on a root inflated elsewhere. bind looks up eighteen child views by
 * ID, stops at the first missing one with a NullPointerException naming it, and otherwise builds
 * the binding through the private constructor. The root is stored twice, as rootView and as the
 * calibration field, so both refer to the same ConstraintLayout.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentWssSensorTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as calibration.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSaveValue;

  @NonNull
  public final Button buttonTestSensor;

  /**
   * Not looked up by ID but taken from the root itself, so calibration and getRoot() are one view,
   * and a change made through either reference shows in both.
   */
  @NonNull
  public final ConstraintLayout calibration;

  /**
   * guideline3 and guideline4 only position other children, yet both are required; if either is
   * missing from the layout, bind throws.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageViewAlarmOn;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCalibView;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBarManual;

  /**
   * Bound with no state or visibility set here, so its initial look comes from the layout XML
   * alone.
   */
  @NonNull
  public final ProgressBar scanProgressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewManualValue;

  @NonNull
  public final TextView textViewSensorValue;

  @NonNull
  public final TextView textViewTestImageText;

  @NonNull
  public final TextView textViewhigh;

  @NonNull
  public final TextView textViewlow;

  /**
   * Private, so only bind creates instances and all twenty references are non-null once an
   * instance exists.
   */
  private FragmentWssSensorTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSaveValue, @NonNull Button buttonTestSensor,
      @NonNull ConstraintLayout calibration, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView imageViewAlarmOn,
      @NonNull ImageView imageViewBar, @NonNull ImageView imageViewCalibView,
      @NonNull IndicatorSeekBar indicatorSeekBarManual, @NonNull ProgressBar scanProgressBar,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView7,
      @NonNull TextView textViewManualValue, @NonNull TextView textViewSensorValue,
      @NonNull TextView textViewTestImageText, @NonNull TextView textViewhigh,
      @NonNull TextView textViewlow) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSaveValue = buttonSaveValue;
    this.buttonTestSensor = buttonTestSensor;
    this.calibration = calibration;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageViewAlarmOn = imageViewAlarmOn;
    this.imageViewBar = imageViewBar;
    this.imageViewCalibView = imageViewCalibView;
    this.indicatorSeekBarManual = indicatorSeekBarManual;
    this.scanProgressBar = scanProgressBar;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textViewManualValue = textViewManualValue;
    this.textViewSensorValue = textViewSensorValue;
    this.textViewTestImageText = textViewTestImageText;
    this.textViewhigh = textViewhigh;
    this.textViewlow = textViewlow;
  }

  /**
   * Always the same ConstraintLayout that bind cast, identical to calibration.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root's layout_ attributes are therefore not
   * resolved against a container.
   */
  @NonNull
  public static FragmentWssSensorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentWssSensorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout's top view; attaching here would make
    // LayoutInflater return parent, and bind would then cast the parent and search it.
    View root = inflater.inflate(R.layout.fragment_wss_sensor_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout; it is cast once for calibration and again for
   * the constructor.
   */
  @NonNull
  public static FragmentWssSensorTestBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the return;
    // id then holds the failing lookup's ID.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.buttonSaveValue;
      Button buttonSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveValue == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.buttonTestSensor;
      Button buttonTestSensor = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestSensor == null) {
        break missingId;
      }

      // findChildViewById looks only among rootView's children, so the root is taken directly.
      // This cast runs after the three button lookups, so with a wrong root type a missing button
      // still gives NullPointerException, but with all three buttons present it gives
      // ClassCastException before any later view is checked.
      ConstraintLayout calibration = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageView_alarmOn;
      ImageView imageViewAlarmOn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlarmOn == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageViewBar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageViewCalibView;
      ImageView imageViewCalibView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalibView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.indicatorSeekBarManual;
      IndicatorSeekBar indicatorSeekBarManual = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBarManual == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.scanProgressBar;
      ProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressBar == null) {
        break missingId;
      }

      // textView2, textView4 and textView7, like the guidelines and the last three text views,
      // resolve through this package's R; the remaining IDs come from the second R class.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.textViewManualValue;
      TextView textViewManualValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualValue == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.textViewSensorValue;
      TextView textViewSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSensorValue == null) {
        break missingId;
      }

      id = R.id.textViewTestImageText;
      TextView textViewTestImageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestImageText == null) {
        break missingId;
      }

      id = R.id.textViewhigh;
      TextView textViewhigh = ViewBindings.findChildViewById(rootView, id);
      if (textViewhigh == null) {
        break missingId;
      }

      id = R.id.textViewlow;
      TextView textViewlow = ViewBindings.findChildViewById(rootView, id);
      if (textViewlow == null) {
        break missingId;
      }

      // All eighteen lookups passed; calibration and the cast root passed first are the same
      // object.
      return new FragmentWssSensorTestBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSaveValue, buttonTestSensor, calibration, guideline3, guideline4, imageViewAlarmOn,
          imageViewBar, imageViewCalibView, indicatorSeekBarManual, scanProgressBar, textView2,
          textView4, textView7, textViewManualValue, textViewSensorValue, textViewTestImageText,
          textViewhigh, textViewlow);
    }
    // Reached only through break; with textViewlow absent, for example, the message ends in
    // ":id/textViewlow". An ID unknown to these resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
