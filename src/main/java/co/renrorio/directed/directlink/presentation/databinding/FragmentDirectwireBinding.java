/*
 * Gives typed access to the views of the fragment_directwire layout. Both inflate methods build
 * the view tree and pass its root to bind, which finds each required child by id in a fixed order
 * and feeds them to the private constructor. A lookup that returns null ends the search and
 * becomes a NullPointerException naming the missing resource, so an instance exists only when all
 * seven children were found.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentDirectwireBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given root to FrameLayout, so a root of
   * any other type throws ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView directWireList;

  @NonNull
  public final TextView directWireListTitle;

  @NonNull
  public final ImageViewTouch imageLayout;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Wraps the included empty-list view in its own binding instead of holding the bare view.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentDirectwireBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView directWireList, @NonNull TextView directWireListTitle,
      @NonNull ImageViewTouch imageLayout, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull LinearLayout viewContent,
      @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.directWireList = directWireList;
    this.directWireListTitle = directWireListTitle;
    this.imageLayout = imageLayout;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectwireBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectwireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout parameters apply, but never attaches here. The
    // addView call below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_directwire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectwireBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before its lookup, so after a break, id holds the resource of the
    // first missing view; views after it are never searched.
    missingId: {
      id = R.id.direct_wire_list;
      RecyclerView directWireList = ViewBindings.findChildViewById(rootView, id);
      if (directWireList == null) {
        break missingId;
      }

      id = R.id.direct_wire_list_title;
      TextView directWireListTitle = ViewBindings.findChildViewById(rootView, id);
      if (directWireListTitle == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ImageViewTouch imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id belongs to the R class of another package, so the layout must tag the bar with
      // that package's navigation_bar id.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      return new FragmentDirectwireBinding((FrameLayout) rootView, directWireList,
          directWireListTitle, imageLayout, mainMenuTabBar, navigationBar, viewContent,
          binding_viewEmpty);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
