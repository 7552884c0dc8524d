/*
 * Shows a user registration screen: the toolbar's register item validates the detail form through
 * UserInfoExtension, then checks the password fields and passes everything to
 * UserRegisterViewModel.register. The view model's state drives the screen. Loading shows the
 * progress bar and disables the register item. A result in Idle leaves the screen with a success
 * message. An Error either leaves the screen (no-double-opt-in case) or shows an error snackbar.
 * The snackbar field holds the latest error snackbar so it can be dismissed when the fragment
 * becomes invisible.
 */
package de.torvero.ticketing.heag.user.view.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.content.FileContentFragment
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.HeagFragmentUserRegisterBinding
import de.torvero.ticketing.heag.user.domain.matched
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.heag.user.view.model.UserRegisterViewModel
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Date

class HeagUserRegisterFragment : BaseFragment<HeagFragmentUserRegisterBinding>(R.layout.heag_fragment_user_register) {

    override val binding: HeagFragmentUserRegisterBinding by viewBinding(HeagFragmentUserRegisterBinding::bind)

    private val viewModel: UserRegisterViewModel by viewModel()

    /**
     * Latest error snackbar, reassigned on each validation or request error and dismissed in
     * onSupportInvisible.
     */
    private var snackbar: Snackbar? = null

    /**
     * Owns the birthday input binding and the validation of the fields in detailLayout.
     */
    private val extension = UserInfoExtension()

    /**
     * Returns the shown snackbar, or null when the fragment has no view, so callers can store it
     * in snackbar.
     */
    private fun showErrorAndCloseKeyboard(error: String?): Snackbar? {
        view.hideKeyboard(context)
        return view?.let { it.showError(error) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.state.observe(viewLifecycleOwner) {
            // Disabling the item while a request is loading keeps repeated taps from starting
            // further register calls.
            binding.toolbarLayout.toolbar.menu.findItem(R.id.register).isEnabled = !it.isLoading

            when (it) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Only an Idle state carrying data counts as a finished registration; an empty
                    // Idle just hides the progress bar.
                    it.data.ifPresent {
                        activity?.onBackPressed()
                        view?.let { it.showMessage(getString(R.string.register_succeed)) }
                    }
                }
                is State.Error -> {
                    Timber.e(it.error)
                    binding.toolbarLayout.loadingProgressBar.hide()

                    // The no-double-opt-in error is handled like a success path: the screen is
                    // closed and its message shown, instead of the error snackbar.
                    when (it.error) {
                        is ApiException.HeagNoDoubleOptInError -> {
                            activity?.onBackPressed()

                            view?.let { view -> view.showMessage(it.error.localizedMessage) }
                        }
                        else -> snackbar = showErrorAndCloseKeyboard(it.error.localizedMessage)
                    }
                }
            }
        }
    }

    /**
     * Clears the error snackbar and keyboard so neither stays over whatever screen becomes
     * visible.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.setNavigationIcon()
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_account)
        binding.toolbarLayout.loadingProgressBar.hide()
        // The menu is inflated here, and onActivityCreated runs after onViewCreated, so the
        // observer's findItem(R.id.register) finds the item.
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.register)

        // Sets up the birthday field before validation reads it on register.
        extension.bindBirthday(binding.detailLayout)
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // validation reports a failure as a string resource id to the first callback, or
                // passes the ten parsed detail values to the second.
                R.id.register ->
                    extension.validation(
                        binding.detailLayout,
                        { error: Int -> snackbar = showErrorAndCloseKeyboard(getString(error)) },
                        {
                                firstName: String,
                                lastName: String,
                                gender: Gender,
                                dateOfBirth: Date,
                                emailAddress: String,
                                telephoneNumber: String,
                                streetAddress: String,
                                houseNumber: String,
                                postCode: String,
                                city: String
                            ->
                            val password = binding.password.text.toString()
                            val passwordConfirm = binding.passwordConfirm.text.toString()

                            // The checks run in order, so the format check comes first; an empty
                            // password gets the "enter password" message only if matched() accepts
                            // an empty string.
                            when {
                                !password.matched() -> snackbar =
                                    showErrorAndCloseKeyboard(getString(R.string.password_wrong_format))
                                password.isEmpty() -> snackbar =
                                    showErrorAndCloseKeyboard(getString(R.string.enter_password))
                                // register is called only when the password and its confirmation
                                // are identical strings; any difference falls to the mismatch
                                // message.
                                password == passwordConfirm -> viewModel.register(
                                    firstName,
                                    lastName,
                                    gender,
                                    dateOfBirth,
                                    emailAddress,
                                    telephoneNumber,
                                    streetAddress,
                                    houseNumber,
                                    postCode,
                                    city,
                                    password
                                )
                                else -> snackbar =
                                    showErrorAndCloseKeyboard(getString(R.string.password_not_match))
                            }
                        }
                    )
            }

            // Returning true marks every menu click as handled, including ids other than register.
            true
        }

        binding.privacyStatementLink.setOnClickListener {
            val title = getString(R.string.policy_privacy)
            // Opens a content screen that shows the named HTML file under the given title.
            start(FileContentFragment.newInstance(title, "datenschutz.html"))
        }

        binding.termsLink.setOnClickListener {
            val title = getString(R.string.title_conditions)
            start(FileContentFragment.newInstance(title, "agb.html"))
        }
    }
}

// An address is valid when all of its parts are empty or all of them are filled in.
fun validAddress(streetAddress: String, houseNumber: String, postCode: String, city: String): Boolean =
    streetAddress.isEmpty() && houseNumber.isEmpty() && postCode.isEmpty() && city.isEmpty() ||
        streetAddress.isNotEmpty() && houseNumber.isNotEmpty() && postCode.isNotEmpty() && city.isNotEmpty()
