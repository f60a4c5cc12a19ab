/*
 * Binds R.layout.feature_slider_item: a ConstraintLayout root holding an AppCompatSeekBar and four
 * TextViews (featureSliderName, featureSliderValue, sliderMinus, sliderPlus). inflate(inflater)
 * delegates to the three-argument inflate, which inflates the layout and hands its root to bind.
 * bind can also be used alone on an existing tree. bind checks five ids in a set order. It either
 * returns a binding holding all five views plus the root, or throws NullPointerException naming
 * the first missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FeatureSliderItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the view it was passed here after casting it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatSeekBar featureSlider;

    @NonNull
    public final TextView featureSliderName;

    @NonNull
    public final TextView featureSliderValue;

    @NonNull
    public final TextView sliderMinus;

    @NonNull
    public final TextView sliderPlus;

    private FeatureSliderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatSeekBar featureSlider, @NonNull TextView featureSliderName,
            @NonNull TextView featureSliderValue, @NonNull TextView sliderMinus,
            @NonNull TextView sliderPlus) {
        this.rootView = rootView;
        this.featureSlider = featureSlider;
        this.featureSliderName = featureSliderName;
        this.featureSliderValue = featureSliderValue;
        this.sliderMinus = sliderMinus;
        this.sliderPlus = sliderPlus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so the caller must add
        // getRoot() to a parent itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureSliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than parent. That root is what bind needs and what addView attaches.
        View root = inflater.inflate(R.layout.feature_slider_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureSliderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // With all five present, the block returns at the constructor call and the throw below
        // never runs. If only slider_minus is absent, three lookups succeed, id is
        // R.id.slider_minus at the break, and the message names it.
        missingId: {
            id = R.id.feature_slider;
            AppCompatSeekBar featureSlider = ViewBindings.findChildViewById(rootView, id);
            if (featureSlider == null) {
                break missingId;
            }

            id = R.id.feature_slider_name;
            TextView featureSliderName = ViewBindings.findChildViewById(rootView, id);
            if (featureSliderName == null) {
                break missingId;
            }

            id = R.id.feature_slider_value;
            TextView featureSliderValue = ViewBindings.findChildViewById(rootView, id);
            if (featureSliderValue == null) {
                break missingId;
            }

            id = R.id.slider_minus;
            TextView sliderMinus = ViewBindings.findChildViewById(rootView, id);
            if (sliderMinus == null) {
                break missingId;
            }

            id = R.id.slider_plus;
            TextView sliderPlus = ViewBindings.findChildViewById(rootView, id);
            if (sliderPlus == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // five lookups have passed.
            return new FeatureSliderItemBinding((ConstraintLayout) rootView, featureSlider,
                    featureSliderName, featureSliderValue, sliderMinus, sliderPlus);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
