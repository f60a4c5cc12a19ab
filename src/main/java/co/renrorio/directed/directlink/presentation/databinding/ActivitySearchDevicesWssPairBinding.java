/*
 * Wraps the activity_search_devices_wss_pair layout so callers get each named child view as a
 * typed, non-null field instead of repeated lookups. Callers either let inflate build the view
 * tree or hand an existing root to bind, and both paths end in bind. bind looks up eleven child
 * ids in a fixed order and runs the private constructor only after all of them are found. If any
 * lookup fails, no binding is returned and a NullPointerException names the first missing id. The
 * object keeps no state beyond these final references.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySearchDevicesWssPairBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, and typed as ConstraintLayout
   * because bind casts the root to that class.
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
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final Button pairButtonWss;

  @NonNull
  public final ProgressBar scanProgress;

  @NonNull
  public final ProgressBar scanProgressBar;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes through bind, which has already found each argument before
   * construction.
   */
  private ActivitySearchDevicesWssPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView devicesRecyclerView,
      @NonNull ImageView imageViewLogoTop, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingMessageTextView, @NonNull ConstraintLayout messageLayout,
      @NonNull MaterialToolbar navigationTopBar, @NonNull Button pairButtonWss,
      @NonNull ProgressBar scanProgress, @NonNull ProgressBar scanProgressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.devicesRecyclerView = devicesRecyclerView;
    this.imageViewLogoTop = imageViewLogoTop;
    this.loadingLayout = loadingLayout;
    this.loadingMessageTextView = loadingMessageTextView;
    this.messageLayout = messageLayout;
    this.navigationTopBar = navigationTopBar;
    this.pairButtonWss = pairButtonWss;
    this.scanProgress = scanProgress;
    this.scanProgressBar = scanProgressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with no parent, the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivitySearchDevicesWssPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesWssPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent still supplies layout
    // params while bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_devices_wss_pair, parent, false);
    // Passing attachToParent as true with a null parent fails here, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesWssPairBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break out of this labeled block it names
    // the view that was not found, and no later ids are checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids come from two R classes, the module's own and com.norlera.android.directlink.retrax.R,
      // and the resource name in the error message shows which package a missing id belongs to.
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

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.pair_button_wss;
      Button pairButtonWss = ViewBindings.findChildViewById(rootView, id);
      if (pairButtonWss == null) {
        break missingId;
      }

      id = R.id.scanProgress;
      ProgressBar scanProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanProgress == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.scanProgressBar;
      ProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySearchDevicesWssPairBinding((ConstraintLayout) rootView, appBarLayout,
          devicesRecyclerView, imageViewLogoTop, loadingLayout, loadingMessageTextView,
          messageLayout, navigationTopBar, pairButtonWss, scanProgress, scanProgressBar, textView);
    }
    // Turns the numeric id into its full package, type and entry name for the message, for example
    // naming textView when textView alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
