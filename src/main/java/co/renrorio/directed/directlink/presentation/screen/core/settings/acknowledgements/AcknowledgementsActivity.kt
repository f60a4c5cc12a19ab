/*
 * Lists acknowledgements in a vertical RecyclerView. Loading starts when the activity object is
 * constructed: the repository query runs on the io scheduler, and its results are delivered on the
 * main thread into the adapter. A failure shows a warning dialog. onCreate only wires the toolbar
 * and attaches that same adapter to the list, and onDestroy disposes the subscription.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ActivityAcknowledgementsBinding
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings
import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.acknowledgementsAdapter.AcknowledgementRepository
import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.acknowledgementsAdapter.AcknowledgementsAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AcknowledgementsActivity: AppCompatActivity() {

    private lateinit var binding: ActivityAcknowledgementsBinding
    /**
     * Both fields stay above the init block because it uses them, and Kotlin runs initializers and
     * init blocks in declaration order.
     */
    private val adapter = AcknowledgementsAdapter()
    private val compositeDisposable = CompositeDisposable()

    init {
        // Subscribing at construction, before onCreate, lets loading overlap with building the
        // view; the adapter receives items whenever they arrive.
        AcknowledgementRepository.listAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe({ acknowledgements ->
                adapter.addItems(acknowledgements)
            }, {
                AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage("We were not able to retrieve the Acknowledgements information.")
                    .setPositiveButton("Close") { di: DialogInterface, _: Int -> di.dismiss() }
                    .show()
            }).addTo(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAcknowledgementsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.apply {
            toolbar.setNavigationOnClickListener {
                // The navigation icon goes back by launching settings and finishing this activity.
                startActivity(Intent(this@AcknowledgementsActivity, ActivitySettings::class.java))
                finish()
            }
            acknowledgementsRecyclerView.adapter = adapter
            acknowledgementsRecyclerView.layoutManager = LinearLayoutManager(
                this@AcknowledgementsActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    override fun onDestroy() {
        // Disposing first keeps a late result or error from reaching the adapter or opening a
        // dialog after the activity is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
