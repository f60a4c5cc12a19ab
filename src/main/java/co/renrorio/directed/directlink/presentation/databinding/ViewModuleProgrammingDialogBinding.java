/*
 * Wraps the module programming dialog layout, exposing its title and message texts, three images,
 * two constraint containers and an installation-steps section as final fields. The inflate
 * overloads create the tree and delegate to bind. bind resolves all eight children by id in a
 * fixed order and then builds the binding through the private constructor. The root must be a
 * ConstraintLayout, since bind casts it. A missing child stops bind with an exception naming that
 * child's id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.InstallationStepsSection;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_module_programming_dialog}. */
public final class ViewModuleProgrammingDialogBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so getRoot can return the ConstraintLayout type without
   * further casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView ds4Image;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final ConstraintLayout installationStepsContainer;

  /**
   * Held as the project's own widget type; the lookup below assigns to this type, so a view of
   * another class under that id fails the assignment.
   */
  @NonNull
  public final InstallationStepsSection installationStepsSectionModuleProgramming;

  @NonNull
  public final AppCompatImageView link;

  @NonNull
  public final AppCompatImageView truckImage;

  private ViewModuleProgrammingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull AppCompatImageView ds4Image, @NonNull ConstraintLayout imagesContainer,
      @NonNull ConstraintLayout installationStepsContainer,
      @NonNull InstallationStepsSection installationStepsSectionModuleProgramming,
      @NonNull AppCompatImageView link, @NonNull AppCompatImageView truckImage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.ds4Image = ds4Image;
    this.imagesContainer = imagesContainer;
    this.installationStepsContainer = installationStepsContainer;
    this.installationStepsSectionModuleProgramming = installationStepsSectionModuleProgramming;
    this.link = link;
    this.truckImage = truckImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModuleProgrammingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because there is no parent to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleProgrammingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, and only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_module_programming_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleProgrammingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so whichever lookup fails leaves id pointing at the missing
    // view.
    missingId: {
      // Lookups run in this fixed order, and the first failure wins. If both dialog_title and link
      // were absent, the message would name dialog_title, because link is never reached.
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ds4_image;
      AppCompatImageView ds4Image = ViewBindings.findChildViewById(rootView, id);
      if (ds4Image == null) {
        break missingId;
      }

      id = R.id.images_container;
      ConstraintLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.installation_steps_container;
      ConstraintLayout installationStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (installationStepsContainer == null) {
        break missingId;
      }

      id = R.id.installation_steps_section_module_programming;
      InstallationStepsSection installationStepsSectionModuleProgramming = ViewBindings.findChildViewById(rootView, id);
      if (installationStepsSectionModuleProgramming == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.truck_image;
      AppCompatImageView truckImage = ViewBindings.findChildViewById(rootView, id);
      if (truckImage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewModuleProgrammingDialogBinding((ConstraintLayout) rootView, dialogMessage,
          dialogTitle, ds4Image, imagesContainer, installationStepsContainer,
          installationStepsSectionModuleProgramming, link, truckImage);
    }
    // Converts the failing id to its resource name for the message; the exception is thrown
    // instead of returning a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
