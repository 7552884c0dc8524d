/*
 * Shows a bike-rental registration screen: an inline HTML notice in a WebView, a checkbox that
 * gates the register button, and buttons to cancel or open the terms page. On view creation the
 * fragment injects its dependencies through the activity's component, wires the listeners,
 * attaches itself to MrrRegisterPresenter and routes errors into dialogs. The presenter then
 * reports loading, errors and the registration outcome through the View callbacks implemented
 * here. The privacy link fetches text from HtmlContentRepository and hands it to
 * htmlViewRepository before opening the HTML screen. onDestroyView tears down subscriptions and
 * both presenters.
 */
package de.belsanex.busguide.mrr

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.baseclasses.UrlWebFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.MrrRegisterBinding
import de.belsanex.busguide.imprint.HtmlContentRepository
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class MrrRegisterFragment : BaseFragment<MrrRegisterBinding>(R.layout.mrr_register),
    MrrRegisterPresenter.View {

    /**
     * Holds only the privacy-text subscriptions from openDataPrivacy; clear() disposes them but
     * leaves the container reusable if the view is created again.
     */
    private var disposable = CompositeDisposable()

    override val binding by viewBinding(MrrRegisterBinding::bind)

    @Inject
    lateinit var registerPresenter: MrrRegisterPresenter

    @Inject
    lateinit var htmlViewRepository: HtmlViewRepository

    @Inject
    lateinit var repository: HtmlContentRepository

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Subscriptions and presenters are released before super so their callbacks stop before the
     * binding is gone.
     */
    override fun onDestroyView() {
        disposable.clear()
        errorPresenter.destroy()
        registerPresenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity)
                .activityComponent
                .viewComponent(ViewModule(view))
                .inject(this)

        binding.toolbarLayout.bind(getString(R.string.next_bike_register), this)

        binding.webView.loadDataWithBaseURL(
                "file:///android_asset/", "<head><link href=\"style.css\" rel=\"stylesheet\" type=\"text/css\"/></head><h3>Nutzen Sie den Musterbahn Kundenvorteil für registrierte App-Kunden</h3><p>Sie fahren die ersten 30 Minuten jeder Fahrt kostenlos mit dem Metropolrad Ruhr.</p><p>Erst ab der 31. Minute wird der Tarif von 1 Euro je 30 Minuten fällig.</p><p><a href=\"agb\">Hinweis Datenschutz</a><p>", "text/html", "UTF-8", null)
        // Both overloads funnel into handleUrl: the WebResourceRequest form is used on newer API
        // levels and the String form on older ones.
        binding.webView.setWebViewClient(object : WebViewClient() {
            // Links to the terms open the data privacy text instead of navigating
            fun handleUrl(url: String?): Boolean {
                // A substring match, so any URL containing "agb" anywhere is intercepted;
                // returning true stops the WebView from loading it, and false lets normal loading
                // continue.
                if (url?.contains("agb") == true) {
                    openDataPrivacy()
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                return handleUrl(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                return handleUrl(url)
            }
        })

        // The register button's enabled state follows the checkbox, so registration needs the box
        // ticked first.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.register.isEnabled = isChecked
        }
        binding.cancel.setOnClickListener { activity?.onBackPressed() }
        binding.register.setOnClickListener { registerPresenter.register() }

        binding.mrrTerm.setOnClickListener {
            start(
                    UrlWebFragment(
                            titleRes = R.string.title_data_privacy,
                            url = "file:///android_asset/html/mrr-vorteil.html"
                    )
            )
        }

        // Attaching makes the presenter subscribe to the register state, so outcomes start
        // arriving only after this call.
        registerPresenter.attachView(this)

        // Every throwable passed to showError ends up as a styled error dialog through this
        // binding.
        errorPresenter.bind { it -> StyledDialogUtil.displayErrorDialog(context, it) }
    }

    /**
     * The content is saved under its title before showHtml runs, so the entry is already stored
     * when the HTML screen opens.
     */
    private fun showContent(title: String, content: String) {
        htmlViewRepository.save(title, content)
        showHtml()
    }

    /**
     * Loading shows the spinner; Idle and Error both hide it, then show the text or forward the
     * error to errorPresenter.
     */
    private fun openDataPrivacy() {
        val cancel = repository.getDataPrivacy().subscribe { state ->
            when (state) {
                is State.Loading -> {
                    showLoading(true)
                }
                is State.Idle -> {
                    showLoading(false)
                    // An empty Optional only hides the spinner; nothing is opened.
                    state.data.ifPresent { s -> showContent(getString(R.string.title_data_privacy), s) }
                }
                is State.Error -> {
                    showLoading(false)
                    showError(state.error)
                }
            }
        }
        disposable.add(cancel)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * Reached when the user is not logged in; this screen is popped before UserLoginFragment
     * starts.
     */
    override fun showTicketingLoginView() {
        pop()
        start(UserLoginFragment())
    }

    /**
     * Called when the register state settles with true; the screen is left and a success dialog is
     * built.
     */
    override fun showRegisterSucceeded() {
        activity?.onBackPressed()
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.success)
                .setMessage(R.string.next_bike_register_succeeded)
                .setPositiveButton(R.string.button_ok, null)
                .show()
    }

    /**
     * Called when the register state settles with false.
     */
    override fun showUserExists() {
        activity?.onBackPressed()

        StyledDialogUtil.displaySystemAlertDialog(
                context, getString(R.string.success),
                getString(R.string.next_bike_user_exists)
        )
    }
}
