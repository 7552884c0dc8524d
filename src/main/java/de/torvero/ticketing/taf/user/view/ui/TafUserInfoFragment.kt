/*
 * Shows a user's account details in a form and saves edits to them. The fragment observes two
 * view-model streams. The state stream loads the user and fills the form through
 * UserInfoExtension. The update stream reports the outcome of a save. Tapping the save item runs
 * the extension's validation, which either shows a message in a snackbar or hands nine field
 * values to viewModel.update. The snackbar field is shared by validation errors and showError so
 * that onSupportInvisible can dismiss whichever was shown last.
 */
package de.torvero.ticketing.taf.user.view.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentUserDetailBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import de.torvero.ticketing.taf.user.view.model.UserInfoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class TafUserInfoFragment :
    BaseFragment<FragmentUserDetailBinding>(R.layout.fragment_user_detail) {

    override val binding by viewBinding(FragmentUserDetailBinding::bind)
    internal val viewModel: UserInfoViewModel by viewModel()
    private val extension = UserInfoExtension()

    /**
     * Only the most recent snackbar is held, and each new error overwrites it, so an earlier one
     * is not dismissed here.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading shows the progress bar, Idle hides it and fills the form, and Error hides it,
        // logs the error and shows its message.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()

                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // When the data is empty, the form is left untouched. The view check skips
                    // filling once the view is gone, and the cast throws if the data is not a
                    // TafUser.
                    state.data.ifPresent {
                        if (view != null) {
                            extension.init(binding.detailLayout, it as TafUser)
                        }
                    }
                }

                is State.Error -> {
                    Timber.e(state.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        }
        // This stream follows the save request rather than the initial load.
        viewModel.update.observe(viewLifecycleOwner) { state ->
            binding.toolbarLayout.toolbar.menu.findItem(R.id.save).isEnabled = !state.isLoading
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()

                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Success leaves this screen for the dashboard first. The confirmation is then
                    // shown only if this fragment still has a view.
                    popTo(UserDashboardFragment::class.java, false)
                    view?.showMessage(getString(R.string.change_user_info_succeed))
                }

                is State.Error -> {
                    Timber.e(state.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Any open snackbar is dismissed and the keyboard is hidden before the fragment
        // becomes invisible, so neither is left over the next screen.
        snackbar?.dismiss()
        view.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { _ -> activity?.onBackPressed() }
            binding.toolbarLayout.toolbarTitle.setText(getString(R.string.ticket_account))
            binding.toolbarLayout.loadingProgressBar.hide()
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.save -> {
                        // Validation takes two callbacks: one gets a string resource id for a
                        // message, and the other gets the nine field values, which are passed on
                        // in the same order to viewModel.update.
                        extension.validation(
                            binding.detailLayout,
                            { messageId -> snackbar = this.showError(getString(messageId)) },
                            { firstName, lastName, gender, dateOfBirth,
                              email, telephone, street, postCode, city ->
                                viewModel.update(
                                    firstName,
                                    lastName,
                                    gender,
                                    dateOfBirth,
                                    email,
                                    telephone,
                                    street,
                                    postCode,
                                    city
                                )
                            }
                        )
                    }
                }
                // Returning true reports every menu click as handled, including ids other than
                // save.
                true
            }
        }
        extension.onViewCreated(binding.detailLayout, false)
    }

    /**
     * The keyboard is hidden before the snackbar appears so that it does not cover the message. If
     * there is no view, snackbar becomes null.
     */
    private fun showError(error: String) {
        view.hideKeyboard(context)
        snackbar = view?.let { it.showError(error) }
    }
}
