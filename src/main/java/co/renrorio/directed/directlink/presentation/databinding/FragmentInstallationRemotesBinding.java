/*
 * Inflates the fragment_installation_remotes layout and binds its root ConstraintLayout plus five
 * children: a RecyclerView, a TabBar, a NavigationBar and two LinearLayouts. inflate creates the
 * view tree and hands the root to bind; bind resolves each child by id and builds the binding
 * through the private constructor. A lookup that fails throws, so a returned binding has every
 * field non-null.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationRemotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView installationRemotesList;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * This container and viewContent are both exposed unconditionally; toggling between them is the
   * caller's job.
   */
  @NonNull
  public final LinearLayout viewEmpty;

  private FragmentInstallationRemotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView installationRemotesList, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.installationRemotesList = installationRemotesList;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentInstallationRemotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on parent
   * otherwise.
   */
  @NonNull
  public static FragmentInstallationRemotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when parent is given,
    // which is what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_installation_remotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationRemotesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so when a view is missing the break leaves
    // exactly that id for the message. For example, a missing view_content means the list, tab bar
    // and navigation bar were found and view_content is named.
    missingId: {
      id = R.id.installation_remotes_list;
      RecyclerView installationRemotesList = ViewBindings.findChildViewById(rootView, id);
      if (installationRemotesList == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Unlike the ids around it, this one is read from another package's R class, so the layout
      // must use that id for its navigation bar.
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
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentInstallationRemotesBinding((ConstraintLayout) rootView,
          installationRemotesList, mainMenuTabBar, navigationBar, viewContent, viewEmpty);
    }
    // The full resource name, such as one ending in id/view_empty, makes the failure message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
