/*
 * Shows the message-of-the-day page in a WebView with JavaScript on and caching off, and records
 * the visit through the injected fabric presenter. The page URL comes from the "DATA" intent
 * extra, and an empty string is used when the extra is missing. Links the user follows open
 * through openUrl instead of inside the WebView, while redirects stay in the WebView. The done
 * menu closes the screen.
 */
package de.belsanex.busguide.messageoftheday

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings.LOAD_NO_CACHE
import android.webkit.WebView
import android.webkit.WebViewClient
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.ActivityMessageOfTheDayBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.utils.openUrl
import javax.inject.Inject

class MessageOfTheDayActivity : BaseActivity() {

    /**
     * The binding is created lazily without synchronisation, which assumes it is only touched on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMessageOfTheDayBinding.inflate(
            layoutInflater
        )
    }

//region dependencies
    @Inject
    lateinit var fabric: FabricPresenter
//endregion

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as AppController).rootComponent.inject(this)
        fabric.logMotd()
        binding.webView.loadUrl(intent.getStringExtra("DATA").orEmpty())
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.accessibilityDelegate = View.AccessibilityDelegate()
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = LOAD_NO_CACHE
        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Redirects return false so the WebView follows them itself. Any other navigation
                // is handed to openUrl and returns true, so the WebView does not load it.
                return if (request.isRedirect) {
                    false
                } else {
                    openUrl(this@MessageOfTheDayActivity, request.url.toString())
                    true
                }
            }

            // This deprecated String overload handles the same case on API levels that lack the
            // WebResourceRequest variant. Every URL it receives goes to openUrl.
            override fun shouldOverrideUrlLoading(wView: WebView, url: String): Boolean {
                openUrl(this@MessageOfTheDayActivity, url)
                return true
            }
        }

        binding.toolbarLayout.toolbarTitle.setText(R.string.title_message_of_the_day)
        binding.toolbarLayout.toolbar.bindMenu(R.menu.done) {
            finish()
            true
        }
    }

}
