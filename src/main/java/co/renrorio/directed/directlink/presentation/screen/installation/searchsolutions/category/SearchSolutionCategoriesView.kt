package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution
import co.renrorio.directed.directlink.presentation.view.LoadContentView
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import java.util.LinkedHashMap

/**
 * Interface representing a View that will use to show solution categories to the user.
 */
interface SearchSolutionCategoriesView : LoadDataView, LoadContentView {

    /**
     * Called when the solution categories that contains solutions that matched the search were
     * fetched.
     *
     * @param categories [List] containing the solution categories to show to the user.
     */
    fun updateSolutionCategories(categories: List<Solution.Category>)

    /**
     * Navigates to the screen that shows all the solution results of a category to the user.
     *
     * @param firmwaresBySolution [LinkedHashMap] containing the solutions (to show as categories) and their compatible firmwares.
     */
    fun navigateToSolutionResults(vehicle: Vehicle, firmwaresBySolution: LinkedHashMap<Solution, List<Firmware>>)
}
