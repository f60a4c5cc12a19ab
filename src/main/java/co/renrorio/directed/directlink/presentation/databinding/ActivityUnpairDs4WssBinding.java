/*
 * Binds the activity_unpair_ds4_wss layout, a ConstraintLayout root with two Buttons, a Guideline
 * and a NavigationBar, to final fields. Both inflate overloads end in bind, which looks up the
 * four children in order. It returns a binding only when every one is present and otherwise throws
 * naming the first one missing.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public final class ActivityUnpairDs4WssBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPingDs4;

  @NonNull
  public final Button btnUnpairDs4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NavigationBar navigationBar;

  private ActivityUnpairDs4WssBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPingDs4, @NonNull Button btnUnpairDs4, @NonNull Guideline guideline,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.btnPingDs4 = btnPingDs4;
    this.btnUnpairDs4 = btnUnpairDs4;
    this.guideline = guideline;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnpairDs4WssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnpairDs4WssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root that bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_unpair_ds4_wss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnpairDs4WssBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Three of the four ids here come from another package's R class. Only the guideline id uses
      // this package's R.
      id = com.norlera.android.directlink.retrax.R.id.btn_ping_ds4;
      Button btnPingDs4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPingDs4 == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.btn_unpair_ds4;
      Button btnUnpairDs4 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpairDs4 == null) {
        break missingId;
      }

      // A Guideline is itself a view, so it is found by id like the buttons, and the binding fails
      // if it is missing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Each argument has passed its null check above.
      return new ActivityUnpairDs4WssBinding((ConstraintLayout) rootView, btnPingDs4, btnUnpairDs4,
          guideline, navigationBar);
    }
    // id still holds the lookup that failed, for example the navigation_bar id if only the
    // NavigationBar is missing. getResourceName turns it into the readable form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
