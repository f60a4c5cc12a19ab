/*
 * Binds the fragment_wss_switch_select layout's four image views, navigation bar, two text views
 * and two plain views into final fields. The inflate overloads inflate the layout unattached,
 * optionally add the root to a parent and call bind. bind looks up the nine children in a fixed
 * order and throws a NullPointerException naming the first absent ID. Otherwise it builds the
 * binding around the root cast to ConstraintLayout.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public final class FragmentWssSwitchSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewChecked1;

  @NonNull
  public final ImageView imageViewChecked2;

  @NonNull
  public final ImageView imageViewClosed;

  @NonNull
  public final ImageView imageViewOpen;

  /**
   * Typed as the app's NavigationBar, so bind throws ClassCastException if that ID belongs to a
   * view of another class.
   */
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewid2;

  /**
   * view and view2 are typed as plain View, so any view class under those IDs binds, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so only bind constructs instances and every field has passed its null check.
   */
  private FragmentWssSwitchSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewChecked1, @NonNull ImageView imageViewChecked2,
      @NonNull ImageView imageViewClosed, @NonNull ImageView imageViewOpen,
      @NonNull NavigationBar navigationBar, @NonNull TextView textViewId,
      @NonNull TextView textViewid2, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.imageViewChecked1 = imageViewChecked1;
    this.imageViewChecked2 = imageViewChecked2;
    this.imageViewClosed = imageViewClosed;
    this.imageViewOpen = imageViewOpen;
    this.navigationBar = navigationBar;
    this.textViewId = textViewId;
    this.textViewid2 = textViewid2;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the root that bind cast, unchanged for the life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root's layout_ attributes are not applied against a
   * container.
   */
  @NonNull
  public static FragmentWssSwitchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentWssSwitchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own top view; inflating with attach true would
    // return parent, which bind would then search.
    View root = inflater.inflate(R.layout.fragment_wss_switch_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentWssSwitchSelectBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw after this block, so id at that point names the first
    // missing view.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.imageViewChecked1;
      ImageView imageViewChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChecked1 == null) {
        break missingId;
      }

      // imageViewChecked2 resolves through this package's R while imageViewChecked1 uses the
      // second R class; both must match IDs in the inflated layout.
      id = R.id.imageViewChecked2;
      ImageView imageViewChecked2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChecked2 == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageViewClosed;
      ImageView imageViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClosed == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageViewOpen;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textViewid2;
      TextView textViewid2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewid2 == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only when the ID is absent, never on
      // the view's class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All nine lookups passed; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new FragmentWssSwitchSelectBinding((ConstraintLayout) rootView, imageViewChecked1,
          imageViewChecked2, imageViewClosed, imageViewOpen, navigationBar, textViewId, textViewid2,
          view, view2);
    }
    // Reached only through break; with view2 missing, for example, the message ends in
    // ":id/view2". An ID unknown to these resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
