/*
 * Shows the privacy policy page inside a WebView. onCreate inflates the binding and sets it as the
 * content. It then sets up the shared toolbar to show only a title and a back icon. The back icon
 * opens the settings screen and finishes this one. Last, setupWebView picks one of two fixed
 * policy addresses, based on AndroidApplication.isRetrax(), and loads it.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.privacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ActivityPolicyBinding
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity

class ActivityPolicy : AbstractActivity(), InjectableActivity {

    //region Variables

    private lateinit var binding: ActivityPolicyBinding

    //endregion Variables

    //region Overrides Functions

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding
        binding = ActivityPolicyBinding.inflate(layoutInflater)
        // The binding is assigned first because it is lateinit, and every later step reads it.
        setContentView(binding.root)

        // Set up action bar
        setSupportActionBar(appBarToolbar)
        binding.textViewTitleBar.text = getString(R.string.settings_privacy)
        binding.textViewTitleBar.visibility = View.VISIBLE
        // INVISIBLE keeps these views' layout space, unlike GONE, so the title and back icon stay
        // where the shared layout places them.
        binding.textViewLogout.visibility = View.INVISIBLE
        binding.imageViewLogoTop.visibility = View.INVISIBLE
        binding.imageViewSettings.visibility = View.INVISIBLE
        binding.imageViewBack.visibility = View.VISIBLE
        // The safe call skips this when there is no action bar. Turning off the built-in title and
        // up arrow stops them from appearing next to the custom title and back icon.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        // Listeners
        binding.imageViewBack.setOnClickListener {
            // The settings screen is started explicitly, and this activity is finished so it
            // leaves the back stack.
            startActivity(
                Henson.with(this).gotoActivitySettings().build(),
            )
            finish()
        }

        // Setting up web view
        setupWebView()
    }

    override val contentView: Int = R.layout.activity_policy

    //endregion Overrides Functions

    //region Private Functions

    private fun setupWebView() {
        val url = if (AndroidApplication.isRetrax()) "https://realtruck.com/privacy-policy/"
        else "https://www.voxxelectronics.com/privacy/"

        var modifiedUrl = url
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            modifiedUrl = "http://" + url
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to an outside browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(modifiedUrl)
        binding.webView.settings.javaScriptEnabled = true
    }

    //endregion Private Functions
}
