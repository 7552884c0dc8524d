/*
 * Builds one tutorial page from a TutorialItem and its page index. Both are stored in the
 * arguments bundle, so the no-argument constructor can recreate the fragment. When the view is
 * created, the root is tagged with the page index, which the hosting pager's transformer casts
 * back to Int. Title, text and image are filled in only when the matching field is not blank.
 */
package de.belsanex.busguide.tutorial

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.FragmentHelpTutorialImageBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

private const val ARG_TUT_ITEM = "arg_tut_item"
private const val ARG_PAGE = "arg_page"

class MaterialTutorialFragment : BaseFragment<FragmentHelpTutorialImageBinding> {

    override val binding by viewBinding(FragmentHelpTutorialImageBinding::bind)

    private val tutorialItem by lazy {
        requireArguments().getSerializable(ARG_TUT_ITEM) as TutorialItem
    }
    private val page by lazy {
        requireArguments().getInt(ARG_PAGE)
    }

    constructor() : super(R.layout.fragment_help_tutorial_image)

    @SuppressLint("ValidFragment")
    constructor(tutorialItem: TutorialItem, page: Int) : this() {
        arguments = bundleOf(
                ARG_TUT_ITEM to tutorialItem,
                ARG_PAGE to page
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.tag = page

        if (tutorialItem.text.isNotBlank()) binding.text.text = tutorialItem.text
        if (tutorialItem.title.isNotBlank()) binding.title.text = tutorialItem.title
        // The image is loaded with Glide from the app assets at tutorial/<imageName>.png into the
        // image view.
        if (tutorialItem.imageName.isNotBlank()) Glide.with(this)
                .load(Uri.parse("file:///android_asset/tutorial/${tutorialItem.imageName}.png"))
                .into(binding.image)
    }
}
