/*
 * Hosts the tutorial pager. After injection the activity registers itself with the presenter,
 * which drives it through the View methods to set the background, supply the page fragments and
 * switch between the skip/next buttons and the done button. Each page's transform is forwarded to
 * the presenter together with the page index read from the view tag that MaterialTutorialFragment
 * sets. Leaving early through skip or done shows a blocking info dialog before the activity
 * finishes, while leaving from the last page finishes at once.
 */
package de.belsanex.busguide.tutorial

import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.databinding.ActivityHelpTutorialBinding
import javax.inject.Inject
import jonathanfinerty.once.Once
import me.yokeyword.fragmentation.SupportActivity

class MaterialTutorialActivity : SupportActivity(), MaterialTutorialContract.View {

    @Inject
    lateinit var presenter: MaterialTutorialPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpTutorialBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppController).rootComponent.inject(this)

        setContentView(binding.root)

        presenter.setView(this)

        // Marks the tutorial as shown.
        Once.markDone(SHOW_TUTORIAL)

        binding.done.setOnClickListener { onDoneOrSkipClicked() }
        binding.skip.setOnClickListener { onDoneOrSkipClicked() }
        binding.next.setOnClickListener { onNextClicked() }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        binding.root.setBackgroundColor(color)
    }

    override fun setViewPagerFragments(materialTutorialFragments: List<MaterialTutorialFragment>) {
        binding.viewPager.adapter = MaterialTutorialAdapter(supportFragmentManager, materialTutorialFragments)
        binding.dotsIndicator.setViewPager(binding.viewPager)
        // The cast relies on every page view carrying its Int page number as its tag, and position
        // is that page's offset within the pager.
        binding.viewPager.setPageTransformer(true) { page, position -> presenter.transformPage(page.tag as Int, position) }
    }

    override fun showDoneButton() {
        binding.skip.isInvisible = true
        binding.next.isGone = true
        binding.done.isVisible = true
    }

    override fun showSkipButton() {
        binding.skip.isVisible = true
        binding.next.isVisible = true
        binding.done.isGone = true
    }

    private fun onDoneOrSkipClicked() {
        // Pages are zero-based: with 3 tutorials only index 2 counts as the last page, so pressing
        // skip on index 0 or 1 shows the info dialog.
        if (binding.viewPager.currentItem != presenter.numberOfTutorials - 1) {
            showInfo()
        } else {
            finish()
        }
    }

    private fun onNextClicked() {
        if (binding.viewPager.currentItem < presenter.numberOfTutorials) binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    }

    private fun showInfo() {
        val infoDialog = presenter.lastTutorial()

        // The dialog cannot be cancelled, so the only way out is OK, which closes the tutorial.
        AlertDialog.Builder(this)
                .setTitle(infoDialog.title)
                .setMessage(infoDialog.text)
                .setCancelable(false)
                .setPositiveButton(R.string.button_ok) { _, _ -> finish() }
                .show()
    }

    companion object {
        const val SHOW_TUTORIAL = "SHOW_TUTORIAL"
    }
}
