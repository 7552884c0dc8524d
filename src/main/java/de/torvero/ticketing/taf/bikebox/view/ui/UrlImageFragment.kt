/*
 * Shows one image from a URL in a PhotoView, under a toolbar with a back arrow. Callers pass the
 * toolbar title and the image URL in the arguments under the TITLE and URL keys. Both values are
 * read in onViewCreated. Glide loads the URL as a drawable into a custom target bound to the image
 * view.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.FragmentUrlImageBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding

class UrlImageFragment : BaseFragment<FragmentUrlImageBinding>(R.layout.fragment_url_image) {

    override val binding by viewBinding(FragmentUrlImageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.run {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = argument { getString(TITLE) }.value
        }

        // The request is started with the context, and the CustomViewTarget ties it to
        // binding.imageView.
        Glide.with(requireContext())
            .asDrawable()
            .load(argument { getString(URL) }.value)
            .into(object : CustomViewTarget<PhotoView, Drawable>(binding.imageView) {
                // Nothing to show when loading fails or the image is cleared
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                // When Glide clears the request, the image view keeps whatever drawable it last
                // had.
                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    drawable: Drawable, transition: Transition<in Drawable?>?
                ) {
                    // The drawable is set directly and the transition argument is ignored, so no
                    // animation plays.
                    binding.imageView.setImageDrawable(drawable)
                }
            })
    }

    companion object {
        /**
         * These are the argument keys that callers must use when passing the title and the URL.
         */
        const val TITLE = "TITLE"
        const val URL = "URL"
    }
}
