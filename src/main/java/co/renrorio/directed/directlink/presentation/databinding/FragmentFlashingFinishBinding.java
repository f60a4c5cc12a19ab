/*
 * Holds the root FrameLayout of the fragment_flashing_finish layout and exposes it through
 * getRoot(). No child views are looked up, so bind only checks for null and casts. Either inflate
 * builds the view tree from the layout and passes it to bind, or bind wraps a tree the caller
 * already has.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentFlashingFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFlashingFinishBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the inflated root instead of parent;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flashing_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingFinishBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFlashingFinishBinding((FrameLayout) rootView);
  }
}
