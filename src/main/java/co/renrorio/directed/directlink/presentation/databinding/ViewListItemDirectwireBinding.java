/*
 * Binds the direct wire list item, a LinearLayout root holding an expandable section and an image
 * container with a content image and a full-screen image. It also holds text views for the wire
 * name, color, polarity, location and note. bind resolves ten children by id in a fixed order and
 * jumps to a single error path at the first one missing, naming it by resource name. Once all are
 * found it reuses the root itself as a second field, so the binding exposes the same LinearLayout
 * through getRoot and recyclerItemSliderFormRow.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewListItemDirectwireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout directWireExpandableLayout;

  @NonNull
  public final LinearLayout directWireImageContainer;

  @NonNull
  public final ImageView directWireImageContent;

  @NonNull
  public final ImageView directWireImageFullScreen;

  @NonNull
  public final TextView directWireLocationContent;

  @NonNull
  public final TextView directWireNoteContent;

  @NonNull
  public final TextView directWirePolarityContent;

  @NonNull
  public final TextView directWireWireColor;

  @NonNull
  public final TextView directWireWireName;

  @NonNull
  public final LinearLayout expandableLayoutParent;

  /**
   * Not a separate child: bind assigns it the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout recyclerItemSliderFormRow;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewListItemDirectwireBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout directWireExpandableLayout,
      @NonNull LinearLayout directWireImageContainer, @NonNull ImageView directWireImageContent,
      @NonNull ImageView directWireImageFullScreen,
      @NonNull TextView directWireLocationContent, @NonNull TextView directWireNoteContent,
      @NonNull TextView directWirePolarityContent, @NonNull TextView directWireWireColor,
      @NonNull TextView directWireWireName, @NonNull LinearLayout expandableLayoutParent,
      @NonNull LinearLayout recyclerItemSliderFormRow) {
    this.rootView = rootView;
    this.directWireExpandableLayout = directWireExpandableLayout;
    this.directWireImageContainer = directWireImageContainer;
    this.directWireImageContent = directWireImageContent;
    this.directWireImageFullScreen = directWireImageFullScreen;
    this.directWireLocationContent = directWireLocationContent;
    this.directWireNoteContent = directWireNoteContent;
    this.directWirePolarityContent = directWirePolarityContent;
    this.directWireWireColor = directWireWireColor;
    this.directWireWireName = directWireWireName;
    this.expandableLayoutParent = expandableLayoutParent;
    this.recyclerItemSliderFormRow = recyclerItemSliderFormRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemDirectwireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemDirectwireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own LinearLayout, which bind needs
    // because it casts that root twice.
    View root = inflater.inflate(R.layout.view_list_item_directwire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemDirectwireBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and on failure break leaves the block with that id, so the
    // message names the earliest missing child. For example, with both the note and polarity views
    // gone it names direct_wire_note_content, since the note lookup runs first.
    missingId: {
      id = R.id.direct_wire_expandable_layout;
      ExpandableLayout directWireExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (directWireExpandableLayout == null) {
        break missingId;
      }

      id = R.id.direct_wire_image_container;
      LinearLayout directWireImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (directWireImageContainer == null) {
        break missingId;
      }

      id = R.id.direct_wire_image_content;
      ImageView directWireImageContent = ViewBindings.findChildViewById(rootView, id);
      if (directWireImageContent == null) {
        break missingId;
      }

      id = R.id.direct_wire_image_full_screen;
      ImageView directWireImageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (directWireImageFullScreen == null) {
        break missingId;
      }

      id = R.id.direct_wire_location_content;
      TextView directWireLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (directWireLocationContent == null) {
        break missingId;
      }

      id = R.id.direct_wire_note_content;
      TextView directWireNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (directWireNoteContent == null) {
        break missingId;
      }

      id = R.id.direct_wire_polarity_content;
      TextView directWirePolarityContent = ViewBindings.findChildViewById(rootView, id);
      if (directWirePolarityContent == null) {
        break missingId;
      }

      id = R.id.direct_wire_wire_color;
      TextView directWireWireColor = ViewBindings.findChildViewById(rootView, id);
      if (directWireWireColor == null) {
        break missingId;
      }

      id = R.id.direct_wire_wire_name;
      TextView directWireWireName = ViewBindings.findChildViewById(rootView, id);
      if (directWireWireName == null) {
        break missingId;
      }

      id = R.id.expandable_layout_parent;
      LinearLayout expandableLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutParent == null) {
        break missingId;
      }

      // No lookup is made for this field, because ViewBindings.findChildViewById searches only
      // below rootView, so the row is taken from rootView directly. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout recyclerItemSliderFormRow = (LinearLayout) rootView;

      // Many arguments share a type (five TextViews, two ImageViews), so the compiler cannot catch
      // a swap. The order here must match the constructor's parameter list exactly.
      return new ViewListItemDirectwireBinding((LinearLayout) rootView,
          directWireExpandableLayout, directWireImageContainer, directWireImageContent,
          directWireImageFullScreen, directWireLocationContent, directWireNoteContent,
          directWirePolarityContent, directWireWireColor, directWireWireName,
          expandableLayoutParent, recyclerItemSliderFormRow);
    }
    // Reached only via break, after a lookup returned null; getResourceName turns the int id into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
