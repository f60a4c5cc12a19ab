/*
 * Shows a list of wire entries; each row has a name, color, location, polarity, a note, an
 * optional photo and a section that expands or collapses. The adapter inflates the row layout for
 * each holder and gives it two position-based click callbacks; each looks up the element at that
 * position and passes it to the matching listener given to the adapter. On each bind the holder
 * cancels any pending image load, clears its text, fills it from the element and sets the expanded
 * state. It then starts an image load, and the photo container appears only when that load
 * succeeds.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DirectWireAdapter extends RecyclerViewListAdapter<DirectWireResponse, DirectWireAdapter.DirectWireViewHolder> {

    /**
     * Every image request made by the holders carries this tag.
     */
    private static final String LOAD_IMAGE_REQUEST_TAG = "DirectWireAdapter.LoadImageRequest";
    private static final String EMPTY_STRING = "";

    /**
     * Receives the element whose row header was tapped; the holder itself reports only a position.
     */
    private RecyclerViewItemClickListener<DirectWireResponse> mExpandLayoutClickListener;
    private RecyclerViewItemClickListener<DirectWireResponse> mFullScreenImageClickListener;

    public DirectWireAdapter(RecyclerViewItemClickListener<DirectWireResponse> expandLayoutClickListener,
                             RecyclerViewItemClickListener<DirectWireResponse> fullScreenImageClickListener) {
        mExpandLayoutClickListener = expandLayoutClickListener;
        mFullScreenImageClickListener = fullScreenImageClickListener;
    }

    @Override
    public DirectWireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_directwire, parent, false);
        // Each lambda maps the clicked position to its element with getElement when the tap
        // happens, so it reflects the list contents at that moment, not when the holder was
        // created.
        return new DirectWireViewHolder(view,
                position -> mExpandLayoutClickListener.onClick(getElement(position)),
                position -> mFullScreenImageClickListener.onClick(getElement(position)));
    }

    static class DirectWireViewHolder extends RecyclerViewHolder<DirectWireResponse> {

        ClickListener mExpandClickListener;
        ClickListener mFullScreenImageClickListener;
        /**
         * Taken from the row view so getNoteString can read string resources.
         */
        Context mContext;

        @BindView(R.id.direct_wire_expandable_layout)
        ExpandableLayout mExpandableLayout;

        @BindView(R.id.direct_wire_image_content)
        ImageView mImage;

        @BindView(R.id.direct_wire_image_full_screen)
        ImageView mImageFullScreen;

        @BindView(R.id.direct_wire_image_container)
        LinearLayout mImageContainer;

        @BindView(R.id.direct_wire_wire_name)
        TextView mWireName;

        @BindView(R.id.direct_wire_wire_color)
        TextView mWireColor;

        @BindView(R.id.direct_wire_location_content)
        TextView mLocationContent;

        @BindView(R.id.direct_wire_note_content)
        TextView mNoteContent;

        @BindView(R.id.direct_wire_polarity_content)
        TextView mPolarityContent;

        DirectWireViewHolder(View view, ClickListener expandClickListener, ClickListener fullScreenImageClickListener) {
            super(view);
            ButterKnife.bind(this, view);

            mContext = view.getContext();
            mExpandClickListener = expandClickListener;
            mFullScreenImageClickListener = fullScreenImageClickListener;
        }

        @Override
        public void bindElement(DirectWireResponse directWire) {
            // Holders are recycled, so a load still running for the previous element is cancelled
            // before it can put the old photo into this row.
            Picasso.get().cancelRequest(mImage);
            // Clearing first means a row never shows values or a photo container left over from
            // the element it showed before.
            resetElements();

            mWireName.setText(directWire.getWireName());
            mWireColor.setText(directWire.getWireColor());
            mLocationContent.setText(directWire.getWireLocation());
            mPolarityContent.setText(directWire.getWirePolarity());
            mNoteContent.setText(getNoteString(directWire));

            // Animation is off because this runs on bind, so a recycled row shows the element's
            // stored state at once instead of animating to it.
            if (directWire.isVisibile()) {
                mExpandableLayout.expand(false);
            } else {
                mExpandableLayout.collapse(false);
            }

            // Without a photo the container stays hidden from resetElements; with one, it becomes
            // visible only after the load succeeds.
            if (directWire.hasPhoto()) {
                Picasso.get()
                    .load(directWire.getImageUri())
                    .tag(LOAD_IMAGE_REQUEST_TAG)
                    .into(mImage, new ImageLoadedCallback());
            }
        }

        private void resetElements() {
            mWireName.setText(EMPTY_STRING);
            mWireColor.setText(EMPTY_STRING);
            mLocationContent.setText(EMPTY_STRING);
            mPolarityContent.setText(EMPTY_STRING);
            mNoteContent.setText(EMPTY_STRING);

            // GONE rather than INVISIBLE, so the hidden container takes no space in the row.
            mImageContainer.setVisibility(View.GONE);
        }

        /**
         * Falls back to the not_applicable string for a null or empty note; for example, "" shows
         * that text, while " " is kept as is because it is not empty.
         */
        private String getNoteString(DirectWireResponse directWire) {
            return directWire.getWireNote() == null || directWire.getWireNote().isEmpty() ?
                    mContext.getString(R.string.not_applicable) :
                    directWire.getWireNote();
        }

        @OnClick(R.id.expandable_layout_parent)
        public void onExpandableClicked() {
            notifyClickListener(mExpandClickListener);
        }

        @OnClick(R.id.direct_wire_image_content)
        public void onImageFullScreenClicked() {
            notifyClickListener(mFullScreenImageClickListener);
        }

        /**
         * Failures fall through to the empty default, leaving the container hidden.
         */
        private class ImageLoadedCallback extends Callback.EmptyCallback {

            @Override
            public void onSuccess() {
                mImageContainer.setVisibility(View.VISIBLE);
            }

        }

    }

}
