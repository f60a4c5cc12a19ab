/*
 * Holds typed references to the 26 child views of R.layout.fragment_bluetooth_operation_status,
 * under a FrameLayout root. The class only finds and stores the views; setting text, images or
 * visibility is left to callers. inflate builds the layout and hands it to bind. bind resolves
 * every id in field order and either builds the binding through the private constructor or throws,
 * naming the first view it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.circularProgress.CircularProgress;

public final class FragmentBluetoothOperationStatusBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element has to be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's own CircularProgress type, so the view under this id must be that widget
   * or a subclass, or bind fails when it assigns the lookup.
   */
  @NonNull
  public final CircularProgress circularProgress;

  @NonNull
  public final Button closeErrorMessageLayoutButton;

  /**
   * The image fields in this class are typed AppCompatImageView, so each view found under their
   * ids must be one; a view of another type fails when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView dataTransferArrowImageView;

  @NonNull
  public final LinearLayout dataTransferImagesLayout;

  @NonNull
  public final AppCompatImageView dataTransferLeftImageView;

  @NonNull
  public final AppCompatImageView dataTransferRightImageView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView errorLogTextView;

  @NonNull
  public final ConstraintLayout errorMessageLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final TextView loadingModalTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final TextView progressAlertMessageTextView;

  @NonNull
  public final TextView progressAlertWarningMessageTextView;

  @NonNull
  public final LinearLayout progressMessageLayout;

  @NonNull
  public final Button sendReportButton;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final LinearLayout statusMessageLayout;

  @NonNull
  public final TextView statusMessageSecondLineTextview;

  @NonNull
  public final TextView statusMessageTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final AppCompatImageView tryAgainImageView;

  @NonNull
  public final LinearLayout tryAgainLayout;

  /**
   * Takes the root plus one argument per field, in field-declaration order. When a view is added
   * or removed, the field list, this signature, the assignments below and bind's constructor call
   * all have to change together.
   */
  private FragmentBluetoothOperationStatusBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgress circularProgress,
      @NonNull Button closeErrorMessageLayoutButton,
      @NonNull AppCompatImageView dataTransferArrowImageView,
      @NonNull LinearLayout dataTransferImagesLayout,
      @NonNull AppCompatImageView dataTransferLeftImageView,
      @NonNull AppCompatImageView dataTransferRightImageView, @NonNull TextView doneButton,
      @NonNull TextView errorLogTextView, @NonNull ConstraintLayout errorMessageLayout,
      @NonNull TextView errorMessageTextView, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingMessageTextView, @NonNull TextView loadingModalTextView,
      @NonNull TextView percentageTextView, @NonNull TextView progressAlertMessageTextView,
      @NonNull TextView progressAlertWarningMessageTextView,
      @NonNull LinearLayout progressMessageLayout,
      @NonNull Button sendReportButton,
      @NonNull AppCompatImageView statusImageView, @NonNull ConstraintLayout statusLayout,
      @NonNull LinearLayout statusMessageLayout, @NonNull TextView statusMessageSecondLineTextview,
      @NonNull TextView statusMessageTextView, @NonNull TextView titleTextView,
      @NonNull AppCompatImageView tryAgainImageView, @NonNull LinearLayout tryAgainLayout) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.closeErrorMessageLayoutButton = closeErrorMessageLayoutButton;
    this.dataTransferArrowImageView = dataTransferArrowImageView;
    this.dataTransferImagesLayout = dataTransferImagesLayout;
    this.dataTransferLeftImageView = dataTransferLeftImageView;
    this.dataTransferRightImageView = dataTransferRightImageView;
    this.doneButton = doneButton;
    this.errorLogTextView = errorLogTextView;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.loadingLayout = loadingLayout;
    this.loadingMessageTextView = loadingMessageTextView;
    this.loadingModalTextView = loadingModalTextView;
    this.percentageTextView = percentageTextView;
    this.progressAlertMessageTextView = progressAlertMessageTextView;
    this.progressAlertWarningMessageTextView = progressAlertWarningMessageTextView;
    this.progressMessageLayout = progressMessageLayout;
    this.sendReportButton = sendReportButton;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusMessageLayout = statusMessageLayout;
    this.statusMessageSecondLineTextview = statusMessageSecondLineTextview;
    this.statusMessageTextView = statusMessageTextView;
    this.titleTextView = titleTextView;
    this.tryAgainImageView = tryAgainImageView;
    this.tryAgainLayout = tryAgainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * parent-based layout params.
   */
  @NonNull
  public static FragmentBluetoothOperationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root separately, so bind sees the same root
   * either way. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentBluetoothOperationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bluetooth_operation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the 26 ids is required; none is optional, so a layout variant that lacks even one
   * of them cannot be bound by this method.
   */
  @NonNull
  public static FragmentBluetoothOperationStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block with id left at the id that failed. Only
    // when all 26 lookups succeed does the return inside the block run, so execution reaching the
    // code after the block always means a view is missing.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.circularProgress;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of the wrong type under this id throws ClassCastException here, not the
      // missing-view exception.
      CircularProgress circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.closeErrorMessageLayoutButton;
      Button closeErrorMessageLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (closeErrorMessageLayoutButton == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.dataTransferArrowImageView;
      AppCompatImageView dataTransferArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataTransferArrowImageView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.dataTransferImagesLayout;
      LinearLayout dataTransferImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataTransferImagesLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.dataTransferLeftImageView;
      AppCompatImageView dataTransferLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataTransferLeftImageView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.dataTransferRightImageView;
      AppCompatImageView dataTransferRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataTransferRightImageView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // errorLogTextView and the two progress alert text views below take their ids from this
      // package's R class, while the other ids use a different R class. Either way, the view has
      // to be found under rootView.
      id = R.id.errorLogTextView;
      TextView errorLogTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorLogTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.errorMessageLayout;
      ConstraintLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingModalTextView;
      TextView loadingModalTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingModalTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.percentageTextView;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.progressAlertMessageTextView;
      TextView progressAlertMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressAlertMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressAlertWarningMessageTextView;
      TextView progressAlertWarningMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressAlertWarningMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.progressMessageLayout;
      LinearLayout progressMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressMessageLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.sendReportButton;
      Button sendReportButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReportButton == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.statusImageView;
      AppCompatImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // Worked trace: if statusLayout and tryAgainLayout are both absent, the block breaks here
      // with id set to statusLayout's id, and the later lookups never run. Only statusLayout is
      // named in the message.
      id = com.norlera.android.directlink.retrax.R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.statusMessageLayout;
      LinearLayout statusMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.statusMessageSecondLineTextview;
      TextView statusMessageSecondLineTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageSecondLineTextview == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.statusMessageTextView;
      TextView statusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.tryAgainImageView;
      AppCompatImageView tryAgainImageView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainImageView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.tryAgainLayout;
      LinearLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have returned non-null. The FrameLayout cast is the last
      // check and throws ClassCastException if the root is another type.
      return new FragmentBluetoothOperationStatusBinding((FrameLayout) rootView, circularProgress,
          closeErrorMessageLayoutButton, dataTransferArrowImageView, dataTransferImagesLayout,
          dataTransferLeftImageView, dataTransferRightImageView, doneButton, errorLogTextView,
          errorMessageLayout, errorMessageTextView, loadingLayout, loadingMessageTextView,
          loadingModalTextView, percentageTextView, progressAlertMessageTextView,
          progressAlertWarningMessageTextView, progressMessageLayout, sendReportButton, statusImageView,
          statusLayout, statusMessageLayout, statusMessageSecondLineTextview, statusMessageTextView,
          titleTextView, tryAgainImageView, tryAgainLayout);
    }
    // id holds the last value assigned before the break, which is the first missing view.
    // getResourceName turns it into a package:id/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
