/*
 * Gives typed access to the fragment_update layout: a RelativeLayout root holding sixteen required
 * children. These are TextViews and ImageViews whose ids start with ble_, a ProgressBar, a TabBar
 * and a NavigationBar. inflate builds the tree and passes it to bind, which looks the children up
 * in a fixed order. bind reports the first one that is missing through a NullPointerException
 * naming that id. A successful bind feeds every view to the private constructor, so no field of a
 * returned binding is null.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentUpdateBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout element with this id may be a TextView or any subclass of it;
   * a view of an unrelated class causes ClassCastException in bind.
   */
  @NonNull
  public final TextView bleButtonDone;

  @NonNull
  public final TextView bleSirenIfError;

  @NonNull
  public final TextView bleSirenIfErrorOr;

  @NonNull
  public final ImageView bleSirenImageView;

  @NonNull
  public final TextView bleSirenTextMessage;

  @NonNull
  public final ImageView bleSirenTryAgainImage;

  @NonNull
  public final TextView bleTestDownload;

  @NonNull
  public final TextView bleTestFailed;

  @NonNull
  public final TextView bleTestSuccess;

  @NonNull
  public final TextView bleTestUpload;

  @NonNull
  public final TextView bleTestWarn;

  /**
   * Only a reference is held; this class writes no text into it, just as it sets no progress on
   * progressBar.
   */
  @NonNull
  public final TextView bleUpdatePercentage;

  @NonNull
  public final TextView bleUpdateTryAgain;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind, with all sixteen children already found and non-null.
   */
  private FragmentUpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView bleButtonDone,
      @NonNull TextView bleSirenIfError, @NonNull TextView bleSirenIfErrorOr,
      @NonNull ImageView bleSirenImageView, @NonNull TextView bleSirenTextMessage,
      @NonNull ImageView bleSirenTryAgainImage, @NonNull TextView bleTestDownload,
      @NonNull TextView bleTestFailed, @NonNull TextView bleTestSuccess,
      @NonNull TextView bleTestUpload, @NonNull TextView bleTestWarn,
      @NonNull TextView bleUpdatePercentage, @NonNull TextView bleUpdateTryAgain,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bleButtonDone = bleButtonDone;
    this.bleSirenIfError = bleSirenIfError;
    this.bleSirenIfErrorOr = bleSirenIfErrorOr;
    this.bleSirenImageView = bleSirenImageView;
    this.bleSirenTextMessage = bleSirenTextMessage;
    this.bleSirenTryAgainImage = bleSirenTryAgainImage;
    this.bleTestDownload = bleTestDownload;
    this.bleTestFailed = bleTestFailed;
    this.bleTestSuccess = bleTestSuccess;
    this.bleTestUpload = bleTestUpload;
    this.bleTestWarn = bleTestWarn;
    this.bleUpdatePercentage = bleUpdatePercentage;
    this.bleUpdateTryAgain = bleUpdateTryAgain;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the RelativeLayout root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The sixteen lookups stop at the first null, so only the earliest missing id in this order is
    // ever reported, and later views are not searched for.
    missingId: {
      id = R.id.ble_button_done;
      TextView bleButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (bleButtonDone == null) {
        break missingId;
      }

      id = R.id.ble_siren_if_error;
      TextView bleSirenIfError = ViewBindings.findChildViewById(rootView, id);
      if (bleSirenIfError == null) {
        break missingId;
      }

      id = R.id.ble_siren_if_error_or;
      TextView bleSirenIfErrorOr = ViewBindings.findChildViewById(rootView, id);
      if (bleSirenIfErrorOr == null) {
        break missingId;
      }

      // Ids are used exactly as the R class names them, mixed case included; the lookup matches by
      // the int value, not by the spelling.
      id = R.id.ble_siren_imageView;
      ImageView bleSirenImageView = ViewBindings.findChildViewById(rootView, id);
      if (bleSirenImageView == null) {
        break missingId;
      }

      id = R.id.ble_siren_text_message;
      TextView bleSirenTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (bleSirenTextMessage == null) {
        break missingId;
      }

      id = R.id.ble_siren_try_again_image;
      ImageView bleSirenTryAgainImage = ViewBindings.findChildViewById(rootView, id);
      if (bleSirenTryAgainImage == null) {
        break missingId;
      }

      id = R.id.ble_test_download;
      TextView bleTestDownload = ViewBindings.findChildViewById(rootView, id);
      if (bleTestDownload == null) {
        break missingId;
      }

      id = R.id.ble_test_failed;
      TextView bleTestFailed = ViewBindings.findChildViewById(rootView, id);
      if (bleTestFailed == null) {
        break missingId;
      }

      id = R.id.ble_test_success;
      TextView bleTestSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bleTestSuccess == null) {
        break missingId;
      }

      id = R.id.ble_test_upload;
      TextView bleTestUpload = ViewBindings.findChildViewById(rootView, id);
      if (bleTestUpload == null) {
        break missingId;
      }

      id = R.id.ble_test_warn;
      TextView bleTestWarn = ViewBindings.findChildViewById(rootView, id);
      if (bleTestWarn == null) {
        break missingId;
      }

      id = R.id.ble_update_percentage;
      TextView bleUpdatePercentage = ViewBindings.findChildViewById(rootView, id);
      if (bleUpdatePercentage == null) {
        break missingId;
      }

      id = R.id.ble_update_try_again;
      TextView bleUpdateTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (bleUpdateTryAgain == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      // Both bar widgets are matched by their custom types, so a view with the right id but a
      // different class fails with ClassCastException rather than being reported as missing.
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Taken from com.norlera.android.directlink.retrax.R rather than this package's R. The
      // lookup succeeds only if the layout carries that integer id.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Last lookup; reaching the line after this check means every required child was found.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all children pass, so a root of another type
      // fails here even when the children are complete.
      return new FragmentUpdateBinding((RelativeLayout) rootView, bleButtonDone, bleSirenIfError,
          bleSirenIfErrorOr, bleSirenImageView, bleSirenTextMessage, bleSirenTryAgainImage,
          bleTestDownload, bleTestFailed, bleTestSuccess, bleTestUpload, bleTestWarn,
          bleUpdatePercentage, bleUpdateTryAgain, mainMenuTabBar, navigationBar, progressBar);
    }
    // getResourceName gives the full name of the id for the message, and throws
    // Resources.NotFoundException itself if the id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
