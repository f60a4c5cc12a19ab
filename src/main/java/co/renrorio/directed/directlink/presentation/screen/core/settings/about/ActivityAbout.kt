/*
 * Shows the about screen: a version line built from the version name and build code, plus text
 * read from a bundled asset. onCreate inflates the view binding first, then fills both text views
 * through helpers that write into it. It then sets the shared title bar so only the title and back
 * arrow show. The asset is read on the main thread, and a read failure leaves the text empty
 * instead of failing the screen.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about

import android.os.Bundle
import android.view.View

import co.renrorio.directed.directlink.presentation.BuildConfig
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.VersionProvider
import co.renrorio.directed.directlink.presentation.databinding.FragmentAboutBinding
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity

import com.google.common.base.Charsets
import com.google.common.io.CharStreams
import com.google.common.io.Closeables

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import timber.log.Timber

class ActivityAbout : AbstractActivity(), InjectableActivity {

    /**
     * Assigned in onCreate; setVersion and setAboutText write through it, so they must run only
     * after inflation.
     */
    private lateinit var binding: FragmentAboutBinding

    /**
     * Path relative to the app's assets folder, passed to AssetManager.open.
     */
    private val aboutInfoAsset = "contents/application_about_info.txt"

    protected override val contentView: Int get() {
        return R.layout.fragment_about
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set Version
        setVersion(VersionProvider.getVersionName(), BuildConfig.VERSION_CODE.toString())

        // Set about info.
        setAboutText(loadAboutTextFromFile())

        setSupportActionBar(appBarToolbar)

        binding.apply {

            textViewTitleBar.text = getString(R.string.about_title)
            textViewTitleBar.visibility = View.VISIBLE
            // INVISIBLE hides the logout, logo and settings controls but keeps their layout space,
            // so the title keeps its position.
            textViewLogout.visibility = View.INVISIBLE
            imageViewLogoTop.visibility = View.INVISIBLE
            imageViewSettings.visibility = View.INVISIBLE
            imageViewBack.visibility = View.VISIBLE

            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                // The system up arrow stays off; the custom imageViewBack handles going back.
                setDisplayHomeAsUpEnabled(false)
            }

            imageViewBack.setOnClickListener {
                // Opens settings explicitly and finishes this screen, instead of relying on
                // whatever is below it on the back stack.
                startActivity(Henson.with(this@ActivityAbout).gotoActivitySettings().build())
                finish()
            }

            mainMenuTabBar.visibility = View.GONE
        }
    }

    /**
     * Load about information from
     * "src/main/assets/contents/application_about_info.txt".
     *
     * @return about information contained in
     * "src/main/assets/contents/application_about_info.txt"
     */
    private fun loadAboutTextFromFile(): String {
        val manager = assets
        var aboutInput: InputStream? = null
        var aboutReader: InputStreamReader? = null
        // The try expression is the result: the asset's full text decoded as UTF-8, or an empty
        // string if opening or reading throws IOException.
        return try {
            aboutInput = manager.open(aboutInfoAsset)
            aboutReader = InputStreamReader(aboutInput, Charsets.UTF_8)
            CharStreams.toString(aboutReader)
        } catch (ioE: IOException) {
            Timber.e(
                ioE,
                "Unable to load About file. Displaying empty about screen."
            )
            ""
        } finally {
            // Runs whether or not reading succeeded; either stream may still be null if open
            // threw, and errors while closing are swallowed.
            Closeables.closeQuietly(aboutInput)
            Closeables.closeQuietly(aboutReader)
        }
    }

    /**
     * Set the application version information.
     *
     * @param version Version Name.
     * @param build   Version Code.
     */
    private fun setVersion(version: String, build: String) {
        // Fills the format string's two placeholders in order, e.g. version "1.2" and build "34".
        binding.aboutApplicationBuildVersion.text =
            getString(R.string.about_application_info_version, version, build)
    }

    /**
     * Set the application about information.
     *
     * @param about About information.
     */
    private fun setAboutText(about: String) {
        binding.aboutApplicationInfo.text = about
    }
}
