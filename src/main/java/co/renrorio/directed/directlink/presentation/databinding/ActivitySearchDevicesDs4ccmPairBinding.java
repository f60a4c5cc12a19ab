/*
 * Inflates or wraps the layout for a search screen with a progress area and exposes its app bar,
 * logo image, loading message, toolbar, progress bar and progress container as typed fields. Both
 * inflate overloads end in bind. bind looks up six child views by id, mixing ids from this
 * package's R and the retrax R. It returns an instance only when all six are found and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySearchDevicesDs4ccmPairBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to ConstraintLayout after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Private: only bind calls this, after all six lookups returned non-null, so no field is ever
   * null.
   */
  private ActivitySearchDevicesDs4ccmPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewLogoTop,
      @NonNull TextView loadingMessageTextView, @NonNull MaterialToolbar navigationTopBar,
      @NonNull ProgressBar progressBar7, @NonNull ConstraintLayout progressLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewLogoTop = imageViewLogoTop;
    this.loadingMessageTextView = loadingMessageTextView;
    this.navigationTopBar = navigationTopBar;
    this.progressBar7 = progressBar7;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDevicesDs4ccmPairBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesDs4ccmPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to parent if asked, so root stays the layout's own top view,
    // which bind's cast needs. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_devices_ds4ccm_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesDs4ccmPairBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break from any check skips the return and reaches the throw with id holding the view just
    // searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById looks through rootView's children and their descendants but not rootView
      // itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // imageViewLogoTop, loadingMessageTextView and progressLayout use ids from
      // com.norlera.android.directlink.retrax.R, so the layout must carry those ids.
      id = com.norlera.android.directlink.retrax.R.id.imageViewLogoTop;
      ImageView imageViewLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      // navigation_top_bar and progressBar7 switch back to this package's R before progressLayout
      // returns to the retrax R.
      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      ProgressBar progressBar7 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar7 == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ActivitySearchDevicesDs4ccmPairBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewLogoTop, loadingMessageTextView, navigationTopBar, progressBar7, progressLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing progressBar7
    // yields a message whose entry part is progressBar7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
