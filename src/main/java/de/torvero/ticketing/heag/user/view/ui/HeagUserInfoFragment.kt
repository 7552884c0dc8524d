/*
 * Shows a user's profile form, fills it from the view model's state stream and sends edits back
 * through the view model's update call. onViewCreated sets up the toolbar, the save menu item and
 * the birthday field. onActivityCreated observes two streams: one loads the user, the other
 * reports the result of a save. Reading and checking the fields is delegated to UserInfoExtension,
 * and its success callback also checks the address before calling update. A successful save
 * returns to UserDashboardFragment with a confirmation, while errors hide the keyboard and show a
 * snackbar.
 */
package de.torvero.ticketing.heag.user.view.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.HeagFragmentUserDetailBinding
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.view.model.UserInfoViewModel
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HeagUserInfoFragment :
    BaseFragment<HeagFragmentUserDetailBinding>(R.layout.heag_fragment_user_detail) {

    override val binding by viewBinding(HeagFragmentUserDetailBinding::bind)

    /**
     * Holds the latest snackbar from a validation or save error so that onSupportInvisible can
     * dismiss it; snackbars for load errors are not stored here.
     */
    private var snackbar: Snackbar? = null

    private val viewModel by viewModel<UserInfoViewModel>()

    private val extension = UserInfoExtension()

    /**
     * Returns null when the fragment has no view, in which case no message is shown.
     */
    private fun showErrorAndCloseKeyboard(error: String?): Snackbar? {
        view.hideKeyboard(context)
        return view?.showError(error)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state
            .observe(viewLifecycleOwner) {
                when (it) {
                    is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                    is State.Idle -> {
                        binding.toolbarLayout.loadingProgressBar.hide()
                        // The form is filled only while a view exists, and the cast throws if the
                        // loaded user is not a HeagUser.
                        it.data.ifPresent { user ->
                            view?.let {
                                extension.init(binding.detailLayout, user as HeagUser)
                            }
                        }
                    }
                    is State.Error -> {
                        Timber.e(it.error)
                        binding.toolbarLayout.loadingProgressBar.hide()
                        showErrorAndCloseKeyboard(it.error.localizedMessage)
                    }
                }
            }
        viewModel.update.observe(viewLifecycleOwner) {
            // The save item is disabled only while the update reports loading, so a second save
            // cannot start until the first finishes or fails.
            binding.toolbarLayout.toolbar.menu.findItem(R.id.save).isEnabled =
                !it.isLoading

            when (it) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // On success the fragment first returns to the dashboard, then posts the
                    // confirmation message.
                    popTo(UserDashboardFragment::class.java, false)
                    view?.showMessage(getString(R.string.change_user_info_succeed))
                }
                is State.Error -> {
                    Timber.e(it.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = showErrorAndCloseKeyboard(it.error.localizedMessage)
                }
            }
        }

    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.also { toolbar ->
            toolbar.setNavigationIcon()
            toolbar.setNavigationOnClickListener {
                this.activity?.onBackPressed()
            }
            binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_account)
            binding.toolbarLayout.loadingProgressBar.hide()
            toolbar.inflateMenu(R.menu.save)
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.save) {
                    // The first callback gets a string resource id for the failing field; the
                    // second gets the parsed values, and the fifth value is ignored because update
                    // takes no such argument.
                    extension.validation(binding.detailLayout, {
                        snackbar = showErrorAndCloseKeyboard(getString(it))
                    }, {firstName, lastName, gender, dateOfBirth, _, telephoneNumber, streetAddress, houseNumber, postCode, city ->
                        if (!validAddress(streetAddress, houseNumber, postCode, city)) {
                            snackbar = showErrorAndCloseKeyboard(getString(R.string.address_not_complete))
                        } else {
                            viewModel.update(firstName, lastName, gender, dateOfBirth, telephoneNumber, streetAddress, houseNumber, postCode, city)
                        }
                    })
                }
                // Returns true for every menu click, including items other than save, so every
                // click counts as handled.
                true
            }
        }
        extension.bindBirthday(binding.detailLayout)
        // The email field is shown but cannot be edited, since its value is never passed to
        // update.
        binding.detailLayout.email.isEnabled = false
    }
}
