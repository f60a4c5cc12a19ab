/*
 * Binds R.layout.fragment_8812_pair, a ConstraintLayout root whose twenty required children are
 * seven ImageViews, six ProgressBars and seven TextViews. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks the children up in a fixed order: imageViewStep1 to
 * imageViewStep6, imageViewSuccess, progressBar1 to progressBar6, textView3, then textViewStep1 to
 * textViewStep6. The first missing one stops the lookup and raises NullPointerException with its
 * resource name. Otherwise all twenty go to the private constructor. Unlike the configuration
 * binding, every id here comes from a single R class.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class Fragment8812PairBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * imageViewStep1 to imageViewStep6, progressBar1 to progressBar6 and textViewStep1 to
     * textViewStep6 are three groups sharing the suffixes 1 to 6. They are separate fields with no
     * array or index lookup, so code that walks the steps must name each field.
     */
    @NonNull
    public final ImageView imageViewStep1;

    @NonNull
    public final ImageView imageViewStep2;

    @NonNull
    public final ImageView imageViewStep3;

    @NonNull
    public final ImageView imageViewStep4;

    @NonNull
    public final ImageView imageViewStep5;

    @NonNull
    public final ImageView imageViewStep6;

    /**
     * imageViewSuccess is the only ImageView without a number, and bind looks it up right after
     * imageViewStep6.
     */
    @NonNull
    public final ImageView imageViewSuccess;

    /**
     * Typed ProgressBar, so bind throws ClassCastException if a view with this id is of an
     * unrelated class.
     */
    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    @NonNull
    public final ProgressBar progressBar4;

    @NonNull
    public final ProgressBar progressBar5;

    @NonNull
    public final ProgressBar progressBar6;

    /**
     * textView3 is looked up between progressBar6 and textViewStep1.
     */
    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textViewStep1;

    @NonNull
    public final TextView textViewStep2;

    @NonNull
    public final TextView textViewStep3;

    @NonNull
    public final TextView textViewStep4;

    @NonNull
    public final TextView textViewStep5;

    @NonNull
    public final TextView textViewStep6;

    /**
     * Private, so instances exist only once bind has found all twenty children. No field can hold
     * null.
     */
    private Fragment8812PairBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewStep1, @NonNull ImageView imageViewStep2,
            @NonNull ImageView imageViewStep3, @NonNull ImageView imageViewStep4,
            @NonNull ImageView imageViewStep5, @NonNull ImageView imageViewStep6,
            @NonNull ImageView imageViewSuccess, @NonNull ProgressBar progressBar1,
            @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
            @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
            @NonNull ProgressBar progressBar6, @NonNull TextView textView3,
            @NonNull TextView textViewStep1, @NonNull TextView textViewStep2,
            @NonNull TextView textViewStep3, @NonNull TextView textViewStep4,
            @NonNull TextView textViewStep5, @NonNull TextView textViewStep6) {
        this.rootView = rootView;
        this.imageViewStep1 = imageViewStep1;
        this.imageViewStep2 = imageViewStep2;
        this.imageViewStep3 = imageViewStep3;
        this.imageViewStep4 = imageViewStep4;
        this.imageViewStep5 = imageViewStep5;
        this.imageViewStep6 = imageViewStep6;
        this.imageViewSuccess = imageViewSuccess;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.progressBar6 = progressBar6;
        this.textView3 = textView3;
        this.textViewStep1 = textViewStep1;
        this.textViewStep2 = textViewStep2;
        this.textViewStep3 = textViewStep3;
        this.textViewStep4 = textViewStep4;
        this.textViewStep5 = textViewStep5;
        this.textViewStep6 = textViewStep6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fragment8812PairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The caller places getRoot() in a container
        // itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment8812PairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build the root's layout params. attachToParent decides
        // separately whether addView runs. A true value with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_8812_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment8812PairBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if progressBar4 is absent, the ten lookups before it succeed and the eleventh
        // leaves id as R.id.progressBar4, so the message names it. If imageViewStep2 and
        // textViewStep6 are both absent, only imageViewStep2 is reported, since it comes first.
        missingId: {
            id = R.id.imageViewStep1;
            // The return type is inferred from this variable. A view with the id but of another
            // class throws ClassCastException at this assignment.
            ImageView imageViewStep1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStep1 == null) {
                break missingId;
            }

            id = R.id.imageViewStep2;
            ImageView imageViewStep2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStep2 == null) {
                break missingId;
            }

            id = R.id.imageViewStep3;
            ImageView imageViewStep3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStep3 == null) {
                break missingId;
            }

            id = R.id.imageViewStep4;
            ImageView imageViewStep4 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStep4 == null) {
                break missingId;
            }

            id = R.id.imageViewStep5;
            ImageView imageViewStep5 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStep5 == null) {
                break missingId;
            }

            id = R.id.imageViewStep6;
            ImageView imageViewStep6 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStep6 == null) {
                break missingId;
            }

            id = R.id.imageViewSuccess;
            ImageView imageViewSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSuccess == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.progressBar3;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            id = R.id.progressBar4;
            ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 == null) {
                break missingId;
            }

            id = R.id.progressBar5;
            ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar5 == null) {
                break missingId;
            }

            id = R.id.progressBar6;
            ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar6 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textViewStep1;
            TextView textViewStep1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStep1 == null) {
                break missingId;
            }

            id = R.id.textViewStep2;
            TextView textViewStep2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStep2 == null) {
                break missingId;
            }

            id = R.id.textViewStep3;
            TextView textViewStep3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStep3 == null) {
                break missingId;
            }

            id = R.id.textViewStep4;
            TextView textViewStep4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStep4 == null) {
                break missingId;
            }

            id = R.id.textViewStep5;
            TextView textViewStep5 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStep5 == null) {
                break missingId;
            }

            id = R.id.textViewStep6;
            TextView textViewStep6 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStep6 == null) {
                break missingId;
            }

            // A rootView that is not a ConstraintLayout fails here with ClassCastException after
            // all twenty lookups passed.
            return new Fragment8812PairBinding((ConstraintLayout) rootView, imageViewStep1,
                    imageViewStep2, imageViewStep3, imageViewStep4, imageViewStep5, imageViewStep6,
                    imageViewSuccess, progressBar1, progressBar2, progressBar3, progressBar4,
                    progressBar5, progressBar6, textView3, textViewStep1, textViewStep2,
                    textViewStep3, textViewStep4, textViewStep5, textViewStep6);
        }
        // getResourceName gives the full resource name of the id left at the break, which the
        // message below appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
