/*
 * Shows a vehicle's direct wire entries as an expandable list with a zoomable full-screen image,
 * acting as the passive view of DirectWirePresenter. The presenter is injected from the activity's
 * VehicleComponent in onCreate. onViewCreated builds the list and then attaches the view, after
 * which the presenter pushes the title, the entries and single-entry updates through the
 * DirectWireView methods. Row taps go straight to presenter methods, and a back press closes an
 * open image first.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.adapter.DirectWireAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

import javax.inject.Inject;

public class DirectWireFragment extends LoadDataBaseFragment<DirectWirePresenter>
        implements DirectWireView, OnBackPressedListener {

    @BindView(R.id.direct_wire_list) RecyclerView mDirectWireList;
    @BindView(R.id.direct_wire_list_title) TextView mDirectWireListTitle;
    @BindView(R.id.image_layout) ImageViewTouch mFullScreenImage;

    @Inject DirectWirePresenter mPresenter;

    private DirectWireAdapter mDirectWireAdapter;

    /**
     * Retaining the instance keeps the fragment, and so its injected presenter with any loaded
     * entries, across configuration changes.
     */
    public DirectWireFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here rather than in onViewCreated, so mPresenter exists before
        // setUpDirectWireGrid binds its method references.
        getComponent(VehicleComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_directwire, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter is attached, because the presenter's
        // callbacks write into the adapter.
        setUpDirectWireGrid();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected DirectWirePresenter getPresenter() {
        return mPresenter;
    }

    private void setUpDirectWireGrid() {
        mDirectWireList.setLayoutManager(new LinearLayoutManager(context()));
        // Row callbacks are method references on the presenter: one toggles an entry's expanded
        // state, the other opens its image full screen.
        mDirectWireAdapter =
                new DirectWireAdapter(
                        mPresenter::onDirectWireExpand,
                        mPresenter::onFullScreenImageClicked
                );
        mDirectWireList.setAdapter(mDirectWireAdapter);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after hiding the image overlay, consuming the press; it returns false when
        // no image was open, so the host handles the press as usual.
        if (mFullScreenImage.getVisibility() != View.GONE) {
            mFullScreenImage.setVisibility(View.GONE);

            return true;
        }

        return false;
    }

    @Override
    public void fillDirectWireView(List<DirectWireResponse> directWireResponse)
    {
        mDirectWireAdapter.setElements( directWireResponse);
    }

    @Override
    public void updateSingleElement(DirectWireResponse directWireResponse) {
        mDirectWireAdapter.updateElement(directWireResponse);
    }

    @Override
    public void displayFullScreenImage(Uri imageUri) {
        // The spinner stays up until Picasso reports success or failure; on failure the overlay
        // stays hidden and no message is shown.
        showLoading();

        Picasso.get().load(imageUri).into(mFullScreenImage, new Callback() {
            @Override
            public void onSuccess() {
                mFullScreenImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                mFullScreenImage.setVisibility(View.VISIBLE);
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
            }
        });
    }

    @Override
    public void setListTitle(String displayName) {
        mDirectWireListTitle.setText(displayName);
    }
}
