/*
 * Loads the solutions for the injected vehicle, grouped by category, and drives the categories
 * view. On the first view creation it starts the use case. The subscriber stores the result in
 * mSolutions and pushes the category keys to the view. When the view is recreated, the cached map
 * is shown again without another fetch. A category click looks up that category's
 * solution-to-firmware multimap in mSolutions and turns it into an ordered map for navigation, so
 * clicks before any result arrives find nothing.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category

import android.content.Context

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetSolutionsUseCase
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.common.collect.Lists
import com.google.common.collect.Maps
import com.google.common.collect.Multimap
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import java.util.LinkedHashMap

import javax.inject.Inject

import timber.log.Timber

/**
 * Presenter for the solution categories found for a vehicle.
 */
@PerActivity
class SearchSolutionCategoriesPresenter @Inject constructor(private val mGetSolutionsUseCase: GetSolutionsUseCase, private val mVehicle: Vehicle) : LoadDataBasePresenter<SearchSolutionCategoriesView>() {

    /**
     * Keys are categories; each value maps a solution to its compatible firmwares. It is replaced
     * only in onNext.
     */
    private var mSolutions: Map<Solution.Category, Multimap<Solution, Firmware>>? = emptyMap()

    init {
        mSolutions = Maps.newLinkedHashMap()
    }

    override fun onViewCreated(view: SearchSolutionCategoriesView) {
        super.onViewCreated(view)

        // The first attach fetches data, and later attaches reuse the cache, so rotation does not
        // trigger another request.
        if (isInitializing) {
            if (!AndroidApplication.isRetrax()) {
                searchSolutions()
            }
        } else {
            if (mSolutions != null) {
                updateSolutionCategories(mSolutions!!)
            }
        }
    }

    private fun searchSolutions() {
        // Loading stays visible until the subscriber's onFinish calls hideLoading on either
        // success or error.
        showLoading("")

        Timber.d("Retrieving solutions for vehicle [%s].", mVehicle)
        // Needs an attached view for its context; view being null throws here.
        mGetSolutionsUseCase.execute(onSubscriber(GetSolutionsSubscriber(view!!.context())))
    }

    /**
     * Called when an existing solution category is clicked.
     *
     * Navigates to the solutions of the selected category.
     */
    fun onSolutionCategoryClicked(category: Solution.Category) {
        Timber.d("Solution category [%s] clicked.", category)

        // Before results arrive this lookup returns null, so the click goes to the error reporter
        // instead of navigating.
        val solutions = mSolutions!![category]
        if (solutions != null && !solutions.isEmpty) {
            view!!.navigateToSolutionResults(mVehicle, multimapToLinkedHashMap(solutions))
        } else {
            ErrorReporter.illegalState(javaClass,
                    "Couldn't locate any solution for category [%s], this should never happen.", category)
        }
    }

    /**
     * Flattens a multimap into an ordered map of lists, following asMap iteration order. Example:
     * S1→F1, S1→F2, S2→F3 gives {S1=[F1, F2], S2=[F3]}.
     */
    private fun <K, V> multimapToLinkedHashMap(multimap: Multimap<K, V>): LinkedHashMap<K, List<V>> {
        val linkedMap = Maps.newLinkedHashMap<K, List<V>>()
        val firmwaresMap = multimap.asMap()

        for ((key, value) in firmwaresMap) {
            // Each collection is copied into a new ArrayList, so the map passed on is detached
            // from the multimap view.
            linkedMap[key] = Lists.newArrayList(value)
        }

        return linkedMap
    }

    /**
     * Updates the view with the solution categories that matches the search.
     *
     * @param solutions [Map] whose keys are the solution categories that matched the search.
     */
    private fun updateSolutionCategories(solutions: Map<Solution.Category, Multimap<Solution, Firmware>>) {
        // Category order follows the key order of the stored map, which onNext copies into a
        // LinkedHashMap.
        val categories = Lists.newArrayList(solutions.keys)

        if (!categories.isEmpty()) {
            view!!.updateSolutionCategories(categories)
        } else {
            // With no categories, the view shows its empty state, which the fragment fills through
            // configureEmptyList.
            view!!.showEmptyView()
        }
    }

    /**
     * [Subscriber] that will be used when fetching solutions for the vehicle.
     */
    private inner class GetSolutionsSubscriber(context: Context) : ErrorReportingSubscriber<Map<Solution.Category, Multimap<Solution, Firmware>>>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)

            // Loading is hidden before the error is shown, so the spinner does not stay over the
            // error message.
            onFinish()

            Timber.e(exception, "An error occurred while fetching solutions.")
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(solutions: Map<Solution.Category, Multimap<Solution, Firmware>>) {
            onFinish()

            Timber.d("Fetched [%d] solution categories, updating list with them.", solutions.size)

            // The result is copied into a LinkedHashMap that keeps the incoming iteration order
            // and is kept for later clicks and view recreation.
            mSolutions = Maps.newLinkedHashMap(solutions)
            updateSolutionCategories(mSolutions!!)
        }

        private fun onFinish() {
            Timber.d("Finished loading grouped firmwares.")
            hideLoading()
        }
    }
}
