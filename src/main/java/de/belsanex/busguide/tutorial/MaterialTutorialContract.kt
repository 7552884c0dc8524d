/*
 * Declares the tutorial screen's contract: View is what the activity implements so it can be
 * driven, and UserActionsListener holds the page count plus hooks for page selection and page
 * transforms.
 */
package de.belsanex.busguide.tutorial

import androidx.annotation.ColorInt

interface MaterialTutorialContract {

    interface View {

        fun setBackgroundColor(@ColorInt color: Int)
        fun setViewPagerFragments(materialTutorialFragments: List<MaterialTutorialFragment>)

        fun showDoneButton()
        fun showSkipButton()
    }

    interface UserActionsListener {

        val numberOfTutorials: Int

        fun onPageSelected(pageNo: Int)
        fun transformPage(pagePosition: Int, position: Float)
    }
}
