/*
 * Binds the other-features selector layout, with three CardView entries plus a tab bar and a
 * navigation bar under a LinearLayout root. Callers either inflate it, which hands the new root to
 * bind, or call bind on a root they already have. bind looks up the five children in a fixed order
 * and throws, naming the first absent id. A returned binding therefore holds a non-null reference
 * to each card and both bars.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentOtherFeaturesSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three cards are held as plain CardView references; nothing in this class attaches behavior
   * to them.
   */
  @NonNull
  public final CardView databusConfigurationCardItem;

  @NonNull
  public final CardView firmwareConfigurationCardItem;

  @NonNull
  public final CardView inputOutputConfigurationCardItem;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Private so that instances come only from bind after every lookup has passed; the parameter
   * order must match the call in bind.
   */
  private FragmentOtherFeaturesSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView databusConfigurationCardItem,
      @NonNull CardView firmwareConfigurationCardItem,
      @NonNull CardView inputOutputConfigurationCardItem, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.databusConfigurationCardItem = databusConfigurationCardItem;
    this.firmwareConfigurationCardItem = firmwareConfigurationCardItem;
    this.inputOutputConfigurationCardItem = inputOutputConfigurationCardItem;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherFeaturesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherFeaturesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees only the new root; attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_other_features_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherFeaturesSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Cards are checked first, in the order databus, firmware, input/output. If several are
    // missing, the error names the databus card's id.
    missingId: {
      id = R.id.databus_configuration_card_item;
      CardView databusConfigurationCardItem = ViewBindings.findChildViewById(rootView, id);
      if (databusConfigurationCardItem == null) {
        break missingId;
      }

      id = R.id.firmware_configuration_card_item;
      CardView firmwareConfigurationCardItem = ViewBindings.findChildViewById(rootView, id);
      if (firmwareConfigurationCardItem == null) {
        break missingId;
      }

      id = R.id.input_output_configuration_card_item;
      CardView inputOutputConfigurationCardItem = ViewBindings.findChildViewById(rootView, id);
      if (inputOutputConfigurationCardItem == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // The navigation bar id is read from a different R class than the card ids, so it must equal
      // the id the layout gives that view.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Reached only after all five lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentOtherFeaturesSelectorBinding((LinearLayout) rootView,
          databusConfigurationCardItem, firmwareConfigurationCardItem,
          inputOutputConfigurationCardItem, mainMenuTabBar, navigationBar);
    }
    // Builds the message from whatever id the failed check left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
