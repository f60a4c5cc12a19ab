/*
 * Binds the views of the fragment_solution_result layout to final fields: tab bar, navigation bar,
 * the result RecyclerView, a content container and an included empty-list view. inflate creates
 * the tree and calls bind. bind checks each id in order, builds a nested ViewEmptyListBinding for
 * the empty-list view, and then calls the private constructor. The first id that cannot be found
 * stops the process, and its resource name goes into a NullPointerException.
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

public final class FragmentSolutionResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout because bind casts the root view to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView solutionResultRecyclerView;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Holds a nested ViewEmptyListBinding made from the included empty-list view rather than a bare
   * View.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentSolutionResultBinding(@NonNull LinearLayout rootView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull RecyclerView solutionResultRecyclerView, @NonNull LinearLayout viewContent,
      @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.solutionResultRecyclerView = solutionResultRecyclerView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attach set to false, so it only shapes the layout params. With
   * attachToParent true the view is then added by addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentSolutionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solution_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null jumps past the return at the end of this block to the error code
    // below, and id still holds that lookup's resource.
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // The only id here taken from a different R class.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.solution_result_recycler_view;
      RecyclerView solutionResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (solutionResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Looked up as a View so absence is caught before ViewEmptyListBinding.bind receives it.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Anything this nested bind throws is not caught here and propagates out of this method.
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      return new FragmentSolutionResultBinding((LinearLayout) rootView, mainMenuTabBar,
          navigationBar, solutionResultRecyclerView, viewContent, binding_viewEmpty);
    }
    // If, for example, solution_result_recycler_view is absent, the message ends with
    // id/solution_result_recycler_view after the package prefix added by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
