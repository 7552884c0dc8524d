/*
 * An app bar holding a search field that opens already expanded and focused, and that turns typed
 * text into a debounced stream. onTextChanged attaches the query listener only when subscribed and
 * detaches it on cancel; since SearchView keeps one listener, a later subscription replaces an
 * earlier one. setOnBackClickListener sends both closing the field and the navigation button to
 * one listener.
 */
package de.belsanex.busguide.core.widgets.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.material.appbar.AppBarLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutToolbarSearchBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

class SearchToolBar : AppBarLayout {
    /**
     * Declared before init so the layout is inflated into this view and bound before init reads
     * it.
     */
    private val binding = LayoutToolbarSearchBinding.bind(
        LayoutInflater.from(this.context).inflate(R.layout.layout_toolbar_search, this)
    )
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        val searchView = binding.searchView
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    /**
     * LATEST keeps only the newest text when downstream lags; debounce then emits only after 400
     * ms of quiet, so typing "b", "bu", "bus" quickly yields just "bus". Debounce emits on a
     * background scheduler, hence observeOn.
     */
    fun onTextChanged(): Flowable<String> = Flowable.create<String>({
        val listener = object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling.
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                it.onNext(newText)
                return true
            }
        }
        binding.searchView.setOnQueryTextListener(listener)
        it.setCancellable { binding.searchView.setOnQueryTextListener(null) }
    }, BackpressureStrategy.LATEST)
        .debounce(400, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

    fun searchView(): SearchView = binding.searchView

    fun setOnBackClickListener(listener: View.OnClickListener) {
        // Returning true stops SearchView from clearing and collapsing itself on close.
        binding.searchView.setOnCloseListener {
            listener.onClick(binding.searchView)
            true
        }
        binding.appBar.bindNavigation(listener)
    }
}
