/*
 * Holds direct references to the views of one layout: a NavigationBar and a Button under a
 * ConstraintLayout root. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and stores it in a final field, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

/**
 * A view binding for the {@link R.layout#fragment_wss_unpair_ds4} layout.
 */
@SuppressWarnings("ALL")
public final class FragmentWssUnpairDs4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final Button wssUnpairDs4;

  private FragmentWssUnpairDs4Binding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBar navigationBar, @NonNull Button wssUnpairDs4) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.wssUnpairDs4 = wssUnpairDs4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWssUnpairDs4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWssUnpairDs4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters during inflation, and attaching
    // happens separately below; when attachToParent is true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_wss_unpair_ds4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWssUnpairDs4Binding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw below
    // with id still set to the view that was missing. For example, a missing button leaves id at
    // wss_unpair_ds4.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.wss_unpair_ds4;
      Button wssUnpairDs4 = ViewBindings.findChildViewById(rootView, id);
      if (wssUnpairDs4 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new FragmentWssUnpairDs4Binding((ConstraintLayout) rootView, navigationBar,
          wssUnpairDs4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
