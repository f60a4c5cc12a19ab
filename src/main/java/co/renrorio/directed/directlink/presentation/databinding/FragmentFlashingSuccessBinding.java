/*
 * Inflates or wraps the fragment_flashing_success layout and keeps typed references to its
 * children under a ConstraintLayout root: a continue button, two images, two text views, a steps
 * container and an InstallationStepsSection. inflate creates the view tree and hands it to bind.
 * bind looks up every child by id in a fixed order and builds the object only when each one is
 * present; otherwise it throws, naming the first absent id. The references are final and set once
 * in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.InstallationStepsSection;

/**
 * Instances exist only through bind, so every public field is non-null once an instance is
 * returned.
 */
public final class FragmentFlashingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final InstallationStepsSection installationStepsSection;

  @NonNull
  public final ConstraintLayout stepsContainer;

  @NonNull
  public final TextView successfullyConfigured;

  private FragmentFlashingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull TextView infoMessage,
      @NonNull InstallationStepsSection installationStepsSection,
      @NonNull ConstraintLayout stepsContainer, @NonNull TextView successfullyConfigured) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.infoMessage = infoMessage;
    this.installationStepsSection = installationStepsSection;
    this.stepsContainer = stepsContainer;
    this.successfullyConfigured = successfullyConfigured;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, leaving the caller to
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done on the next lines so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_flashing_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSuccessBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, reported below.
    int id;
    // The checks run in declared order, so when several children are absent only the first is
    // reported. If continue_button is found but imageView14 is not, id still holds
    // R.id.imageView14 at the break and the message names that resource.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.info_message;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.installation_steps_section;
      InstallationStepsSection installationStepsSection = ViewBindings.findChildViewById(rootView, id);
      if (installationStepsSection == null) {
        break missingId;
      }

      id = R.id.steps_container;
      ConstraintLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.successfully_configured;
      TextView successfullyConfigured = ViewBindings.findChildViewById(rootView, id);
      if (successfullyConfigured == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentFlashingSuccessBinding((ConstraintLayout) rootView, continueButton,
          imageView14, imageView15, infoMessage, installationStepsSection, stepsContainer,
          successfullyConfigured);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
