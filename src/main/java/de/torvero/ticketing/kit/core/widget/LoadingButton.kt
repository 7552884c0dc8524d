/*
 * Custom button that inflates its own layout with a text label and a progress bar and swaps them
 * according to a State. While loading, setState disables the button and shows only the spinner.
 * Otherwise it shows the label and enables the button again. The title property reads and writes
 * the label text.
 */
package de.torvero.ticketing.kit.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.LoadingButtonBinding

class LoadingButton : ConstraintLayout {

    /**
     * Set in every constructor after loading_button is inflated into this layout, so the inflated
     * views become children of this ConstraintLayout.
     */
    private val binding: LoadingButtonBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = LoadingButtonBinding.bind(inflater.inflate(R.layout.loading_button, this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = LoadingButtonBinding.bind(inflater.inflate(R.layout.loading_button, this))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = LoadingButtonBinding.bind(inflater.inflate(R.layout.loading_button, this))
    }

    fun <T : Any> setState(state: State<T>) {
        val loading = state.isLoading
        // The button stays disabled for as long as the state reports loading.
        isEnabled = !loading

        binding.textView.visibility = if (loading) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    var title: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }
}
