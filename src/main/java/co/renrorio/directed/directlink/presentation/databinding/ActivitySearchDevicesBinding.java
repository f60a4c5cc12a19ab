/*
 * Inflates or wraps the device-search layout and exposes its app bar, toolbar, device list,
 * swipe-refresh container, loading and message areas, and troubleshooting section as typed final
 * fields. Both inflate overloads funnel into bind. bind looks up twelve child views in a fixed
 * order, drawing ids from this package's R and the retrax R, and builds the object only when every
 * lookup succeeds. The first missing view stops bind with a NullPointerException whose message
 * holds that id's full resource name. getRoot returns the root ConstraintLayout the views were
 * found under.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySearchDevicesBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to ConstraintLayout only after all twelve
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageNoDevices;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final TextView selectDeviceFromList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final Button troubleshootingButton;

  @NonNull
  public final ConstraintLayout troubleshootingSection;

  /**
   * Private: only bind calls this, and only with non-null views, so every public field is
   * non-null.
   */
  private ActivitySearchDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView devicesRecyclerView,
      @NonNull ImageView imageViewLogoTop, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingMessageTextView, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageNoDevices, @NonNull MaterialToolbar navigationTopBar,
      @NonNull TextView selectDeviceFromList, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull Button troubleshootingButton, @NonNull ConstraintLayout troubleshootingSection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.devicesRecyclerView = devicesRecyclerView;
    this.imageViewLogoTop = imageViewLogoTop;
    this.loadingLayout = loadingLayout;
    this.loadingMessageTextView = loadingMessageTextView;
    this.messageLayout = messageLayout;
    this.messageNoDevices = messageNoDevices;
    this.navigationTopBar = navigationTopBar;
    this.selectDeviceFromList = selectDeviceFromList;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.troubleshootingButton = troubleshootingButton;
    this.troubleshootingSection = troubleshootingSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on each call, since the field is final.
    return rootView;
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand so that root is the layout's own top view rather than
    // parent. bind needs that view for the cast. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any break leaves this block before the return, and control falls to the throw below with id
    // set to the view just searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a child id
      // placed on the root tag is not found.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Seven lookups here use ids from com.norlera.android.directlink.retrax.R, and five use
      // this package's R. The layout must use the matching package's id for each, or the lookup
      // returns null and bind throws.
      id = com.norlera.android.directlink.retrax.R.id.devicesRecyclerView;
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.imageViewLogoTop;
      ImageView imageViewLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // messageNoDevices, navigation_top_bar and select_device_from_list switch back to this
      // package's R.
      id = R.id.messageNoDevices;
      TextView messageNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (messageNoDevices == null) {
        break missingId;
      }

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.select_device_from_list;
      TextView selectDeviceFromList = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceFromList == null) {
        break missingId;
      }

      // swipeToRefreshLayout and troubleshooting_button return to the retrax R.
      id = com.norlera.android.directlink.retrax.R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.troubleshooting_button;
      Button troubleshootingButton = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingButton == null) {
        break missingId;
      }

      // troubleshooting_section comes from this package's R while troubleshooting_button above
      // comes from the retrax R. Each must resolve in the layout under its own class.
      id = R.id.troubleshooting_section;
      ConstraintLayout troubleshootingSection = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingSection == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new ActivitySearchDevicesBinding((ConstraintLayout) rootView, appBarLayout,
          devicesRecyclerView, imageViewLogoTop, loadingLayout, loadingMessageTextView, messageLayout,
          messageNoDevices, navigationTopBar, selectDeviceFromList, swipeToRefreshLayout,
          troubleshootingButton, troubleshootingSection);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing
    // messageNoDevices yields a message whose entry part is messageNoDevices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
