/*
 * Binds the fragment_data_configuration layout to a button, a RecyclerView, a progress bar and the
 * root FrameLayout. inflate loads the layout and passes its root to bind. bind looks up three
 * children by id and takes the fourth field directly from the root. It throws a
 * NullPointerException naming the first missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentDataConfigurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout dataConfFragment;

  @NonNull
  public final RecyclerView dataConfigurationAdapter;

  @NonNull
  public final ProgressBar progressBarFetching;

  private FragmentDataConfigurationBinding(@NonNull FrameLayout rootView,
      @NonNull Button continueButton, @NonNull FrameLayout dataConfFragment,
      @NonNull RecyclerView dataConfigurationAdapter, @NonNull ProgressBar progressBarFetching) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dataConfFragment = dataConfFragment;
    this.dataConfigurationAdapter = dataConfigurationAdapter;
    this.progressBarFetching = progressBarFetching;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching happens
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // dataConfFragment is the root itself, taken by cast instead of a lookup, so this step
      // cannot fail and leaves id unchanged. The binding therefore holds one view as both rootView
      // and dataConfFragment.
      FrameLayout dataConfFragment = (FrameLayout) rootView;

      // The field gets the RecyclerView found under this id; nothing in this class sets an adapter
      // on it.
      id = R.id.data_configuration_adapter;
      RecyclerView dataConfigurationAdapter = ViewBindings.findChildViewById(rootView, id);
      if (dataConfigurationAdapter == null) {
        break missingId;
      }

      id = R.id.progressBarFetching;
      ProgressBar progressBarFetching = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFetching == null) {
        break missingId;
      }

      // This cast and the one above both require the layout's root to be a FrameLayout, or
      // ClassCastException is thrown.
      return new FragmentDataConfigurationBinding((FrameLayout) rootView, continueButton,
          dataConfFragment, dataConfigurationAdapter, progressBarFetching);
    }
    // Example: if progressBarFetching is absent, the two lookups before it succeed and id holds
    // R.id.progressBarFetching, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
