/*
 * Collects summary rows from the "data" array; the list stays private and reaches callers only
 * through the getter.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.solutionSummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTSolutionSummaryResponse {
    @SerializedName("data")
    @Expose
    private var solutionSummaries: List<DTSolutionSummary>? = null

    /**
     * Returns null rather than an empty list when the reply held no "data" key.
     */
    fun getSolutionSummaries(): List<DTSolutionSummary>? = solutionSummaries
}
