/*
 * Shows a toolbar and a tappable list of the imprint_etc_list strings, and loads the HTML text for
 * a tapped entry from HtmlContentRepository. The chosen Flowable of State<String> drives the
 * progress indicator. Loading shows it; an error hides it and goes to the error presenter. Idle
 * with content hides it, stores the title and text in HtmlViewRepository and opens the HTML view.
 * The dependencies are lateinit and injected in onViewCreated, and the click subscriptions go into
 * one CompositeDisposable that is cleared with the view.
 */
package de.belsanex.busguide.imprint

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.baseclasses.defaultStringListRecyclerWithStrings
import de.belsanex.busguide.core.baseclasses.subscribeBy
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentListProgressBarBinding
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Implements a presenter for the fragment showing the imprint, terms and conditions, the
 * data privacy information and the cancellation terms.
 */
class ImprintEtsFragment :
	BaseFragment<FragmentListProgressBarBinding>(R.layout.fragment_list_progress_bar) {
	override val binding by viewBinding(FragmentListProgressBarBinding::bind)
	lateinit var errorPresenter: DefaultErrorPresenter
	/**
	 * Holds the subscription of every tap, so requests still running are dropped when the view
	 * goes away; repeated taps stack several subscriptions here.
	 */
	private val disposable = CompositeDisposable()
	lateinit var repository: HtmlContentRepository
	lateinit var htmlViewRepository: HtmlViewRepository

	private fun onClicked(title: String) {
		// Items are matched by their displayed title, so entries of imprint_etc_list must equal
		// these strings exactly; any other title falls back to Flowable.empty() and nothing is shown.
		val flow: Flowable<State<String>> = when (title) {
			getString(R.string.button_imprint) -> repository.getImprint()
			getString(R.string.title_terms_conditions) -> repository.getConditions()
			getString(R.string.title_data_privacy) -> repository.getDataPrivacy()
			getString(R.string.title_cancellation_terms) -> repository.getCancellationTerms()
			else -> Flowable.empty()
		}
		flow.subscribeBy(onError = { throwable, _ ->
			binding.loading.isVisible = false
			errorPresenter.handleError(throwable)
		}, onLoading = {
			binding.loading.isVisible = true
		}, onIdle = {
			binding.loading.isVisible = false
			if (it != null) {
				// The text is saved under the tapped title before showHtml is called, so both
				// steps refer to the same entry.
				htmlViewRepository.save(title, it)
				showHtml()
			}
		}).addTo(disposable)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// clear() rather than dispose() keeps the composite usable, because the fragment instance
		// can outlive its view and a recreated view adds new subscriptions to it.
		disposable.clear()
		errorPresenter.destroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
		errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

		binding.toolbarLayout.bind(getString(R.string.title_miscellaneous), this)
		defaultStringListRecyclerWithStrings(
			binding.recyclerView,
			resources.getStringArray(R.array.imprint_etc_list).toList()
		) {
			onClicked(it)
		}
	}
}
