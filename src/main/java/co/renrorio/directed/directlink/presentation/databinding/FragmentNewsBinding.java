/*
 * Binds the news layout, which has a tab bar, a navigation bar, a RecyclerView, a content
 * container and an empty-list view under a LinearLayout root. inflate builds the tree and passes
 * the root to bind. bind finds the five children in order and throws, naming the first id it
 * cannot find. The empty-list view is not kept as a raw View but wrapped in its own
 * ViewEmptyListBinding, so the views inside it are resolved in the same call.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * A nested binding built from the view found under view_empty, not a plain View; its own fields
   * are reached through it.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull RecyclerView newsRecyclerView,
      @NonNull LinearLayout viewContent, @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.newsRecyclerView = newsRecyclerView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind works on the root alone; attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // The navigation bar id comes from a different R class than the others, so its value must
      // match the id given in the layout.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.news_recycler_view;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View because only the nested binding below needs to know what it
      // contains.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind can throw on its own for a view missing inside the empty-list layout, even
      // after all five outer lookups have passed.
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new FragmentNewsBinding((LinearLayout) rootView, mainMenuTabBar, navigationBar,
          newsRecyclerView, viewContent, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
