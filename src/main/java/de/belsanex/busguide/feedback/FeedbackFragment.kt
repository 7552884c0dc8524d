/*
 * Collects a feedback form and sends it through the injected FeedbackSender. The send button is
 * enabled only while details and name are non-empty and the email matches the platform email
 * pattern, and this is rechecked on each field change. A send shows the loading indicator and
 * cancels any earlier request. On success it logs the event, shows a toast, hides the keyboard and
 * navigates back. On failure it passes the error to the error presenter, which shows a dialog.
 * onDestroyView cancels a pending send and releases the presenter.
 */
package de.belsanex.busguide.feedback

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.backToLastFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentFeedbackBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.onChange
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

open class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>(R.layout.fragment_feedback) {

    @Inject
    lateinit var sender: FeedbackSender

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var fabric: FabricPresenter

    override val binding: FragmentFeedbackBinding by viewBinding(FragmentFeedbackBinding::bind)

    /**
     * Starts disposed, so the dispose call in the first send does nothing; each send replaces it.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Maps the checked radio button to its label text. With no button checked (id -1) or an
     * unknown id it yields an empty string, and that empty value is still sent.
     */
    private val feedbackCategory: String
        get() {

            val selectedId = binding.radioGroup.checkedRadioButtonId

            return when (selectedId) {
            R.id.radioButton1 -> getString(R.string.radioButton1Text)
            R.id.radioButton2 -> getString(R.string.radioButton2Text)
            R.id.radioButton3 -> getString(R.string.radioButton3Text)
            else -> ""
        }
        }

    private val isValid: Boolean
        get() {
            // Topic and category are not checked, so a send can go out with both empty.
            return !TextUtils.isEmpty(binding.feedbackEdt.text.toString()) && !TextUtils.isEmpty(binding.nameEdt.text.toString()) && isValidEmail(binding.emailEdt.text.toString())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.button_feedback), this)
        // Computed once here so the button matches the fields before any edit triggers validation.
        binding.sendBtn.isEnabled = isValid

        binding.sendBtn.setOnClickListener { onSendClicked() }

        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }

        binding.feedbackEdt.onChange { validation() }
        binding.nameEdt.onChange { validation() }
        binding.emailEdt.onChange { validation() }
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target as CharSequence).matches()
    }

    /**
     *  Sends the feedback to the server
     */
    private fun onSendClicked() {

        val feedback = binding.topicEdt.text.toString()
        val details = binding.feedbackEdt.text.toString()
        val name = binding.nameEdt.text.toString()
        val email = binding.emailEdt.text.toString()
        // Version label is the launcher name followed by a literal suffix.
        val version = getString(R.string.launcher_app_name) + "-3.5.6"
        val os = "Android" + " " + Build.VERSION.RELEASE

        binding.loading.visibility = View.VISIBLE

        // Cancels a still-running earlier send so that a second tap leaves only one subscription
        // updating the view.
        disposable.dispose()

        // The subscription is stored so a later send or onDestroyView can cancel it before its
        // callbacks reach the view. The first argument is a fixed identifier passed along with the
        // form values.
        disposable = sender.sendFeedback("de.torvero.muenster", feedbackCategory, feedback, details, name, email, version, os).subscribe({

            binding.loading.visibility = View.GONE
            fabric.logSendFeedback()
            Toast.makeText(context, R.string.title_feedback_send_success, Toast.LENGTH_LONG).show()
            KeyboardUtil.hide(context, view)

            backToLastFragment()

        }, {
            // The spinner is also hidden on failure, so the form stays usable for another try.
            binding.loading.visibility = View.GONE
            errorPresenter.handleError(it)
        })
    }

    /**
     * Disposing first stops a pending send from touching the binding or navigating after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
        KeyboardUtil.hide(context, view)
        errorPresenter.destroy()
    }

    private fun validation() {
        binding.sendBtn.isEnabled = isValid
    }

}
