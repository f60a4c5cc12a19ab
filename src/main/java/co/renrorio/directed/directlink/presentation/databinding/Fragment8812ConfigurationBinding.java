/*
 * Binds R.layout.fragment_8812_configuration. Its ConstraintLayout root holds seventeen required
 * views: a Button, a CardView, a nested ConstraintLayout, an ImageView, ten TextViews and three
 * plain Views. inflate delegates to bind, which resolves the seventeen ids one at a time in
 * declaration order. bind either passes all of them with the cast root to the private constructor
 * or throws NullPointerException naming the first missing id. The ids come from two R classes, so
 * both must agree with the ids in the inflated layout for bind to succeed.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class Fragment8812ConfigurationBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the fields below are final and set only by the constructor from bind's lookups.
     * They always refer to views inside rootView's tree.
     */
    @NonNull
    public final Button btnPairToDs4;

    @NonNull
    public final CardView cardView;

    /**
     * Typed as ConstraintLayout, so a view with this id of another class makes bind throw
     * ClassCastException when it is assigned.
     */
    @NonNull
    public final ConstraintLayout firmwareUpdateCell;

    @NonNull
    public final ImageView imageViewDeviceImg;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textViewDeviceName;

    @NonNull
    public final TextView textViewFwV;

    @NonNull
    public final TextView textViewHwV;

    @NonNull
    public final TextView textViewPaired;

    @NonNull
    public final TextView textViewPairedToName;

    @NonNull
    public final TextView textViewUpdate;

    /**
     * view3, view4 and view5 are plain View, so bind accepts any view class under those ids.
     * Callers needing a subclass must cast.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * Private, so instances come only from bind, after all seventeen lookups have returned
     * non-null.
     */
    private Fragment8812ConfigurationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnPairToDs4, @NonNull CardView cardView,
            @NonNull ConstraintLayout firmwareUpdateCell, @NonNull ImageView imageViewDeviceImg,
            @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView14,
            @NonNull TextView textView6, @NonNull TextView textViewDeviceName,
            @NonNull TextView textViewFwV, @NonNull TextView textViewHwV,
            @NonNull TextView textViewPaired, @NonNull TextView textViewPairedToName,
            @NonNull TextView textViewUpdate, @NonNull View view3, @NonNull View view4,
            @NonNull View view5) {
        this.rootView = rootView;
        this.btnPairToDs4 = btnPairToDs4;
        this.cardView = cardView;
        this.firmwareUpdateCell = firmwareUpdateCell;
        this.imageViewDeviceImg = imageViewDeviceImg;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView6 = textView6;
        this.textViewDeviceName = textViewDeviceName;
        this.textViewFwV = textViewFwV;
        this.textViewHwV = textViewHwV;
        this.textViewPaired = textViewPaired;
        this.textViewPairedToName = textViewPairedToName;
        this.textViewUpdate = textViewUpdate;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fragment8812ConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment8812ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. It is attached below when attachToParent is true,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_8812_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment8812ConfigurationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Only the first missing view is reported. If imageViewDeviceImg and textViewHwV are both
        // absent, the fourth lookup breaks and the message names only imageViewDeviceImg.
        missingId: {
            // Some lookups use ids from com.norlera.android.directlink.retrax.R and others
            // (cardView, textView10, textView12, textView14, textView6, view4, view5) from the
            // presentation R. Each lookup matches only the id value of the R class named on its
            // line.
            id = com.norlera.android.directlink.retrax.R.id.btnPairToDs4;
            // findChildViewById takes its return type from this variable. A view with the right id
            // but another class fails with ClassCastException here, not via the null check.
            Button btnPairToDs4 = ViewBindings.findChildViewById(rootView, id);
            if (btnPairToDs4 == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.firmwareUpdateCell;
            ConstraintLayout firmwareUpdateCell = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateCell == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.imageViewDeviceImg;
            ImageView imageViewDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDeviceImg == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.textViewDeviceName;
            TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeviceName == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.textViewFwV;
            TextView textViewFwV = ViewBindings.findChildViewById(rootView, id);
            if (textViewFwV == null) {
                break missingId;
            }

            // Example: with every view present except textViewHwV, the first ten lookups succeed
            // and this eleventh one leaves id set to this retrax id. The message then names it.
            id = com.norlera.android.directlink.retrax.R.id.textViewHwV;
            TextView textViewHwV = ViewBindings.findChildViewById(rootView, id);
            if (textViewHwV == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.textViewPaired;
            TextView textViewPaired = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaired == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.textViewPairedToName;
            TextView textViewPairedToName = ViewBindings.findChildViewById(rootView, id);
            if (textViewPairedToName == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.textViewUpdate;
            TextView textViewUpdate = ViewBindings.findChildViewById(rootView, id);
            if (textViewUpdate == null) {
                break missingId;
            }

            id = com.norlera.android.directlink.retrax.R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after
            // all seventeen children were found.
            return new Fragment8812ConfigurationBinding((ConstraintLayout) rootView, btnPairToDs4,
                    cardView, firmwareUpdateCell, imageViewDeviceImg, textView10, textView12,
                    textView14, textView6, textViewDeviceName, textViewFwV, textViewHwV,
                    textViewPaired, textViewPairedToName, textViewUpdate, view3, view4, view5);
        }
        // The id may come from either R class. getResourceName resolves it against the root's
        // Resources, and throws Resources.NotFoundException instead if those resources do not know
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
