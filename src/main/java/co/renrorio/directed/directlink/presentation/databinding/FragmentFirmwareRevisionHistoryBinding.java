/*
 * Gives typed access to the fragment_firmware_revision_history layout, whose root is a
 * LinearLayout. The inflate methods pass the inflated root to bind, which looks up the tab bar,
 * navigation bar, RecyclerView, content LinearLayout and included empty view in that order. The
 * first one not found stops the search and is reported by resource name in a NullPointerException;
 * otherwise the private constructor stores all five.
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

public final class FragmentFirmwareRevisionHistoryBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, narrowed to LinearLayout by a cast that throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView searchSolutionRevisionHistoryRecyclerView;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Binding of the included empty-list layout, created from the view under the view_empty id.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentFirmwareRevisionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull RecyclerView searchSolutionRevisionHistoryRecyclerView,
      @NonNull LinearLayout viewContent, @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.searchSolutionRevisionHistoryRecyclerView = searchSolutionRevisionHistoryRecyclerView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareRevisionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareRevisionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root even when a parent is given. The
    // optional attach happens through addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_firmware_revision_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareRevisionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Ids are assigned before each lookup, so the shared variable always names the view being
    // searched when a break leaves this block.
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // The navigation bar id is taken from another package's R class rather than this module's.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.search_solution_revision_history_recycler_view;
      RecyclerView searchSolutionRevisionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchSolutionRevisionHistoryRecyclerView == null) {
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
      // This is built only after every lookup has succeeded, because view_empty is searched last,
      // so a failure never leaves a half-made empty-view binding.
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      return new FragmentFirmwareRevisionHistoryBinding((LinearLayout) rootView, mainMenuTabBar,
          navigationBar, searchSolutionRevisionHistoryRecyclerView, viewContent,
          binding_viewEmpty);
    }
    // The id of the first missing view becomes its full resource name, so the error identifies the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
