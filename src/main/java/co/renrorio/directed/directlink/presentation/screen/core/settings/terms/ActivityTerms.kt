/*
 * Shows the terms and conditions page in a WebView under a custom title bar. onCreate inflates the
 * binding and leaves only the title and back arrow visible in the bar. It then wires the back
 * arrow to the settings screen and calls setupWebView, which picks the page by
 * AndroidApplication.isRetrax() and loads it.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentTermsBinding
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity

class ActivityTerms : AbstractActivity(), InjectableActivity {
    private lateinit var binding: FragmentTermsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTermsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        //Reset titlebar
        setSupportActionBar(toolbar)
        binding.textViewTitleBar.text = getString(R.string.terms_title)
        binding.textViewTitleBar.visibility = View.VISIBLE
        binding.textViewLogout.visibility = View.INVISIBLE
        binding.imageViewLogoTop.visibility = View.INVISIBLE
        binding.imageViewSettings.visibility = View.INVISIBLE
        binding.imageViewBack.visibility = View.VISIBLE

        // Turns off the action bar's own title and up arrow, so only textViewTitleBar and
        // imageViewBack appear.
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }

        // Back opens the settings screen and finishes this activity, so this screen does not
        // remain on the back stack.
        binding.imageViewBack.setOnClickListener {
            startActivity(Henson.with(this).gotoActivitySettings().build())
            finish()
        }

        setupWebView()
    }

    private fun setupWebView() {
        var url = if (AndroidApplication.isRetrax()) { "https://partner-terms.example/supplier-terms-and-conditions/" } else { "https://www.vendor-terms.example/terms/" }
        url = if (url.startsWith("https://") || url.startsWith("http://")) url else "http://$url"
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
    }

    override val contentView: Int get() {
        return R.layout.fragment_terms
    }
}
