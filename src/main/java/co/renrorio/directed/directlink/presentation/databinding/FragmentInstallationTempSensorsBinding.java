/*
 * Gives a fragment typed, non-null access to the views of the fragment_installation_temp_sensors
 * layout: an image view, a tab bar, a navigation bar, a RecyclerView and a text view under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * five children in order and throws with the first missing id's resource name. Otherwise it casts
 * the root and builds the binding through the private constructor.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationTempSensorsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; typed ConstraintLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set only after every lookup in bind has succeeded, so
     * none is null on a returned binding.
     */
    @NonNull
    public final ImageView imageViewCircle;

    @NonNull
    public final TabBar mainMenuTabBar;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final RecyclerView tempSensorsValuesList;

    @NonNull
    public final TextView textViewCurrent;

    /**
     * Only bind calls this, passing references it has already checked.
     */
    private FragmentInstallationTempSensorsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewCircle, @NonNull TabBar mainMenuTabBar,
            @NonNull NavigationBar navigationBar,
            @NonNull RecyclerView tempSensorsValuesList, @NonNull TextView textViewCurrent) {
        this.rootView = rootView;
        this.imageViewCircle = imageViewCircle;
        this.mainMenuTabBar = mainMenuTabBar;
        this.navigationBar = navigationBar;
        this.tempSensorsValuesList = tempSensorsValuesList;
        this.textViewCurrent = textViewCurrent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstallationTempSensorsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no LayoutParams from the inflater until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallationTempSensorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false so inflate returns the layout root itself; the parent, if given,
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_installation_temp_sensors, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstallationTempSensorsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // For example, if temp_sensors_values_list were missing, the first three lookups would
        // succeed and id would hold that list's id at the break. The message would then name it.
        missingId: {
            id = R.id.imageViewCircle;
            ImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCircle == null) {
                break missingId;
            }

            id = R.id.main_menu_tab_bar;
            TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTabBar == null) {
                break missingId;
            }

            // This id is taken from the com.norlera.android.directlink.retrax R class, unlike the
            // other lookups.
            id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
            NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.temp_sensors_values_list;
            // bind only finds the list and attaches no adapter or layout manager to it.
            RecyclerView tempSensorsValuesList = ViewBindings.findChildViewById(rootView, id);
            if (tempSensorsValuesList == null) {
                break missingId;
            }

            id = R.id.textViewCurrent;
            TextView textViewCurrent = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrent == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, after all lookups have
            // succeeded.
            return new FragmentInstallationTempSensorsBinding((ConstraintLayout) rootView,
                    imageViewCircle, mainMenuTabBar, navigationBar, tempSensorsValuesList,
                    textViewCurrent);
        }
        // The id becomes its full resource name for the message; an id these Resources do not know
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
