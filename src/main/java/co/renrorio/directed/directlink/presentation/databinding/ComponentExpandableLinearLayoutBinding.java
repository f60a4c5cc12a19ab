/*
 * Binds the component_expandable_linear_layout views into an existing parent. Unlike the other
 * bindings there is no standalone inflate, because inflating attaches the layout's views straight
 * to parent and the binding then treats parent as its root. bind looks up the arrow, container,
 * main container, title layout and title text in that order and throws, naming the first id it
 * cannot find. The root is kept as a plain View and never cast, so any view type can serve as the
 * root.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import java.util.Objects;

public final class ComponentExpandableLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  private ComponentExpandableLinearLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout mainContainer, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.containerLayout = containerLayout;
    this.mainContainer = mainContainer;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentExpandableLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attachToRoot argument, the inflater adds the inflated views to
    // parent itself.
    inflater.inflate(R.layout.component_expandable_linear_layout, parent);
    // parent, not the inflated view, is bound, so getRoot later returns the caller's own ViewGroup
    // and the lookups search everything parent holds.
    return bind(parent);
  }

  @NonNull
  public static ComponentExpandableLinearLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // This id, mainContainer and titleTextView are read from
      // com.norlera.android.directlink.retrax.R, not from this package's R. Switching the import
      // changes which constant is searched for.
      id = com.norlera.android.directlink.retrax.R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed uncast, which is why getRoot returns a View rather than a layout type.
      return new ComponentExpandableLinearLayoutBinding(rootView, arrowImageView, containerLayout,
          mainContainer, titleLayout, titleTextView);
    }
    // When several views are absent the message names the first one in the lookup order, starting
    // with arrowImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
