/*
 * Gives typed access to the views of the Bluetooth pairing screen: an app bar, a toolbar, back,
 * next and done controls, a button area and a ViewPager2 for the steps. inflate builds the
 * activity_bluetooth_pairing layout and passes its root to bind. bind looks up each child by id
 * and returns one object, or throws naming the first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBluetoothPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * A ConstraintLayout found by id inside the root, separate from both the root and
   * fragmentContainer.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button doneButton;

  /**
   * The same object as the root, not a separate child view; see bind.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ViewPager2 stepsPager;

  private ActivityBluetoothPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button doneButton,
      @NonNull ConstraintLayout fragmentContainer, @NonNull MaterialToolbar navigationTopBar,
      @NonNull ImageView nextButton, @NonNull ViewPager2 stepsPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.doneButton = doneButton;
    this.fragmentContainer = fragmentContainer;
    this.navigationTopBar = navigationTopBar;
    this.nextButton = nextButton;
    this.stepsPager = stepsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; attaching is done with addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothPairingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Each step records its id before searching, so breaking out leaves id pointing at the missing
    // view for the message below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // No lookup and no null check here: fragmentContainer is the root itself cast to
      // ConstraintLayout, so it and getRoot return the same object. Whatever is placed in
      // fragmentContainer therefore goes straight into the root.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.stepsPager;
      ViewPager2 stepsPager = ViewBindings.findChildViewById(rootView, id);
      if (stepsPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityBluetoothPairingBinding((ConstraintLayout) rootView, appBarLayout,
          backButton, buttonLayout, doneButton, fragmentContainer, navigationTopBar, nextButton,
          stepsPager);
    }
    // If stepsPager is missing, id holds its value and the exception text ends with a resource
    // name such as package:id/stepsPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
