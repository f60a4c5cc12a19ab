/*
 * Inflates or wraps the pairing-success layout and gives typed access to its twelve named child
 * views beside the root. Both inflate overloads pass the new root to bind. bind looks each view up
 * by id in a fixed order and builds the object only when every lookup finds its view. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance always holds the views found at bind time.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPairingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final ImageView ds4Image;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final InstallationStepsSection installationStepsSectionPairing;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ConstraintLayout stepsContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView tonneauImage;

  /**
   * Private: instances come only from bind, which calls this only after every lookup has returned
   * non-null.
   */
  private ActivityPairingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowImage,
      @NonNull ImageView checkmarkImage, @NonNull ImageView ds4Image, @NonNull Button finishButton,
      @NonNull ImageView imageViewLogoTop, @NonNull ConstraintLayout imagesContainer,
      @NonNull InstallationStepsSection installationStepsSectionPairing,
      @NonNull MaterialToolbar navigationTopBar, @NonNull ConstraintLayout stepsContainer,
      @NonNull TextView textView5, @NonNull ImageView tonneauImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowImage = arrowImage;
    this.checkmarkImage = checkmarkImage;
    this.ds4Image = ds4Image;
    this.finishButton = finishButton;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imagesContainer = imagesContainer;
    this.installationStepsSectionPairing = installationStepsSectionPairing;
    this.navigationTopBar = navigationTopBar;
    this.stepsContainer = stepsContainer;
    this.textView5 = textView5;
    this.tonneauImage = tonneauImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the plain View type that ViewBinding declares to ConstraintLayout, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPairingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller must put getRoot into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds to parent by hand afterward. LayoutInflater returns the
    // parent when asked to attach, so this keeps root as the layout's own top view, which bind's
    // cast needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pairing_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below, with id still
    // holding the id just searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id never satisfies a lookup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.checkmark_image;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.ds4_image;
      ImageView ds4Image = ViewBindings.findChildViewById(rootView, id);
      if (ds4Image == null) {
        break missingId;
      }

      // This id and the next come from com.norlera.android.directlink.retrax.R, not this
      // package's R, so the layout must carry those ids.
      id = com.norlera.android.directlink.retrax.R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageViewLogoTop;
      ImageView imageViewLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      id = R.id.images_container;
      ConstraintLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.installation_steps_section_pairing;
      InstallationStepsSection installationStepsSectionPairing = ViewBindings.findChildViewById(rootView, id);
      if (installationStepsSectionPairing == null) {
        break missingId;
      }

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.steps_container;
      ConstraintLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tonneau_image;
      ImageView tonneauImage = ViewBindings.findChildViewById(rootView, id);
      if (tonneauImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new ActivityPairingSuccessBinding((ConstraintLayout) rootView, appBarLayout,
          arrowImage, checkmarkImage, ds4Image, finishButton, imageViewLogoTop, imagesContainer,
          installationStepsSectionPairing, navigationTopBar, stepsContainer, textView5, tonneauImage);
    }
    // getResourceName yields the full package:type/entry name. For example, if arrow_image is
    // absent, the message ends with a name whose entry part is arrow_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
