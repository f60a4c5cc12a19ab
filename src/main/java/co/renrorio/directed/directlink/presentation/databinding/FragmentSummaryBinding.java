/*
 * Gives typed access to the views of the fragment_summary layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind finds the seventeen required children by id, in a fixed order, and hands them with the root
 * to the private constructor. Because bind is the only caller of that constructor, every public
 * field of a returned binding is non-null. A layout that lacks any of the ids makes bind throw
 * rather than return a partial binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.CustomCheckbox;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field below refers to a view
   * found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accurateContainer;

  @NonNull
  public final CustomCheckbox accurateInfoCheckbox;

  @NonNull
  public final TextView accurateInfoTextview;

  @NonNull
  public final CardView configurationSummaryCardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dataConfigurationContainer;

  @NonNull
  public final RecyclerView featuresAndOptionRecyclerView;

  @NonNull
  public final TextView firmwareInfo;

  @NonNull
  public final TextView firmwareLabel;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final LinearLayout rangeContainer;

  @NonNull
  public final CustomCheckbox rangeInfoCheckbox;

  @NonNull
  public final TextView rangeInfoTextview;

  @NonNull
  public final ConstraintLayout summaryConfirmationContainer;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView vehicleInfo;

  @NonNull
  public final TextView vehicleLabel;

  /**
   * Private, so bind is the only place an instance is created, and it calls this only after all
   * seventeen lookups succeed; the constructor itself just stores references and checks nothing.
   */
  private FragmentSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accurateContainer, @NonNull CustomCheckbox accurateInfoCheckbox,
      @NonNull TextView accurateInfoTextview, @NonNull CardView configurationSummaryCardView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout dataConfigurationContainer,
      @NonNull RecyclerView featuresAndOptionRecyclerView, @NonNull TextView firmwareInfo,
      @NonNull TextView firmwareLabel, @NonNull Button flashButton,
      @NonNull LinearLayout rangeContainer, @NonNull CustomCheckbox rangeInfoCheckbox,
      @NonNull TextView rangeInfoTextview,
      @NonNull ConstraintLayout summaryConfirmationContainer, @NonNull TextView summaryTitle,
      @NonNull TextView vehicleInfo, @NonNull TextView vehicleLabel) {
    this.rootView = rootView;
    this.accurateContainer = accurateContainer;
    this.accurateInfoCheckbox = accurateInfoCheckbox;
    this.accurateInfoTextview = accurateInfoTextview;
    this.configurationSummaryCardView = configurationSummaryCardView;
    this.container = container;
    this.dataConfigurationContainer = dataConfigurationContainer;
    this.featuresAndOptionRecyclerView = featuresAndOptionRecyclerView;
    this.firmwareInfo = firmwareInfo;
    this.firmwareLabel = firmwareLabel;
    this.flashButton = flashButton;
    this.rangeContainer = rangeContainer;
    this.rangeInfoCheckbox = rangeInfoCheckbox;
    this.rangeInfoTextview = rangeInfoTextview;
    this.summaryConfirmationContainer = summaryConfirmationContainer;
    this.summaryTitle = summaryTitle;
    this.vehicleInfo = vehicleInfo;
    this.vehicleLabel = vehicleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent while still returning the inflated root. With attachToRoot true,
    // LayoutInflater would return the parent itself, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // attachToParent true requires a non-null parent; if parent is null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run top to bottom, so when several ids are absent only the earliest one is
    // reported. For example, if accurate_container is found but accurate_info_checkbox is not, the
    // second break leaves id equal to R.id.accurate_info_checkbox.
    missingId: {
      id = R.id.accurate_container;
      // findChildViewById returns null when no view under the root carries the id. Its result type
      // is inferred from the variable, so a view of another class under this id raises
      // ClassCastException here instead of producing null.
      LinearLayout accurateContainer = ViewBindings.findChildViewById(rootView, id);
      if (accurateContainer == null) {
        break missingId;
      }

      id = R.id.accurate_info_checkbox;
      CustomCheckbox accurateInfoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accurateInfoCheckbox == null) {
        break missingId;
      }

      id = R.id.accurate_info_textview;
      TextView accurateInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (accurateInfoTextview == null) {
        break missingId;
      }

      id = R.id.configuration_summary_card_view;
      CardView configurationSummaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (configurationSummaryCardView == null) {
        break missingId;
      }

      // The view with this id is searched for below the root, so it is a ConstraintLayout distinct
      // from the FrameLayout root, which findChildViewById never matches.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.data_configuration_container;
      LinearLayout dataConfigurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataConfigurationContainer == null) {
        break missingId;
      }

      id = R.id.features_and_option_recycler_view;
      RecyclerView featuresAndOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresAndOptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.firmware_info;
      TextView firmwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (firmwareInfo == null) {
        break missingId;
      }

      id = R.id.firmware_label;
      TextView firmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (firmwareLabel == null) {
        break missingId;
      }

      id = R.id.flash_button;
      Button flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.range_container;
      LinearLayout rangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rangeContainer == null) {
        break missingId;
      }

      id = R.id.range_info_checkbox;
      CustomCheckbox rangeInfoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rangeInfoCheckbox == null) {
        break missingId;
      }

      id = R.id.range_info_textview;
      TextView rangeInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (rangeInfoTextview == null) {
        break missingId;
      }

      id = R.id.summary_confirmation_container;
      ConstraintLayout summaryConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      TextView vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vehicle_label;
      TextView vehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabel == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found; a layout whose root element
      // is not a FrameLayout throws ClassCastException here even when every child is present.
      return new FragmentSummaryBinding((FrameLayout) rootView, accurateContainer,
          accurateInfoCheckbox, accurateInfoTextview, configurationSummaryCardView, container,
          dataConfigurationContainer, featuresAndOptionRecyclerView, firmwareInfo, firmwareLabel,
          flashButton, rangeContainer, rangeInfoCheckbox, rangeInfoTextview,
          summaryConfirmationContainer, summaryTitle, vehicleInfo, vehicleLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. If
    // the id is not in the resource table, this call throws Resources.NotFoundException instead of
    // the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null being returned, so a caller never holds a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
