package co.renrorio.directed.directlink.presentation.view.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.view.LoadContentView
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.afollestad.materialdialogs.MaterialDialog

/**
 * This class is a base class for all the fragments used to load data (fetch a list from server / Cache for ex)
 * It handles a loading dialog and switches between the content and the empty list placeholder.
 */
abstract class LoadDataBaseFragment<P : LoadDataBasePresenter<*>> : BaseFragment<P>(),
    LoadDataView, LoadContentView {

    @JvmField
    @BindView(R.id.view_content)
    var mListLinearLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.view_empty)
    var mEmptyListLinearLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.view_empty_list_title)
    var mEmptyListTitleTextView: TextView? = null

    // Loading dialog
    var loadingDialog: MaterialDialog? = null
        private set

    /**
     * {@inheritDoc}
     */
    override fun showLoading() {
        showLoading(DEFAULT_TAG)
    }

    /**
     * {@inheritDoc}
     */
    override fun showLoading(tag: String?) {
        // A null tag falls back to DEFAULT_TAG, so configureLoadingDialog always receives a
        // non-null tag.
        var tag = tag
        if (tag == null) {
            tag = DEFAULT_TAG
        }

        // The dialog is built lazily and reused across calls until hideLoading clears it.
        if (loadingDialog == null) {
            createProgressDialog()
        }

        // Configuration runs on every show, so a reused dialog still gets the content for the
        // current tag.
        configureLoadingDialog(tag, loadingDialog)

        // Non-null here because createProgressDialog has just assigned it if it was missing.
        loadingDialog!!.show()
    }

    /**
     * Create the loading dialog.
     */
    fun createProgressDialog() {
        // requireActivity throws if the fragment is not attached. The dialog shows indeterminate
        // progress, and touching outside it does not dismiss it.
        loadingDialog = MaterialDialog.Builder(requireActivity())
            .progress(true, 0)
            .canceledOnTouchOutside(false)
            .build()
    }

    /**
     * Configure the loading dialog.
     *
     * @param tag    tag identifying a loading dialog to configure.
     * @param dialog dialog to configure.
     */
    protected open fun configureLoadingDialog(tag: String, dialog: MaterialDialog?) {
        dialog!!.setContent(getString(R.string.dialog_loading_title))
    }

    /**
     * {@inheritDoc}
     */
    override fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        // Clearing the reference makes the next showLoading build a fresh dialog.
        loadingDialog = null
    }

    /**
     * {@inheritDoc}
     */
    override fun showEmptyView() {
        // The placeholder text is set before the placeholder becomes visible.
        configureEmptyList(mEmptyListTitleTextView)

        // These views are bound with ButterKnife, and the !! throws if they are not bound.
        mEmptyListLinearLayout!!.visibility = View.VISIBLE
        mListLinearLayout!!.visibility = View.GONE
    }

    /**
     * {@inheritDoc}
     */
    override fun showContentView() {
        mEmptyListLinearLayout!!.visibility = View.GONE
        mListLinearLayout!!.visibility = View.VISIBLE
    }

    /**
     * Configure the empty list placeholder. Let implementing class customize this for specific case.
     * Do not forget to call th superClass implementation first if you want to add content to it.
     *
     * @param textView The empty list placeholder TextView :)
     */
    protected open fun configureEmptyList(textView: TextView?) {
        // Overrides that call super first get this default text and can then replace it.
        textView!!.setText(R.string.empty_list_default)
    }

    companion object {


        // Constants
        const val DEFAULT_TAG = "default"
    }

}
