/*
 * Binds the activity_test_progress_fragment layout, a LinearLayout root holding a container
 * LinearLayout and six Buttons, to final fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each child in field order and returns a binding only when all seven are
 * found. If any is missing, it throws with that child's resource name, and no partly filled
 * binding ever exists.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ActivityTestProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The NullableProblems suppression only quiets an IDE inspection on this field. bind still
   * guarantees the field is non-null.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final LinearLayout containerLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final Button progressReceivingButton;

  @NonNull
  public final Button progressSendingButton;

  @NonNull
  public final Button successButton;

  @NonNull
  public final Button warningButton;

  private ActivityTestProgressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull Button downloadButton,
      @NonNull Button errorButton, @NonNull Button progressReceivingButton,
      @NonNull Button progressSendingButton, @NonNull Button successButton,
      @NonNull Button warningButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.downloadButton = downloadButton;
    this.errorButton = errorButton;
    this.progressReceivingButton = progressReceivingButton;
    this.progressSendingButton = progressSendingButton;
    this.successButton = successButton;
    this.warningButton = warningButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root rather than
    // parent, so bind gets the view it expects. The explicit addView then attaches it when asked,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestProgressFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only this first id is taken from another package's R class. The six button ids below use
      // this package's R.
      id = com.norlera.android.directlink.retrax.R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Each step assigns id before its lookup. For example, if containerLayout and downloadButton
      // are found but errorButton is not, id is still R.id.errorButton when the block is left, and
      // the three later buttons are never looked up.
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.progressReceivingButton;
      Button progressReceivingButton = ViewBindings.findChildViewById(rootView, id);
      if (progressReceivingButton == null) {
        break missingId;
      }

      id = R.id.progressSendingButton;
      Button progressSendingButton = ViewBindings.findChildViewById(rootView, id);
      if (progressSendingButton == null) {
        break missingId;
      }

      id = R.id.successButton;
      Button successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.warningButton;
      Button warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityTestProgressFragmentBinding((LinearLayout) rootView, containerLayout,
          downloadButton, errorButton, progressReceivingButton, progressSendingButton,
          successButton, warningButton);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form,
    // which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
