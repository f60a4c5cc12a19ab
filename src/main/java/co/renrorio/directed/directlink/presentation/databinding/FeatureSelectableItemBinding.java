/*
 * Wraps the view tree of R.layout.feature_selectable_item: a ConstraintLayout root with one
 * CardView, two LinearLayouts and one TextView found under it. Both inflate overloads end in bind,
 * and bind can also be called directly on a tree that already exists. bind looks up each required
 * child in a fixed order. It either builds the binding or throws NullPointerException naming the
 * first id it could not find. The fields are final and set once, so a binding stays tied to the
 * one tree it was built from.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FeatureSelectableItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView featureCardView;

    @NonNull
    public final LinearLayout featureContainer;

    @NonNull
    public final TextView featureName;

    @NonNull
    public final LinearLayout optionContainer;

    private FeatureSelectableItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView featureCardView,
            @NonNull LinearLayout featureContainer, @NonNull TextView featureName,
            @NonNull LinearLayout optionContainer) {
        this.rootView = rootView;
        this.featureCardView = featureCardView;
        this.featureContainer = featureContainer;
        this.featureName = featureName;
        this.optionContainer = optionContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching
        // happens separately below and only when asked. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.feature_selectable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureSelectableItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if feature_card_view is found but feature_container is not, id still holds
        // R.id.feature_container at the break, so the exception names that id.
        missingId: {
            id = R.id.feature_card_view;
            CardView featureCardView = ViewBindings.findChildViewById(rootView, id);
            if (featureCardView == null) {
                break missingId;
            }

            id = R.id.feature_container;
            LinearLayout featureContainer = ViewBindings.findChildViewById(rootView, id);
            if (featureContainer == null) {
                break missingId;
            }

            id = R.id.feature_name;
            TextView featureName = ViewBindings.findChildViewById(rootView, id);
            if (featureName == null) {
                break missingId;
            }

            id = R.id.option_container;
            LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found.
            return new FeatureSelectableItemBinding((ConstraintLayout) rootView, featureCardView,
                    featureContainer, featureName, optionContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
