/*
 * Shows an HTML string in a WebView, with a title in the toolbar, both supplied by
 * `HtmlViewPresenter`. `onViewCreated` injects the presenter, configures the WebView, then
 * attaches the view, and the presenter pushes title and HTML through `showTitle` and `showHtml`.
 * Link taps go through `handleUrl`. Web links open outside the WebView, and one custom app scheme
 * either launches the app or falls back to its store listing. JavaScript confirm dialogs are shown
 * as native alerts, and the presenter is destroyed on detach.
 */
package de.belsanex.busguide.core.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.HandleUrlWebViewClient
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentWebviewBinding
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class HtmlCodeWebFragment : BaseFragment<FragmentWebviewBinding>(R.layout.fragment_webview),
  HtmlViewPresenter.View {

  override val binding: FragmentWebviewBinding by viewBinding(FragmentWebviewBinding::bind)

  lateinit var presenter: HtmlViewPresenter

  /**
   * Returns true when the URL was dispatched outside the WebView, which stops the WebView from
   * loading it. Returns false to leave the URL to the default client.
   */
  private fun handleUrl(url: String): Boolean {
    val handled = when {
      // http and https links are handed to `openUrl` rather than loaded inside the page.
      URLUtil.isNetworkUrl(url) -> {
        openUrl(context, url)
        true
      }
      url.startsWith("callabike://") -> {
        if (isUriAvailable(url)) {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
          try {
            startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=de.bahn.callabike")
              )
            )
          } catch (anfe: ActivityNotFoundException) {
            openUrl(
              context,
              "https://play.google.com/store/apps/details?id=de.bahn.callabike"
            )
          }
        }
        true
      }
      else -> false
    }
    return handled
  }

  private fun isUriAvailable(uri: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // Also returns false when the fragment has no context, so a detached fragment takes the store
    // fallback path.
    return context?.packageManager?.resolveActivity(intent, 0) != null
  }

  override fun onDetach() {
    // Destroying the presenter disposes its state subscription, so no more title or HTML reaches
    // this view.
    presenter.destroy()
    super.onDetach()
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Injection must come before `presenter` is used: it is `lateinit` and would throw if read
    // first.
    super.onViewCreated(view, savedInstanceState)

    (activity as BaseActivity)
      .activityComponent
      .viewComponent(ViewModule(view))
      .inject(this)

    binding.webView.webViewClient = object : HandleUrlWebViewClient(requireContext()) {
      override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A handled URL short-circuits the `||`, so the base client is consulted only for URLs
        // that `handleUrl` rejects.
        return handleUrl(request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
      }

      // The string overload covers WebView versions that call the older callback.
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, url)
      }
    }
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.setSupportMultipleWindows(false)
    binding.webView.webChromeClient = object : WebChromeClient() {

      // Returning true means the page waits until `result` is answered. The dialog cannot be
      // cancelled, so one of the two buttons always answers it.
      override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
      ): Boolean {
        AlertDialog.Builder(requireContext())
          .setTitle(R.string.dialog_title_notice)
          .setMessage(message)
          .setCancelable(false)
          .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
          .setNegativeButton(R.string.button_cancel) { _, _ -> result.cancel() }
          .show()
        return true
      }
    }

    // Attaching comes last, because the presenter subscribes at once and may call `showTitle` and
    // `showHtml` immediately with the latest saved state.
    presenter.attachView(this)
  }

  override fun showHtml(html: String) {
    // The asset base URL lets relative links and resources in the HTML resolve against the bundled
    // `html` asset folder.
    binding.webView.loadDataWithBaseURL(
      "file:///android_asset/html/",
      html,
      "text/html",
      "UTF-8",
      null
    )
  }

  override fun showTitle(title: String) {
    binding.toolbarLayout.bind(title, this)
  }
}
