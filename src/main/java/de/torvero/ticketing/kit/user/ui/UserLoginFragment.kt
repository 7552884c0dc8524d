/*
 * Runs a login screen that checks the entered email and password and hands login, password reset
 * and activation-email resend to TicketLoginViewModel, then shows each flow's State through a
 * shared progress bar and snackbar. What it does depends on the injected Module: Taf first checks
 * for anonymous tickets, Heag and Taf prefill the email from their registration view models and
 * show the resend link, and the register button opens a registration screen for that module.
 * Observers are attached in onActivityCreated and click handlers in onViewCreated. The single
 * dialog and snackbar fields let a new dialog replace the old one and let onSupportInvisible clear
 * whatever is still showing.
 */
package de.torvero.ticketing.kit.user.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.user.view.AmconUserRegisterFragment
import de.torvero.ticketing.core.domain.Module
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentTicketLoginBinding
import de.torvero.ticketing.heag.user.view.model.UserRegisterViewModel as HeagRegisterViewModel
import de.torvero.ticketing.heag.user.view.ui.HeagUserRegisterFragment
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.kit.core.util.validateEmail
import de.torvero.ticketing.kit.user.view.TicketLoginViewModel
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.user.view.model.UserRegisterViewModel as TafRegisterViewModel
import de.torvero.ticketing.taf.user.view.ui.TafUserRegisterFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class UserLoginFragment : BaseFragment<FragmentTicketLoginBinding>(R.layout.fragment_ticket_login) {

    /**
     * Only one dialog is held at a time: each handler dismisses the previous one before assigning
     * a new one, and onSupportInvisible dismisses whatever remains.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set by showError so the latest snackbar can be dismissed when the fragment becomes
     * invisible.
     */
    private var snackbar: Snackbar? = null

    override val binding by viewBinding(FragmentTicketLoginBinding::bind)

    internal val viewModel: TicketLoginViewModel by viewModel()
    /**
     * These Koin delegates are lazy, so only the registration view model matching module is ever
     * obtained, in onActivityCreated.
     */
    private val registerVMHeag: HeagRegisterViewModel by viewModel()
    private val registerVMTaf: TafRegisterViewModel by viewModel()

    private val repository by inject<TicketRepository>()
    private val module by inject<Module>()

    /**
     * Called only after a successful login, once the OK result is set and the fragment is popped;
     * by default it does nothing.
     */
    var onLoggedIn: () -> Unit = {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All three observers share one progress bar. Loading shows it, Idle hides it and handles
        // any data, and Error logs, hides it and shows the message. One flow finishing can
        // therefore hide the bar while another is still loading.
        viewModel.loggedInState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Only a present true value counts as logged in. A false or empty Idle just
                    // hides progress. The result is set before popping, and the callback runs
                    // last.
                    state.data.ifPresent {
                        if (it) {
                            setFragmentResult(RESULT_OK, null)
                            pop()
                            onLoggedIn()
                        }
                    }
                }
                is State.Error -> {
                    Timber.e(state.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        })
        // The forget-password button stays disabled while a reset is loading, which blocks
        // repeated requests. Any present Idle data is reported as success.
        viewModel.resetPasswordState.observe(viewLifecycleOwner, { state ->
            binding.forgetPassword.isEnabled = !state.isLoading
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    state.data.ifPresent {
                        showError(getString(R.string.ticket_password_per_email))
                    }
                }
                is State.Error -> {
                    Timber.e(state.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        })
        // Works like the reset observer but for the sendLink button. Any present data is reported
        // as the activation email having been sent.
        viewModel.resendActivationEmailState.observe(viewLifecycleOwner, { state ->
            binding.sendLink.isEnabled = !state.isLoading
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    state.data.ifPresent {
                        showError(getString(R.string.ticket_activation_email_sent))
                    }
                }
                is State.Error -> {
                    Timber.e(state.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        })

        // For Heag and Taf, an email registered through that module's registration screen is
        // written into the email field. Other modules get no prefill.
        when (module) {
            Module.Heag -> registerVMHeag.registeredEmail.observe(viewLifecycleOwner, {
                binding.email.setText(it)
            })
            Module.Taf -> registerVMTaf.registeredEmail.observe(viewLifecycleOwner, {
                binding.email.setText(it)
            })
            else -> {}
        }
    }

    /**
     * Reports RESULT_CANCELED before the base class handles back, so a caller waiting for a
     * fragment result sees the cancellation.
     */
    override fun onBackPressedSupport(): Boolean {
        setFragmentResult(RESULT_CANCELED, null)
        return super.onBackPressedSupport()
    }

    /**
     * Clears transient UI (snackbar, keyboard, dialog) before the base class handles the fragment
     * becoming invisible.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view.hideKeyboard(context)
        dialog?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.run {
            setNavigationIcon()
            // Toolbar navigation goes through the activity's back handling instead of popping this
            // fragment directly.
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_account)
        binding.login.setOnClickListener {
            val email = binding.email.text.toString()
            val password = binding.password.text.toString()
            // The email is checked first, so if both fields are invalid only the email error
            // appears. The password is only checked for being empty.
            when {
                !email.validateEmail() -> showError(getString(R.string.ticket_unavailable_email))
                password.isEmpty() -> showError(getString(R.string.ticket_unavailable_password))
                else -> {
                    when(module){
                        // warn before logging in while anonymous tickets are still present
                        Module.Taf -> viewModel.checkTafAnonymousTickets(repository) {
                            if(it.isNotEmpty()) {
                                dialog?.dismiss()
                                dialog = AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.dialog_title_notice)
                                    .setMessage(
                                        R.string.ticket_anonymous_tickets_still_present_warning
                                    )
                                    .setPositiveButton(android.R.string.ok) { _, _ ->
                                        viewModel.login(email, password)
                                    }
                                    .setCancelable(false)
                                    .show()
                            }else viewModel.login(email, password)
                        }
                        else -> viewModel.login(email, password)
                    }

                }
            }
        }

        // The email is validated on click, but the field is read again when OK is pressed, so
        // edits made while the dialog is open are what gets sent.
        binding.forgetPassword.setOnClickListener {
            when {
                !binding.email.text.toString().validateEmail() ->
                    showError(getString(R.string.ticket_unavailable_email))
                else -> {
                    dialog?.dismiss()
                    dialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.ticket_forget_password)
                        .setMessage(R.string.ticket_dialog_forget_password)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.resetPassword(binding.email.text.toString())
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
        }
        // Amcon's registration screen gets a callback that pops back to UserLoginFragment. Any
        // module not listed returns from the listener without navigating.
        binding.register.setOnClickListener {
            start(
                when(module){
                    Module.Heag -> HeagUserRegisterFragment()
                    Module.Taf -> TafUserRegisterFragment()
                    Module.Amcon -> AmconUserRegisterFragment().also { it.callback = {
                        it.popTo(UserLoginFragment::class.java, false)
                    }}
                    else -> return@setOnClickListener
                }
            )
        }
        // The resend-activation link is visible only for Heag and Taf, the same modules whose
        // registered email is prefilled above.
        binding.sendLink.isVisible = module == Module.Heag || module == Module.Taf
        // Same flow as forget password: validate the email, confirm in the shared dialog, then
        // read the field again when OK is pressed.
        binding.sendLink.setOnClickListener {
            when {
                !binding.email.text.toString().validateEmail() ->
                    showError(getString(R.string.ticket_unavailable_email))
                else -> {
                    dialog?.dismiss()
                    dialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.ticket_send_activation_email)
                        .setMessage(R.string.ticket_dialog_resend_activation_email)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.resendActivationEmail(binding.email.text.toString())
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
        }
    }

    /**
     * Hides the keyboard before showing the message, and keeps the returned snackbar so
     * onSupportInvisible can dismiss it.
     */
    private fun showError(error: String?) {
        view?.hideKeyboard(context)
        snackbar = binding.root.showError(error)
    }
}
