/*
 * Screen for changing the account password. Three text fields share one watcher that decides
 * whether the submit button is enabled, and a click passes the current and new password to
 * ChangePasswordViewModel. Two observed streams from the view model drive the screen: state shows
 * progress or errors for the request, while loginState also sets the button from its loading flag
 * and, once it turns idle with data, returns to UserDashboardFragment with a success message.
 * Errors are logged, hide the keyboard and show a snackbar that is kept so it can be dismissed
 * when the fragment becomes invisible.
 */
package de.torvero.ticketing.heag.user.view.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.HeagFragmentChangePasswordBinding
import de.torvero.ticketing.heag.user.domain.matched
import de.torvero.ticketing.heag.user.view.model.ChangePasswordViewModel
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class HeagChangePasswordFragment :
    BaseFragment<HeagFragmentChangePasswordBinding>(R.layout.heag_fragment_change_password) {

    override val binding: HeagFragmentChangePasswordBinding by viewBinding(
        HeagFragmentChangePasswordBinding::bind
    )
    private val viewModel: ChangePasswordViewModel by viewModel()
    /**
     * Holds the latest error snackbar so onSupportInvisible can dismiss it; each new error
     * replaces the reference.
     */
    private var snackbar: Snackbar? = null

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarLayout) {
            toolbar.setNavigationIcon()
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.title = getString(R.string.ticket_change_password)
        }
        // Starts hidden; only a Loading emission from either stream shows it.
        binding.loadingProgressBar.hide()
        // The listener property is initialized when the fragment is constructed, so it is ready
        // here even though it is declared further down.
        binding.currentPassword.addTextChangedListener(listener)
        binding.newPassword.addTextChangedListener(listener)
        binding.confirmPassword.addTextChangedListener(listener)
        binding.changePassword.setOnClickListener {
            // The confirmation field is not sent; it is only compared locally by the listener.
            val password = binding.currentPassword.text.toString()
            val newPassword = binding.newPassword.text.toString()
            viewModel.changePassword(password, newPassword)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed; any state other
        // than Loading or Error is ignored here.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    binding.changePassword.isEnabled = false
                    binding.loadingProgressBar.show()
                }
                is State.Error -> {
                    Timber.e(it.error)
                    binding.changePassword.isEnabled = true
                    binding.loadingProgressBar.hide()
                    showError(it.error.localizedMessage)
                }
                else -> Unit
            }
        }
        viewModel.loginState.observe(viewLifecycleOwner) {
            // Sets the button from the loading flag alone, whatever the text fields contain.
            binding.changePassword.isEnabled = !it.isLoading
            when (it) {
                is State.Loading -> binding.loadingProgressBar.show()
                is State.Idle -> {
                    binding.loadingProgressBar.hide()
                    // Navigation and the success message happen only when the idle state carries a
                    // value.
                    it.data.ifPresent {
                        popTo(UserDashboardFragment::class.java, false)
                        view?.showMessage(getString(R.string.change_password_succeed))
                    }
                }
                is State.Error -> {
                    Timber.e(it.error)
                    binding.loadingProgressBar.hide()
                    showError(it.error.localizedMessage)
                }
            }
        }
    }

    private fun showError(error: String?) {
        view.hideKeyboard(context)
        snackbar = view?.showError(error)
    }

    // Enables the button only when all fields are filled, both new passwords match and meet the password rules
    private val listener = object : TextWatcher {
        // Reads all three fields on every edit and ignores s, so the same check runs whichever
        // field changed. Example: current "x", new "Abc1", confirm "Abc" gives a mismatch, so the
        // button stays disabled.
        override fun afterTextChanged(s: Editable?) {
            val password = binding.newPassword.text.toString()
            val rePassword = binding.confirmPassword.text.toString()
            binding.changePassword.isEnabled =
                binding.currentPassword.text.toString().isNotEmpty()
                        && password.isNotEmpty()
                        && rePassword.isNotEmpty()
                        && password == rePassword && password.matched()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
