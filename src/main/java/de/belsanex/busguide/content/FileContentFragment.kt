/*
 * Base for screens that show one HTML page fetched by file name. Subclasses pass only a title
 * resource and a file name. On view creation the fragment injects the repository, binds the
 * toolbar and subscribes to getContent. The loading, idle and error states toggle a spinner and
 * load the HTML into the WebView.
 */
package de.belsanex.busguide.content

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.subscribeBy
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentWebviewBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * FileContentFragment fragment.
 *
 * features:
 *  - load html content from the backend (falling back to the assets/html folder) and show it
 */
abstract class FileContentFragment(
    @StringRes val titleRes: Int,
    val filename: String
) : BaseFragment<FragmentWebviewBinding>(R.layout.fragment_webview) {

    override val binding by viewBinding(FragmentWebviewBinding::bind)
    /**
     * This collects the subscriptions that belong to the current view.
     */
    private var disposable = CompositeDisposable()

    @Inject
    lateinit var fileContentRepository: FileContentRepository

    /**
     * clear() disposes the subscriptions but keeps the container usable, so a recreated view can
     * add new ones. Late results therefore never touch a destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewComponent = (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view))
        // Injection must come before getContent, otherwise the lateinit repository throws when it
        // is read.
        viewComponent.inject(this)

        binding.toolbarLayout.bind(getString(titleRes), this)

        // On error the spinner is only hidden, and no message is shown.
        fileContentRepository.getContent(filename)
            .subscribeBy(
                onError = { _, _ ->
                    binding.loading.visibility = GONE
                },
                onLoading = {
                    binding.loading.visibility = VISIBLE
                },
                onIdle = {
                    binding.loading.visibility = GONE
                    it?.let {
                        // The asset base URL lets relative links and resources in the page resolve
                        // against assets/html.
                        binding.webView.loadDataWithBaseURL(
                            "file:///android_asset/html/",
                            it,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
            ).addTo(disposable)
    }
}
