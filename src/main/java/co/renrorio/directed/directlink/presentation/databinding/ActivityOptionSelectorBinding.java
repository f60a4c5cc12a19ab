/*
 * Gives typed access to an option selector layout made of a LinearLayout root around one
 * RecyclerView of items. inflate creates the tree and calls bind. bind returns the binding only
 * when the RecyclerView is present and otherwise throws, naming its ID.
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

/**
 * A view binding class for the layout file: activity_option_selector.xml
 */
public final class ActivityOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private ActivityOptionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false. A true attachToParent adds it to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from a different R class than the layout ID, so the layout must use that
      // same ID for the lookup to succeed.
      id = com.norlera.android.directlink.retrax.R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOptionSelectorBinding((LinearLayout) rootView, itemsRecyclerView);
    }
    // Only reached when itemsRecyclerView was not found; its full package:type/entry name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
