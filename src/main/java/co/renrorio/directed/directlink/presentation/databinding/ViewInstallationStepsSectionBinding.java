/*
 * Binds the installation steps section, a ConstraintLayout root holding three InstallationStep
 * views and two arrow images. bind looks up each of the five by id and stops at the first one
 * missing, reporting it by resource name. When all are present it builds the binding, which keeps
 * them as public fields. inflate only creates the view tree before handing it to bind.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.InstallationStep;

public final class ViewInstallationStepsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageOne;

  @NonNull
  public final AppCompatImageView arrowImageTwo;

  @NonNull
  public final InstallationStep stepOne;

  @NonNull
  public final InstallationStep stepThree;

  @NonNull
  public final InstallationStep stepTwo;

  /**
   * Parameter order is stepOne, stepThree, stepTwo. All three share a type, so a call passing them
   * in another order still compiles and silently swaps the fields.
   */
  private ViewInstallationStepsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageOne, @NonNull AppCompatImageView arrowImageTwo,
      @NonNull InstallationStep stepOne, @NonNull InstallationStep stepThree,
      @NonNull InstallationStep stepTwo) {
    this.rootView = rootView;
    this.arrowImageOne = arrowImageOne;
    this.arrowImageTwo = arrowImageTwo;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallationStepsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallationStepsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the return value the section's own
    // ConstraintLayout, which bind casts.
    View root = inflater.inflate(R.layout.view_installation_steps_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallationStepsSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run the arrows first, then steps one, three and two, which fixes which id is named
    // when more than one is absent. For example, with step_three and step_two both missing, the
    // message names step_three.
    missingId: {
      id = R.id.arrow_image_one;
      AppCompatImageView arrowImageOne = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageOne == null) {
        break missingId;
      }

      id = R.id.arrow_image_two;
      AppCompatImageView arrowImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageTwo == null) {
        break missingId;
      }

      id = R.id.step_one;
      InstallationStep stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_three;
      InstallationStep stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_two;
      InstallationStep stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's step order, not numeric order.
      return new ViewInstallationStepsSectionBinding((ConstraintLayout) rootView, arrowImageOne,
          arrowImageTwo, stepOne, stepThree, stepTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
