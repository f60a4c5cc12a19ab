/*
 * Wraps the view_tab_bar layout, a LinearLayout holding five RadioButtons for the chat, guides,
 * home, news and smartstart tabs, and exposes each button as a public field. The inflate overloads
 * create the tree and delegate to bind. bind resolves every button by id and fails on the first
 * one that is missing, so a returned binding always has all five buttons set. Callers read the
 * fields directly; the binding keeps no other state.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and assigned once in the private constructor. A binding therefore always
   * reflects the tree it was bound to, and it must be rebuilt if that tree is replaced.
   */
  @NonNull
  public final RadioButton mainMenuTabBarChatButton;

  @NonNull
  public final RadioButton mainMenuTabBarGuidesButton;

  @NonNull
  public final RadioButton mainMenuTabBarHomeButton;

  @NonNull
  public final RadioButton mainMenuTabBarNewsButton;

  @NonNull
  public final RadioButton mainMenuTabBarSmartstartButton;

  private ViewTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton mainMenuTabBarChatButton,
      @NonNull RadioButton mainMenuTabBarGuidesButton,
      @NonNull RadioButton mainMenuTabBarHomeButton,
      @NonNull RadioButton mainMenuTabBarNewsButton,
      @NonNull RadioButton mainMenuTabBarSmartstartButton) {
    this.rootView = rootView;
    this.mainMenuTabBarChatButton = mainMenuTabBarChatButton;
    this.mainMenuTabBarGuidesButton = mainMenuTabBarGuidesButton;
    this.mainMenuTabBarHomeButton = mainMenuTabBarHomeButton;
    this.mainMenuTabBarNewsButton = mainMenuTabBarNewsButton;
    this.mainMenuTabBarSmartstartButton = mainMenuTabBarSmartstartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater only borrows parent's layout params. Attaching
    // happens through addView below, and only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBarBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups go in the order chat, guides, home, news, smartstart. For example, if both home and
    // news are missing, id still holds the home id at the break, and the exception names home.
    missingId: {
      id = R.id.main_menu_tab_bar_chat_button;
      RadioButton mainMenuTabBarChatButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBarChatButton == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar_guides_button;
      RadioButton mainMenuTabBarGuidesButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBarGuidesButton == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar_home_button;
      RadioButton mainMenuTabBarHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBarHomeButton == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar_news_button;
      RadioButton mainMenuTabBarNewsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBarNewsButton == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar_smartstart_button;
      RadioButton mainMenuTabBarSmartstartButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBarSmartstartButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all five children were found.
      return new ViewTabBarBinding((LinearLayout) rootView, mainMenuTabBarChatButton,
          mainMenuTabBarGuidesButton, mainMenuTabBarHomeButton, mainMenuTabBarNewsButton,
          mainMenuTabBarSmartstartButton);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. If the id is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
