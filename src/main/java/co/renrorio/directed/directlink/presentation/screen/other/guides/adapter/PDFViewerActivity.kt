/*
 * Displays the guide PDF named by the shared Installation inside a WebView. When a URL is present,
 * it also downloads the PDF to the public Downloads folder so it can be shared. onCreate shows the
 * spinner and copies the URL into guideURL before setting up the WebView, because both the page
 * load and the download read guideURL. The spinner hides when a page finishes loading. The share
 * button acts only after DownloadManager reports the queued download as successful.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.adapter

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import co.renrorio.directed.directlink.presentation.databinding.ActivityPdfviewerBinding
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import java.io.File
import java.net.URL

import timber.log.Timber

class PDFViewerActivity : AppCompatActivity() {
    private var guideURL: String = ""
    /**
     * The guide URL is appended to this prefix as the value of its url query parameter.
     */
    private var googlePDFViewer: String = "https://drive.google.com/viewerng/viewer?embedded=true&url="
    private lateinit var binding: ActivityPdfviewerBinding
    /**
     * This must match a FileProvider declared for the app, or getUriForFile fails.
     */
    private val authority = "com.norlera.android.directlink.retrax.fileProvider"
    private val installation: Installation
        get() = Installation.shared

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfviewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading()
        setGuidesURL()
        setupWebView()
    }

    /**
     * guideURL is assigned only when the shared installation holds a non-empty guide URL; otherwise
     * it stays empty and nothing is downloaded.
     */
    private fun setGuidesURL(){
        if (installation.guidesFileURL.isNotEmpty()){
            guideURL = installation.guidesFileURL
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(){
        binding.webView.webViewClient =
            object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
                super.onPageFinished(view, url)
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(googlePDFViewer + Uri.encode(guideURL))
        if (guideURL.isNotEmpty()) downloadPDF()
    }
    private fun downloadPDF(){
        val url = URL(guideURL)
        Timber.e("::: URL: -> $url")
        var fileName = url.path
        // For a path of /docs/guide.pdf this keeps guide.pdf, which serves as both the
        // notification title and the saved file name.
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1) //get the file name with its .extension
        Timber.e("::: File-Name: -> $fileName")

        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url.toString())
        val request = DownloadManager.Request(uri)
        request.apply {
            setTitle(fileName)
            setMimeType("application/pdf")
            setAllowedOverMetered(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName) //Where to save the file and under what name
        }
        // enqueue returns at once, and the click listener keeps the id to check this download's
        // status later.
        val downloadId = manager.enqueue(request)
        binding.shareButton.setOnClickListener{
            // use closes the cursor. An empty result, or any status other than successful, counts
            // as not finished, and the click then does nothing.
            val finished = manager.query(DownloadManager.Query().setFilterById(downloadId)).use { c ->
                c.moveToFirst() && c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            }
            if (!finished) return@setOnClickListener
            val filelocation = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString())
            val pdfFile = File(filelocation.path,fileName)
            val uri = FileProvider.getUriForFile(this, authority, pdfFile)
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                setDataAndType(uri,"application/pdf")
                putExtra(Intent.EXTRA_STREAM,uri)
                // Grants the receiving app read access to the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(Intent.createChooser(intent,"Share the Installation Guide"))
        }
    }
    private fun showLoading(){
        binding.circularProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        binding.circularProgressBar.visibility = View.GONE
    }
}
