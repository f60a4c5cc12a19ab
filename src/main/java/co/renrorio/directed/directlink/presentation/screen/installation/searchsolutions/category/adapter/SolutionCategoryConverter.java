/*
 * Turns a solution category into its localized display label by looking up a string resource
 * through the given context.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;

/**
 * Meant for static use only; the private constructor blocks instances.
 */
public final class SolutionCategoryConverter {

    private SolutionCategoryConverter() {}

    /**
     * Each listed category maps to its own string, and any other constant of the enum falls to the
     * default branch and gets the unknown-category label. A null category throws
     * NullPointerException at the switch. The context must be non-null, since every branch calls
     * getString on it.
     */
    public static String convert(Solution.Category category, Context context) {

        switch (category) {
            case UNASSIGNED:
                return context.getString(R.string.firmware_category_unassigned);
            case DIRECTED_DIGITAL_SYSTEM:
                return context.getString(R.string.firmware_category_directed_digital_system);
            case REMOTE_START_READY:
                return context.getString(R.string.firmware_category_remote_start_ready);
            case COMBO_SOLUTION:
                return context.getString(R.string.firmware_category_combo_solution);
            case CONVENIENCE_SOLUTION:
                return context.getString(R.string.firmware_category_convenience_solution);
            case IMMOBILIZER_OVERRIDE_SOLUTION:
                return context.getString(R.string.firmware_category_immobilizer_override_solution);
            case IGNITION_INTERFACE_SOLUTION:
                return context.getString(R.string.firmware_category_ignition_interface_solution);
            case STANDALONE_SOLUTION:
                return context.getString(R.string.firmware_category_stand_alone_solution);
            case DATA_CRUISE:
                return context.getString(R.string.firmware_category_date_cruise);
            case XPRESSKIT_ACCESSORIES:
                return context.getString(R.string.firmware_category_xpresskit_accessories);
            case INCONSISTENT:
                return context.getString(R.string.firmware_category_inconsistent);
            case ANALOG_SOLUTION:
                return context.getString(R.string.firmware_category_analog_solution);
            // Reached by any category that has no case of its own, so a constant added to the enum
            // shows as unknown until a case is added here.
            default:
                return context.getString(R.string.firmware_category_unknown_category);
        }
    }
}
