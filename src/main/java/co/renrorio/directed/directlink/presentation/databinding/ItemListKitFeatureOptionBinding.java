/*
 * Binds the item_list_kit_feature_option layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the check mark, check box and name label by id and throws
 * if one is absent. The root must be a ConstraintLayout because bind casts it. That one root
 * object is stored twice, as rootView and as constraintLayout2.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemListKitFeatureOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final TextView optionName;

  private ItemListKitFeatureOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CheckBox optionCheckBox, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.constraintLayout2 = constraintLayout2;
    this.optionCheckBox = optionCheckBox;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListKitFeatureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so the layout's own layout params are resolved against it, but always
   * with attach false. That way the call returns the layout root that bind needs, and attaching is
   * done afterwards with addView.
   */
  @NonNull
  public static ItemListKitFeatureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_kit_feature_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListKitFeatureOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes constraintLayout2, so a root of another type fails
      // with ClassCastException before option_checkBox and option_name are looked up.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.option_checkBox;
      CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      return new ItemListKitFeatureOptionBinding((ConstraintLayout) rootView, checkMark,
          constraintLayout2, optionCheckBox, optionName);
    }
    // Example: if check_mark is found but option_checkBox is not, id still holds
    // R.id.option_checkBox, so the message names that view; because checks run in order, only the
    // first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
