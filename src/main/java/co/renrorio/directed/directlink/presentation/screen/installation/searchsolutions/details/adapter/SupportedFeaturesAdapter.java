/*
 * Shows feature icons as a list of image rows. Each row inflates the shared item layout, and its
 * view holder sets the image from the element's drawable resource. The holder's image field is
 * bound by annotation to the layout's image view, so the layout has to contain that id.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class SupportedFeaturesAdapter extends RecyclerViewListAdapter<SupportedFeatureImage, SupportedFeaturesAdapter.SupportedFeatureImageViewHolder> {

    @Override
    public SupportedFeatureImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_supported_feature_list_item, parent, false);

        return new SupportedFeatureImageViewHolder(view);
    }

    /**
     * The view holder that binds a {@link SupportedFeatureImage}
     */
    public static class SupportedFeatureImageViewHolder extends RecyclerViewHolder<SupportedFeatureImage> {

        @BindView(R.id.vehicle_firmware_button)
        public ImageView mSupportedFeatureImage;

        public SupportedFeatureImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindElement(SupportedFeatureImage supportedFeatureImage) {
            // The row shows only the icon. No text or click handling is bound.
            mSupportedFeatureImage.setImageResource(supportedFeatureImage.getDrawableRes());
        }
    }
}
