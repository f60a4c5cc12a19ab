/*
 * Binds the view holder's fields to views in an inflated list-item layout and attaches two click
 * handlers, then undoes both in unbind. The constructor looks up each required view by id, casts
 * it to its field's type, and keeps the two clickable views so their listeners can be removed
 * later. A click on the image calls onImageFullScreenClicked, and a click on the expandable parent
 * calls onExpandableClicked.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DirectWireAdapter$DirectWireViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private DirectWireAdapter.DirectWireViewHolder target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View imageContentView;

  private View expandableParentView;

  public DirectWireAdapter$DirectWireViewHolder_ViewBinding(
      final DirectWireAdapter.DirectWireViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.direct_wire_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.direct_wire_image_content, "field 'mImage' and method 'onImageFullScreenClicked'");
    target.mImage = Utils.castView(view, R.id.direct_wire_image_content, "field 'mImage'", ImageView.class);
    imageContentView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one tap opens
    // the full-screen image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFullScreenClicked();
      }
    });
    target.mImageFullScreen = Utils.findRequiredViewAsType(source, R.id.direct_wire_image_full_screen, "field 'mImageFullScreen'", ImageView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.direct_wire_image_container, "field 'mImageContainer'", LinearLayout.class);
    target.mWireName = Utils.findRequiredViewAsType(source, R.id.direct_wire_wire_name, "field 'mWireName'", TextView.class);
    target.mWireColor = Utils.findRequiredViewAsType(source, R.id.direct_wire_wire_color, "field 'mWireColor'", TextView.class);
    target.mLocationContent = Utils.findRequiredViewAsType(source, R.id.direct_wire_location_content, "field 'mLocationContent'", TextView.class);
    target.mNoteContent = Utils.findRequiredViewAsType(source, R.id.direct_wire_note_content, "field 'mNoteContent'", TextView.class);
    target.mPolarityContent = Utils.findRequiredViewAsType(source, R.id.direct_wire_polarity_content, "field 'mPolarityContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expandable_layout_parent, "method 'onExpandableClicked'");
    expandableParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandableClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DirectWireAdapter.DirectWireViewHolder target = this.target;
    // A second unbind call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableLayout = null;
    target.mImage = null;
    target.mImageFullScreen = null;
    target.mImageContainer = null;
    target.mWireName = null;
    target.mWireColor = null;
    target.mLocationContent = null;
    target.mNoteContent = null;
    target.mPolarityContent = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    imageContentView.setOnClickListener(null);
    imageContentView = null;
    expandableParentView.setOnClickListener(null);
    expandableParentView = null;
  }
}
