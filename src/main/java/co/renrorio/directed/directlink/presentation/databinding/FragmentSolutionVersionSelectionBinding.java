/*
 * Binds the views of the fragment_solution_version_selection layout: a RecyclerView, a tab bar, a
 * navigation bar, a content container and an included empty-list view. inflate makes the tree and
 * passes it to bind. bind looks the views up in a fixed order, wraps the included view in a
 * ViewEmptyListBinding, and calls the private constructor. A missing id ends the lookups at once
 * with a NullPointerException naming that id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentSolutionVersionSelectionBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top view must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView directedDigitalSystemRecyclerview;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * A nested ViewEmptyListBinding built from the included view, not the View itself.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentSolutionVersionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView directedDigitalSystemRecyclerview, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull LinearLayout viewContent,
      @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.directedDigitalSystemRecyclerview = directedDigitalSystemRecyclerview;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionVersionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only provides layout params. A true attachToParent then
   * calls parent.addView, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentSolutionVersionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solution_version_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionVersionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The RecyclerView is checked first here, so when both it and the tab bar are missing, the
    // RecyclerView's id is the one reported.
    missingId: {
      id = R.id.directed_digital_system_recyclerview;
      RecyclerView directedDigitalSystemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (directedDigitalSystemRecyclerview == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other lookups in this method.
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

      // Fetched as a plain View and null-checked before it is handed to the nested bind.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Exceptions from this nested bind are not caught here; they leave this method unchanged.
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      // Reached only once every lookup and the nested bind have succeeded.
      return new FragmentSolutionVersionSelectionBinding((LinearLayout) rootView,
          directedDigitalSystemRecyclerview, mainMenuTabBar, navigationBar, viewContent,
          binding_viewEmpty);
    }
    // Builds the message from the failing id's full resource name. A missing view_empty, for
    // example, gives a message ending in id/view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
