/*
 * Binds the fragment_wss_sensor_calibration layout into one object of typed final fields, so
 * callers need no findViewById calls. Both inflate overloads end in bind, and bind can also be
 * called directly on a root that was inflated elsewhere. bind resolves thirteen child views by ID
 * and throws a NullPointerException naming the first absent one. Otherwise it passes them, with
 * the root cast to ConstraintLayout, to the private constructor. After that an instance only holds
 * those references and never looks them up or checks them again.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentWssSensorCalibrationBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, the method the ViewBinding interface
   * requires.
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
   * A Guideline only gives ConstraintLayout a line to position other children against, but it is
   * bound like any other child, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewAlarmOn;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCalibView;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBarManual;

  /**
   * NavigationBar is an app widget type; the generic result of findChildViewById is cast to it on
   * assignment in bind, so a view of another class under that ID throws ClassCastException there.
   */
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView textViewManualValue;

  @NonNull
  public final TextView textViewSensorValue;

  @NonNull
  public final TextView textViewSensortext;

  @NonNull
  public final TextView textViewtextManual;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all of
   * bind's null checks; no field is ever null.
   */
  private FragmentWssSensorCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSaveValue, @NonNull Button buttonTestSensor,
      @NonNull Guideline guideline2, @NonNull ImageView imageViewAlarmOn, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewCalibView, @NonNull IndicatorSeekBar indicatorSeekBarManual,
      @NonNull NavigationBar navigationBar, @NonNull TextView textViewManualValue,
      @NonNull TextView textViewSensorValue, @NonNull TextView textViewSensortext,
      @NonNull TextView textViewtextManual) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSaveValue = buttonSaveValue;
    this.buttonTestSensor = buttonTestSensor;
    this.guideline2 = guideline2;
    this.imageViewAlarmOn = imageViewAlarmOn;
    this.imageViewBar = imageViewBar;
    this.imageViewCalibView = imageViewCalibView;
    this.indicatorSeekBarManual = indicatorSeekBarManual;
    this.navigationBar = navigationBar;
    this.textViewManualValue = textViewManualValue;
    this.textViewSensorValue = textViewSensorValue;
    this.textViewSensortext = textViewSensortext;
    this.textViewtextManual = textViewtextManual;
  }

  /**
   * Returns the same root for the whole life of the binding; since bind cast it, the layout's top
   * element must be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentWssSensorCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentWssSensorCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root; with true,
    // LayoutInflater would return parent, and bind would search and cast the wrong view. parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wss_sensor_calibration, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same attached result as inflating with attach true, while
      // root still points at the layout root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the constructor call casts it to ConstraintLayout, so any other root
   * type ends in ClassCastException once all lookups succeed.
   */
  @NonNull
  public static FragmentWssSensorCalibrationBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup uses break to jump out of this labeled block, past the return and onto the
    // error path below; at that moment id still holds the ID of the lookup that failed.
    missingId: {
      // Most IDs here come from a second R class in another package, while guideline2,
      // textViewSensortext and textViewtextManual come from this package's R; all of them must
      // match IDs in the inflated layout.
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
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

      // From here on, the last two lookups use this package's R.
      id = R.id.textViewSensortext;
      TextView textViewSensortext = ViewBindings.findChildViewById(rootView, id);
      if (textViewSensortext == null) {
        break missingId;
      }

      id = R.id.textViewtextManual;
      TextView textViewtextManual = ViewBindings.findChildViewById(rootView, id);
      if (textViewtextManual == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so every argument is non-null.
      return new FragmentWssSensorCalibrationBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSaveValue, buttonTestSensor, guideline2, imageViewAlarmOn, imageViewBar,
          imageViewCalibView, indicatorSeekBarManual, navigationBar, textViewManualValue,
          textViewSensorValue, textViewSensortext, textViewtextManual);
    }
    // Reached only through break. getResourceName gives the full "package:type/entry" name, so a
    // missing save button yields a message ending in ":id/buttonSaveValue"; an ID unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
