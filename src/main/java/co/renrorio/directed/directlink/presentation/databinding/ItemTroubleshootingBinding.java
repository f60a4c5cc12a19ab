/*
 * Binds the item_troubleshooting layout, whose root is itself the only bound view, a TextView.
 * inflate creates it and passes it to bind, which checks for null and casts instead of searching
 * for children.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView troubleItem;

  private ItemTroubleshootingBinding(@NonNull TextView rootView, @NonNull TextView troubleItem) {
    this.rootView = rootView;
    this.troubleItem = troubleItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroubleshootingBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-id path of the other bindings, since no
    // child lookup happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // troubleItem and rootView end up as the same TextView object. A root of any other type throws
    // ClassCastException here.
    TextView troubleItem = (TextView) rootView;

    return new ItemTroubleshootingBinding((TextView) rootView, troubleItem);
  }
}
