/*
 * Binds the ble_service_discovery_rx layout, exposing its connect button and the scanResults
 * RecyclerView as final fields. inflate inflates the layout and hands the result to bind, which
 * looks up connect and then scan_results and either builds the binding or throws, naming the id it
 * could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class BleServiceDiscoveryRxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connect;

  @NonNull
  public final RecyclerView scanResults;

  private BleServiceDiscoveryRxBinding(@NonNull LinearLayout rootView, @NonNull Button connect,
      @NonNull RecyclerView scanResults) {
    this.rootView = rootView;
    this.connect = connect;
    this.scanResults = scanResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleServiceDiscoveryRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleServiceDiscoveryRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the next step adds to it when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.ble_service_discovery_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleServiceDiscoveryRxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.scan_results;
      RecyclerView scanResults = ViewBindings.findChildViewById(rootView, id);
      if (scanResults == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new BleServiceDiscoveryRxBinding((LinearLayout) rootView, connect, scanResults);
    }
    // If both children are absent, connect is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
