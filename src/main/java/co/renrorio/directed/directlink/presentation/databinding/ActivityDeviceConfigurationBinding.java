/*
 * Gives typed access to the views of the device configuration screen: a FrameLayout container, two
 * loading layouts with title, message and cancel texts, and a NavigationBar, under a
 * ConstraintLayout root. inflate builds the activity_device_configuration layout from this
 * package's R and passes the root to bind. bind finds each child by id in a fixed order. It
 * returns one object holding them, or throws naming the first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public final class ActivityDeviceConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelLoadingTextView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * loadingLayout and loadingLayoutFirst are two separate ConstraintLayouts, each found by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout loadingLayoutFirst;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final TextView loadingTitleTextView;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Private, so the only way to get an instance is through bind, which passes an argument only
   * once its lookup has returned non-null.
   */
  private ActivityDeviceConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelLoadingTextView, @NonNull FrameLayout containerLayout,
      @NonNull ConstraintLayout loadingLayout, @NonNull ConstraintLayout loadingLayoutFirst,
      @NonNull TextView loadingMessageTextView, @NonNull TextView loadingTitleTextView,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.cancelLoadingTextView = cancelLoadingTextView;
    this.containerLayout = containerLayout;
    this.loadingLayout = loadingLayout;
    this.loadingLayoutFirst = loadingLayoutFirst;
    this.loadingMessageTextView = loadingMessageTextView;
    this.loadingTitleTextView = loadingTitleTextView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, which bind needs, instead of the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_device_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigurationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // A break from this block skips the return and uses whichever id was stored last as the
    // missing one.
    missingId: {
      // All seven view ids here come from another module's R class; only the layout id above uses
      // this package's R.
      id = com.norlera.android.directlink.retrax.R.id.cancelLoadingTextView;
      TextView cancelLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoadingTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayoutFirst;
      ConstraintLayout loadingLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutFirst == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingTitleTextView;
      TextView loadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleTextView == null) {
        break missingId;
      }

      // The NavigationBar type is checked only where the typed lookup result is assigned; a view
      // of another class under this id would fail there rather than return null.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDeviceConfigurationBinding((ConstraintLayout) rootView,
          cancelLoadingTextView, containerLayout, loadingLayout, loadingLayoutFirst,
          loadingMessageTextView, loadingTitleTextView, navigationBar);
    }
    // For example, a missing loadingTitleTextView yields "Missing required view with ID: "
    // followed by a name such as package:id/loadingTitleTextView; getResourceName supplies that
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
