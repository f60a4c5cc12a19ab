package co.renrorio.directed.directlink.presentation.view

/**
 * View contract for screens that show and hide a loading indicator while data loads.
 */
interface LoadDataView : View {
    /** Show a view with a progress bar indicating a loading process.   */
    fun showLoading()

    /** Show a view with a progress bar indicating a loading process.   */
    fun showLoading(tag: String?)

    /** Hide a loading view.   */
    fun hideLoading()
}
