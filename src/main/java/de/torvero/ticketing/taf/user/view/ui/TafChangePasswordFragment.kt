/*
 * Lets the user change their password on a three-field form whose submit button is enabled only
 * when every field is filled and the new password matches its confirmation. A single text watcher
 * handles that check, and pressing the button passes all three values to the view model. The view
 * model's observed state then drives the progress bar and the button. When an Idle state carries
 * data, the fragment returns to the user dashboard and shows a success message. On an Error state
 * it logs the error and shows it in a snackbar, which is kept so it can be dismissed when the
 * screen becomes invisible.
 */
package de.torvero.ticketing.taf.user.view.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.rx.consume
import de.torvero.ticketing.databinding.FragmentChangePasswordBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.taf.user.view.model.ChangePasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class TafChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(R.layout.fragment_change_password) {

    override val binding by viewBinding(FragmentChangePasswordBinding::bind)

    private val viewModel by viewModel<ChangePasswordViewModel>()

    private var snackbar: Snackbar? = null

    /**
     * Shared by all three fields, so every edit re-reads all of them: "old", "x1", "x1" enables
     * the button, while "", "x1", "x1" or "old", "x1", "x2" disables it.
     */
    private val listener = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            val newPassword = binding.newPassword.text.toString()
            val confirmPassword = binding.confirmPassword.text.toString()
            val isFilled = binding.currentPassword.text.toString().length > 0 &&
                    newPassword.length > 0 &&
                    confirmPassword.length > 0

            val equals = newPassword == confirmPassword

            binding.changePassword.isEnabled = isFilled && equals
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Any state other than Loading re-enables the button whatever the fields hold, until the
        // next edit runs the watcher again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.changePassword.isEnabled = !state.isLoading
            when (state) {
                is State.Loading -> binding.loadingProgressBar.show()
                is State.Idle -> {
                    binding.loadingProgressBar.hide()
                    // Navigation happens first, and the message is shown only if this fragment
                    // still has a view.
                    state.data.consume {
                        // it does not matter which data is passed
                        popTo(UserDashboardFragment::class.java, false)
                        view?.let {
                            it.showMessage(
                                getString(R.string.change_password_succeed)
                            )
                        }
                    }
                }
                is State.Error -> {
                    // The error is logged in full, while the user sees only its localized message.
                    Timber.e(state.error)
                    binding.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        }
    }

    /**
     * The snackbar and the keyboard belong to this screen, so both are cleared when it stops being
     * visible.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.ticket_change_password)
        }

        // Stays hidden until the observed state reports Loading.
        binding.loadingProgressBar.hide()

        binding.currentPassword.addTextChangedListener(listener)
        binding.newPassword.addTextChangedListener(listener)
        binding.confirmPassword.addTextChangedListener(listener)

        binding.changePassword.setOnClickListener {
            // The confirmation is sent along with the other two fields, even though the watcher
            // has already required it to equal the new password.
            viewModel.changePassword(
                binding.currentPassword.text.toString(),
                binding.newPassword.text.toString(),
                binding.confirmPassword.text.toString()
            )
        }
    }

    private fun showError(error: String) {
        view.hideKeyboard(context)
        // Kept so onSupportInvisible can dismiss it later.
        snackbar = view?.showError(error)
    }

}
