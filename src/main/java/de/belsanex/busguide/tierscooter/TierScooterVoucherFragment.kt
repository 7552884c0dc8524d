/*
 * Shows a voucher offer screen: an HTML description in a web view and, on request, a voucher code
 * fetched for the logged-in user and offered for copying. Dependencies arrive two ways: @Inject
 * fields are filled in onViewCreated through the activity's component, while the session and user
 * repositories are resolved by Koin on first use. Each repository stream is read as a Loading,
 * Idle or Error state, and these states switch the loading indicator. All subscriptions share one
 * CompositeDisposable that onDestroyView clears, and no @Inject field may be read before
 * onViewCreated has injected it.
 */
package de.belsanex.busguide.tierscooter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentTierScooterVoucherBinding
import de.belsanex.busguide.imprint.HtmlContentRepository
import de.belsanex.busguide.tierscooter.domain.model.TierVoucher
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import javax.inject.Inject

class TierScooterVoucherFragment :
    BaseFragment<FragmentTierScooterVoucherBinding>(R.layout.fragment_tier_scooter_voucher) {

    override val binding by viewBinding { FragmentTierScooterVoucherBinding.bind(it) }

    /**
     * Only the inject call in onViewCreated fills these lateinit fields, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var htmlViewRepository: HtmlViewRepository

    @Inject
    lateinit var repository: HtmlContentRepository

    @Inject
    lateinit var tierScooterRepository: TierScooterRepository

    /**
     * Holds the session, user, voucher, privacy and campaign subscriptions alike, so one clear
     * ends all of them at once.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Resolved lazily by Koin, independent of the component injection in onViewCreated, so usable
     * before it runs.
     */
    private val userSessionRepository: UserSessionRepository by inject()
    private val userRepository: UserRepository by inject()

    /**
     * Chains three streams: login state, then the current user, then that user's voucher. Only
     * Idle states pass the first two filters, so loading emissions there trigger nothing, and a
     * logged-out session opens the login screen without querying the user.
     */
    @SuppressLint("CheckResult")
    private fun checkLogin() {
        userSessionRepository.loggedInState()
            .filter { it.isIdle }
            .subscribe { sessionState ->
                if (sessionState.data.get()) {
                    // These inner subscriptions are added to the disposable, so they end when
                    // the view is destroyed in onDestroyView.
                    userRepository.user()
                        .filter { it.isIdle }
                        .subscribe { userState ->
                            tierScooterRepository.voucher(userState.data.get().id())
                                .subscribe({
                                    // Voucher Loading shows the indicator; Idle and Error both
                                    // hide it before acting.
                                    when (it) {
                                        is de.belsanex.busguide.core.baseclasses.State.Loading -> {
                                            showLoading(true)
                                        }
                                        is de.belsanex.busguide.core.baseclasses.State.Idle -> {
                                            showLoading(false)
                                            val voucher = it.data
                                            when {
                                                voucher.isPresent -> {
                                                    // The voucher result can arrive after the fragment
                                                    // has left its activity; the isAdded check then
                                                    // skips the dialog.
                                                    if (isAdded) {
                                                        showVoucherDialog(voucher.get())
                                                    }
                                                }
                                                else -> {
                                                    // An Idle result without a voucher is handled like a
                                                    // missing login and routes to the login screen.
                                                    showLogin()
                                                }
                                            }
                                        }
                                        is de.belsanex.busguide.core.baseclasses.State.Error -> {
                                            showLoading(false)
                                            // orEmpty turns a null localized message into an empty
                                            // dialog text.
                                            showNotice(it.error.localizedMessage.orEmpty())
                                        }
                                    }
                                }, Throwable::printStackTrace).addTo(disposable)
                        }.addTo(disposable)
                } else {
                    start(UserLoginFragment())
                }
            }.addTo(disposable)
    }

    /**
     * Puts the title and HTML into htmlViewRepository before showHtml navigates, so the content is
     * stored first.
     */
    private fun showContent(title: String, content: String) {
        htmlViewRepository.save(title, content)
        showHtml()
    }

    private fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * GONE rather than INVISIBLE also frees the indicator's layout space.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showLogin() {
        start(UserLoginFragment())
    }

    /**
     * requireContext throws if the fragment is no longer attached when this runs.
     */
    private fun showNotice(message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_notice)
            .setMessage(message)
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Both buttons pop this fragment, so the screen closes whichever is chosen. Only the copy
     * button writes the code to the clipboard under the label tier_coupon and shows a long toast.
     */
    private fun showVoucherDialog(voucher: TierVoucher) {
        val builder = AlertDialog.Builder(context)

        builder.setMessage(
            " Ihr Gutschein-Code: " + voucher.code +
                    " \n Bitte kopieren und in der TIER-App einlösen"
        )
            .setPositiveButton(R.string.button_copy) { dialog, _ ->
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("tier_coupon", voucher.code)
                // A null clipboard service skips the copy silently; the toast below is still
                // shown.
                clipboard?.setPrimaryClip(clip)
                val text = getString(R.string.copy_tier_voucher)
                val duration = Toast.LENGTH_LONG
                Toast.makeText(context, text, duration).show()
                pop()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.dialog_btn_close) { dialog, _ ->
                pop()
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * Errors here go to the error presenter, unlike the voucher flow, which shows them in a notice
     * dialog.
     */
    private fun openDataPrivacy() {
        repository.getDataPrivacy()
            .subscribe {
                when (it) {
                    is de.belsanex.busguide.core.baseclasses.State.Loading -> showLoading(true)
                    is de.belsanex.busguide.core.baseclasses.State.Idle -> {
                        showLoading(false)
                        showContent(getString(R.string.title_data_privacy), it.data.get())
                    }
                    is de.belsanex.busguide.core.baseclasses.State.Error -> {
                        showLoading(false)
                        showError(it.error)
                    }
                }
            }.addTo(disposable)
    }

    override fun onDestroyView() {
        // Clearing here stops repository callbacks from touching the binding after the view is
        // gone; the container stays usable for a recreated view.
        disposable.clear()
        // Counterpart of the bind call at the end of onViewCreated.
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The injection below must run before anything in this method reads the @Inject fields;
        // the cast requires the host activity to be a BaseActivity.
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity)
            .activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        val bundle = arguments
        // A description passed in the arguments is shown directly; otherwise the campaign text is loaded.
        val descriptionText = if (bundle != null && bundle.getString("description")?.isNotBlank() == true) {
            bundle.getString("description", "")
        } else {
            tierScooterRepository.campaign()
                .subscribe {
                    when (it) {
                        is de.belsanex.busguide.core.baseclasses.State.Loading -> {
                            showLoading(true)
                        }
                        is de.belsanex.busguide.core.baseclasses.State.Idle -> {
                            showLoading(false)
                            // An Idle state without a campaign leaves the web view unchanged; the
                            // description is passed through toString before loading.
                            it.data.orNull()?.let { campaign ->
                                binding.descriptionText.loadDataWithBaseURL(
                                    "file:///android_asset/html/", campaign.campaignDescription
                                        .toString(), "text/html", "UTF-8", null
                                )
                            }
                        }
                        is de.belsanex.busguide.core.baseclasses.State.Error -> {
                            showLoading(false)
                            showError(it.error)
                        }
                    }
                }
                .addTo(disposable)

            // Called after the subscription exists, so the subscriber is already in place for what
            // the reload emits.
            tierScooterRepository.reload()
            ""
        }

        binding.toolbarLayout.bind(
            getString(R.string.eScooter_voucher_available), this
        )

        // "" marks the campaign branch, whose subscription fills the web view itself, so nothing
        // is loaded here.
        if (descriptionText != "") {
            binding.descriptionText.loadDataWithBaseURL(
                "file:///android_asset/html/", descriptionText, "text/html", "UTF-8", null
            )
        }

        binding.descriptionText.webViewClient = object : WebViewClient() {
            // Links containing "agb" open the data privacy text instead of loading in the view.
            private fun handleUrl(url: String?): Boolean {
                return if (url?.contains("agb") == true) {
                    openDataPrivacy()
                    true
                } else {
                    false
                }
            }

            // Both overloads share handleUrl, the request-based one on newer API levels and the
            // string-based one on older ones. Returning false lets the web view load any URL
            // without "agb" itself.
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest?
            ): Boolean {
                return handleUrl(request?.url?.toString())
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrl(url)
            }
        }

        binding.cancel.setOnClickListener {
            pop()
        }

        binding.retrieveCode.setOnClickListener {
            // Each tap starts the login, user and voucher chain from the beginning.
            checkLogin()
        }


        // Registers how errors reported by the presenter are shown; onDestroyView calls destroy on
        // the same presenter.
        errorPresenter.bind { error ->
            StyledDialogUtil.displayErrorDialog(
                context, error
            )
        }
    }
}
