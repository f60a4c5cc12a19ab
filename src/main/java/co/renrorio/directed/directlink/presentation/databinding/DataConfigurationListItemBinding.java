/*
 * Binds the data_configuration_list_item layout, which gives each row an arrow image, a feature
 * name, a seek bar, an option text and a material switch. Both inflate methods end in bind, which
 * looks up the children in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The root ConstraintLayout is also exposed as optionContainer, so getRoot
 * and optionContainer return the same object.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DataConfigurationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView featureName;

  @NonNull
  public final AppCompatSeekBar featureSlider;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final TextView optionItemTv;

  @NonNull
  public final SwitchMaterial toggle;

  private DataConfigurationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView featureName,
      @NonNull AppCompatSeekBar featureSlider, @NonNull ConstraintLayout optionContainer,
      @NonNull TextView optionItemTv, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.featureName = featureName;
    this.featureSlider = featureSlider;
    this.optionContainer = optionContainer;
    this.optionItemTv = optionItemTv;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataConfigurationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataConfigurationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params here but is only added to below, when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.data_configuration_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataConfigurationListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.feature_name;
      TextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      id = R.id.feature_slider;
      AppCompatSeekBar featureSlider = ViewBindings.findChildViewById(rootView, id);
      if (featureSlider == null) {
        break missingId;
      }

      // No lookup here: optionContainer is the root itself, and the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout, so a wrong root fails before option_item_tv
      // and toggle are checked.
      ConstraintLayout optionContainer = (ConstraintLayout) rootView;

      id = R.id.option_item_tv;
      TextView optionItemTv = ViewBindings.findChildViewById(rootView, id);
      if (optionItemTv == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only when all five id lookups returned a view; rootView is cast again here for the
      // root field.
      return new DataConfigurationListItemBinding((ConstraintLayout) rootView, arrowImage,
          featureName, featureSlider, optionContainer, optionItemTv, toggle);
    }
    // If feature_slider and toggle are both absent, the message names feature_slider, because id
    // keeps the constant set just before the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
