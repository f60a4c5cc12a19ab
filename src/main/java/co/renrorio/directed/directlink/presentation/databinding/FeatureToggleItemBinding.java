/*
 * Binds R.layout.feature_toggle_item, a ConstraintLayout root with a TextView (featureToggleName)
 * and a SwitchMaterial (toggle). The inflate overloads delegate to bind. bind finds both children
 * in order, or throws NullPointerException naming the first one it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FeatureToggleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView featureToggleName;

    @NonNull
    public final SwitchMaterial toggle;

    private FeatureToggleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView featureToggleName, @NonNull SwitchMaterial toggle) {
        this.rootView = rootView;
        this.featureToggleName = featureToggleName;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureToggleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater size the root for parent
        // without adding it. The addView below does the attaching.
        View root = inflater.inflate(R.layout.feature_toggle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureToggleItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if feature_toggle_name exists but toggle does not, id is R.id.toggle at the
        // break, and the message names toggle.
        missingId: {
            id = R.id.feature_toggle_name;
            TextView featureToggleName = ViewBindings.findChildViewById(rootView, id);
            if (featureToggleName == null) {
                break missingId;
            }

            id = R.id.toggle;
            // The lookup's type comes from the variable, so a view with this id that is not a
            // SwitchMaterial fails with ClassCastException rather than null.
            SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // Only bind calls the private constructor, so every instance holds non-null views for
            // both ids.
            return new FeatureToggleItemBinding((ConstraintLayout) rootView, featureToggleName,
                    toggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
