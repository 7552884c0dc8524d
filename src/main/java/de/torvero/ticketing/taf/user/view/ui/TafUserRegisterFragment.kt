/*
 * Shows a ticket-account registration form, checks the entered details and submits them through
 * the view model. onViewCreated sets up the toolbar, menu, links and consent boxes; tapping the
 * register item runs the extension's field validation, then local consent and password checks, and
 * only then calls viewModel.register. onActivityCreated observes the view model's state: Loading
 * shows progress, Idle with data closes the screen with a success message, and Error logs and
 * shows the failure. Every error goes through showErrorAndHideKeyboard, which stores the snackbar
 * so onSupportInvisible can dismiss it.
 */
package de.torvero.ticketing.taf.user.view.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.TafFragmentUserRegisterBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.taf.info.view.TafInfoFragment
import de.torvero.ticketing.taf.user.view.model.UserRegisterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class TafUserRegisterFragment : BaseFragment<TafFragmentUserRegisterBinding>(R.layout.taf_fragment_user_register) {

    override val binding by viewBinding(TafFragmentUserRegisterBinding::bind)

    internal val viewModel: UserRegisterViewModel by viewModel()

    /**
     * Last error snackbar shown, replaced on each new error so onSupportInvisible can dismiss it.
     */
    private var snackbar: Snackbar? = null

    private val extension = UserInfoExtension()

    /**
     * Injected flag; when false, the privacy checkbox is hidden and pre-checked at the end of
     * onViewCreated.
     */
    private val showAcceptPrivacyPolicy: Boolean by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            with(binding.toolbarLayout) {
                // Keeps the register item disabled while the state reports loading, so the form
                // cannot be submitted again mid-request.
                toolbar.menu.findItem(R.id.register).isEnabled = !state.isLoading
                if (state is State.Loading) {
                    loadingProgressBar.show()
                } else if (state is State.Idle) {
                    loadingProgressBar.hide()
                    // Data present on Idle means registration finished, so the screen is popped
                    // and the success message shown; Idle without data only hides the progress
                    // bar.
                    state.data.ifPresent {
                        activity?.onBackPressed()
                        view?.showMessage(getString(R.string.register_succeed))
                    }
                } else if (state is State.Error) {
                    Timber.e(state.error)
                    loadingProgressBar.hide()
                    showErrorAndHideKeyboard(state.error.localizedMessage)
                }
            }
        }
    }

    /**
     * Clears the visible error and keyboard when this fragment stops being visible.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view?.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_account)
        // Stays hidden until the first Loading state arrives.
        binding.toolbarLayout.loadingProgressBar.hide()

        toolbar.inflateMenu(R.menu.register)

        // Bind
        extension.onViewCreated(binding.detailLayout, true)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.register -> {
                    // The first callback gets a string resource id when a field fails; the second
                    // gets the parsed field values once all pass.
                    extension.validation(
                        binding.detailLayout,
                        { showErrorAndHideKeyboard(getString(it)) },
                        { firstName, lastName, gender, dateOfBirth, emailAddress, telephoneNumber, streetAddress, postCode, city ->
                            val password = view.findViewById<AppCompatEditText>(R.id.password).text.toString()
                            val passwordConfirm = view.findViewById<AppCompatEditText>(R.id.passwordConfirm).text.toString()
                            // Checks run in order and only the first failure is shown, e.g. an
                            // unchecked privacy box hides a password mismatch until it is ticked.
                            when {
                                !binding.conditionsLayout.privacyStatement.isChecked -> {
                                    showErrorAndHideKeyboard(getString(R.string.please_check_privacy_statement))
                                }
                                password.isEmpty() -> {
                                    showErrorAndHideKeyboard(getString(R.string.enter_password))
                                }
                                // Exact string comparison, so "abc" and "abc " count as a
                                // mismatch.
                                password != passwordConfirm -> {
                                    showErrorAndHideKeyboard(getString(R.string.password_not_match))
                                }
                                !binding.conditionsLayout.acceptTerms.isChecked -> {
                                    showErrorAndHideKeyboard(getString(R.string.please_check_terms))
                                }
                                else -> {
                                    // The confirmation is passed along with the password even
                                    // though it was already compared here.
                                    viewModel.register(
                                        firstName,
                                        lastName,
                                        gender,
                                        dateOfBirth,
                                        emailAddress,
                                        telephoneNumber,
                                        streetAddress,
                                        postCode,
                                        city,
                                        password,
                                        passwordConfirm
                                    )
                                }
                            }
                        }
                    )
                }
            }
            // Every menu click is reported as handled, including ids other than register.
            true
        }
        binding.conditionsLayout.termsLink.setOnClickListener {
            start(TafInfoFragment.conditions())
        }
        binding.conditionsLayout.privacyStatementLink.setOnClickListener {
            start(TafInfoFragment.dataProtection())
        }

        binding.conditionsLayout.privacyStatement.also {
            // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
            it.visibility = if (showAcceptPrivacyPolicy) View.VISIBLE else View.INVISIBLE
            if (!showAcceptPrivacyPolicy) {
                // Pre-checking makes the privacy check in the register handler pass whenever the
                // box is not shown.
                binding.conditionsLayout.privacyStatement.isChecked = true
            }
        }
        
        // Marks the phone number as optional in its hint.
        binding.detailLayout.telephoneNumber.setHint(R.string.tel_number_optional)
    }

    /**
     * If the view is gone, nothing is shown and snackbar becomes null; otherwise the new snackbar
     * replaces the stored one.
     */
    internal fun showErrorAndHideKeyboard(error: String?) {
        view?.hideKeyboard(context)
        snackbar = view?.showError(error)
    }
}
