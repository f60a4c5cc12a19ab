/*
 * Gives typed access to the views of the fragment_generate_key2go layout under a LinearLayout
 * root. These are a queue position label and value, a skip button, a tab bar and a navigation bar.
 * For three stages (sending request, generating key, writing key) there is a progress bar paired
 * with a status image, plus a horizontal progress bar for the generating stage. inflate produces
 * the tree and calls bind, which resolves twelve child ids one after another and builds the
 * instance only when all resolve. A failed lookup ends the search at once, and the thrown
 * exception carries that view's resource name.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

/**
 * Every public field is final and non-null, since the only constructor is private and called by
 * bind after all lookups succeed.
 */
public final class FragmentGenerateKey2goBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar generateKey2goGeneratingKeyHorizontalProgress;

  @NonNull
  public final ProgressBar generateKey2goGeneratingKeyProgress;

  @NonNull
  public final ImageView generateKey2goGeneratingKeyStatus;

  @NonNull
  public final TextView generateKey2goQueuePosition;

  @NonNull
  public final TextView generateKey2goQueuePositionLabel;

  @NonNull
  public final ProgressBar generateKey2goSendingRequestProgress;

  @NonNull
  public final ImageView generateKey2goSendingRequestStatus;

  @NonNull
  public final Button generateKey2goSkipButton;

  @NonNull
  public final ProgressBar generateKey2goWritingKeyProgress;

  @NonNull
  public final ImageView generateKey2goWritingKeyStatus;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Parameter order matches the field order and the argument order in bind. Swapping two
   * same-typed arguments there, such as two ProgressBar values, would compile but wire the wrong
   * views.
   */
  private FragmentGenerateKey2goBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar generateKey2goGeneratingKeyHorizontalProgress,
      @NonNull ProgressBar generateKey2goGeneratingKeyProgress,
      @NonNull ImageView generateKey2goGeneratingKeyStatus,
      @NonNull TextView generateKey2goQueuePosition,
      @NonNull TextView generateKey2goQueuePositionLabel,
      @NonNull ProgressBar generateKey2goSendingRequestProgress,
      @NonNull ImageView generateKey2goSendingRequestStatus,
      @NonNull Button generateKey2goSkipButton,
      @NonNull ProgressBar generateKey2goWritingKeyProgress,
      @NonNull ImageView generateKey2goWritingKeyStatus, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.generateKey2goGeneratingKeyHorizontalProgress = generateKey2goGeneratingKeyHorizontalProgress;
    this.generateKey2goGeneratingKeyProgress = generateKey2goGeneratingKeyProgress;
    this.generateKey2goGeneratingKeyStatus = generateKey2goGeneratingKeyStatus;
    this.generateKey2goQueuePosition = generateKey2goQueuePosition;
    this.generateKey2goQueuePositionLabel = generateKey2goQueuePositionLabel;
    this.generateKey2goSendingRequestProgress = generateKey2goSendingRequestProgress;
    this.generateKey2goSendingRequestStatus = generateKey2goSendingRequestStatus;
    this.generateKey2goSkipButton = generateKey2goSkipButton;
    this.generateKey2goWritingKeyProgress = generateKey2goWritingKeyProgress;
    this.generateKey2goWritingKeyStatus = generateKey2goWritingKeyStatus;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateKey2goBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateKey2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the new root
    // rather than parent. parent still supplies layout parameters, and addView below does the
    // attaching, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_generate_key2go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateKey2goBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, reported below.
    int id;
    // id is assigned before each lookup so that, after any break, it names the child that could
    // not be found. The statements after the block run only on that path, because full success
    // returns from inside it.
    missingId: {
      // The horizontal progress bar is checked first, so when it and later views are all absent
      // the report names generate_key2go_generating_key_horizontal_progress.
      id = R.id.generate_key2go_generating_key_horizontal_progress;
      ProgressBar generateKey2goGeneratingKeyHorizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goGeneratingKeyHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.generate_key2go_generating_key_progress;
      ProgressBar generateKey2goGeneratingKeyProgress = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goGeneratingKeyProgress == null) {
        break missingId;
      }

      id = R.id.generate_key2go_generating_key_status;
      ImageView generateKey2goGeneratingKeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goGeneratingKeyStatus == null) {
        break missingId;
      }

      id = R.id.generate_key2go_queue_position;
      TextView generateKey2goQueuePosition = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goQueuePosition == null) {
        break missingId;
      }

      id = R.id.generate_key2go_queue_position_label;
      TextView generateKey2goQueuePositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goQueuePositionLabel == null) {
        break missingId;
      }

      id = R.id.generate_key2go_sending_request_progress;
      ProgressBar generateKey2goSendingRequestProgress = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goSendingRequestProgress == null) {
        break missingId;
      }

      id = R.id.generate_key2go_sending_request_status;
      ImageView generateKey2goSendingRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goSendingRequestStatus == null) {
        break missingId;
      }

      id = R.id.generate_key2go_skip_button;
      Button generateKey2goSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goSkipButton == null) {
        break missingId;
      }

      id = R.id.generate_key2go_writing_key_progress;
      ProgressBar generateKey2goWritingKeyProgress = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goWritingKeyProgress == null) {
        break missingId;
      }

      id = R.id.generate_key2go_writing_key_status;
      ImageView generateKey2goWritingKeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (generateKey2goWritingKeyStatus == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id is read from another package's R class, not this module's, so it must match the id
      // the navigation bar carries in the inflated layout. Otherwise the lookup fails and bind
      // throws with that name.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the cast assumes the root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentGenerateKey2goBinding((LinearLayout) rootView,
          generateKey2goGeneratingKeyHorizontalProgress, generateKey2goGeneratingKeyProgress,
          generateKey2goGeneratingKeyStatus, generateKey2goQueuePosition,
          generateKey2goQueuePositionLabel, generateKey2goSendingRequestProgress,
          generateKey2goSendingRequestStatus, generateKey2goSkipButton,
          generateKey2goWritingKeyProgress, generateKey2goWritingKeyStatus, mainMenuTabBar,
          navigationBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as a
    // package-qualified id/generate_key2go_skip_button when the skip button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
