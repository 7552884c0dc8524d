package de.torvero.ticketing.core.content

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentInfoBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Webview for displaying html content saved in assets or from server
 *
 * The web view loads content from filename which is retrieved from
 * argument. When the server request is unsuccessful, instead the app
 * serves a stored .html file from assets.
 */
internal class FileContentFragment : BaseFragment<FragmentInfoBinding>(R.layout.fragment_info) {

    override val binding by viewBinding(FragmentInfoBinding::bind)
    private val viewModel by viewModel<FileContentViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing from here, with the view lifecycle owner, stops updates once the view is
        // destroyed.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Only present data is loaded; the asset "html/" base URL lets relative links
                    // resolve against the same folder used for the asset fallback.
                    state.data.ifPresent { data ->
                        binding.webView.loadDataWithBaseURL("file:///android_asset/html/", data, "text/html", "UTF-8", null)
                    }
                }
                is State.Loading -> {
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Error -> {
                    // Errors only hide the progress bar, so the previous page content stays
                    // visible.
                    binding.toolbarLayout.loadingProgressBar.hide()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.toolbarLayout.toolbarTitle.text = argument { getString(TITLE) }.value
        // Without a filename argument nothing is requested and the web view stays empty.
        argument { getString(FILENAME) }.value?.let { viewModel.loadContent(it) }
    }

    companion object {
        private const val TITLE = "title"
        private const val FILENAME = "filename"

        /**
         * Title and filename travel in the arguments bundle so they survive the fragment being
         * recreated.
         */
        fun newInstance(title: String, filename: String) = FileContentFragment().apply {
            arguments = bundleOf(TITLE to title, FILENAME to filename)
        }
    }
}
