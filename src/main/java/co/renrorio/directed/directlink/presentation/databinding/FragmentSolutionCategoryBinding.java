/*
 * Binds the views of the fragment_solution_category layout: a tab bar, a navigation bar, a
 * RecyclerView for the categories, a content container and an included empty-list view. inflate
 * produces the tree and calls bind. bind finds each id in a fixed order, wraps the empty-list view
 * in its own ViewEmptyListBinding, and passes everything to the private constructor. If any id is
 * absent, bind throws a NullPointerException carrying the resource name of the first one missing.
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

public final class FragmentSolutionCategoryBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so this layout's top view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView solutionCategoriesRecyclerView;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Holds a ViewEmptyListBinding built from the included view, not the included view itself.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentSolutionCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull RecyclerView solutionCategoriesRecyclerView, @NonNull LinearLayout viewContent,
      @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.solutionCategoriesRecyclerView = solutionCategoriesRecyclerView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent is used only for layout params. attachToParent true calls
   * parent.addView afterwards, so it needs a non-null parent.
   */
  @NonNull
  public static FragmentSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solution_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching. Breaking out on a null result leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id is read from a different R class than the other ids in this method.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.solution_categories_recycler_view;
      RecyclerView solutionCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (solutionCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The included view is fetched as a plain View so the null check can run before it is given
      // to ViewEmptyListBinding.bind.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from this nested bind is not caught
      // here and reaches the caller of this bind.
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      // Reached once all five lookups and the nested bind have succeeded.
      return new FragmentSolutionCategoryBinding((LinearLayout) rootView, mainMenuTabBar,
          navigationBar, solutionCategoriesRecyclerView, viewContent, binding_viewEmpty);
    }
    // Turns the failing id into its package:id/name form for the message. A missing view_content,
    // for instance, ends with id/view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
