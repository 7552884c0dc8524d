/*
 * setView stores the view and subscribes to the repository. Each emitted list replaces the cached
 * items, rebuilds the pager fragments with their page index and resets the buttons for page 0. The
 * view is held only between setView and destroy, and every callback goes through the nullable
 * field.
 */
package de.belsanex.busguide.tutorial

import android.content.Context
import androidx.core.content.ContextCompat
import de.belsanex.busguide.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Loads the tutorial pages from the repository into the view and switches between the skip and
 * done buttons as the pages turn.
 */
class MaterialTutorialPresenter(
    private val context: Context,
    private val repository: TutorialRepository
) : MaterialTutorialContract.UserActionsListener {

    private var view: MaterialTutorialContract.View? = null
    private var tutorialItems: List<TutorialItem> = emptyList()
    private val disposables = CompositeDisposable()

    override val numberOfTutorials: Int
        get() = tutorialItems.size

    fun setView(view: MaterialTutorialContract.View) {
        this.view = view
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryColor))
        disposables.add(repository.tutorial.subscribe({ items ->
            tutorialItems = items
            this.view?.setViewPagerFragments(items.mapIndexed { page, item -> MaterialTutorialFragment(item, page) })
            // With three items, the done button appears only on page 2; a single item shows it
            // right away, and an empty list shows skip.
            onPageSelected(0)
        }, Timber::e))
    }

    /**
     * Needs a loaded, non-empty list: last() throws NoSuchElementException otherwise.
     */
    fun lastTutorial(): TutorialItem = tutorialItems.last()

    override fun onPageSelected(pageNo: Int) {
        if (pageNo == numberOfTutorials - 1) view?.showDoneButton() else view?.showSkipButton()
    }

    /**
     * The page resting at offset 0 is the one on screen.
     */
    override fun transformPage(pagePosition: Int, position: Float) {
        if (position == 0f) onPageSelected(pagePosition)
    }

    fun destroy() {
        // clear rather than dispose, so a later setView can subscribe again.
        disposables.clear()
        view = null
    }
}
