/*
 * A compound LinearLayout that inflates the counter layout into itself and forwards clicks on its
 * increase and decrease buttons to an optional Listener. The caller owns the count: it reacts to
 * onIncrease and onDecrease, then calls setValue so the buttons enable or disable at the bounds.
 */
package de.belsanex.busguide.core.widgets.counter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.CounterBinding

import solid.optional.Optional

class Counter : LinearLayout {

    /**
     * Property initializers run before each constructor body, so the binding already exists when
     * init() attaches the click handlers.
     */
    private val binding: CounterBinding = CounterBinding.bind(LayoutInflater.from(context).inflate(R.layout.counter, this))
    internal var listener = Optional.empty<Listener>()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()

    }

    private fun init() {
        setBackgroundResource(R.drawable.counter_bg)
        binding.increase.setOnClickListener {
            if (listener.isPresent) {
                listener.get().onIncrease()
            }
        }
        binding.decrease.setOnClickListener {
            if (listener.isPresent) {
                listener.get().onDecrease()
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }

    /**
     * Only equality is tested: with min 0 and max 5, value 0 disables decrease and value 5
     * disables increase, while any value in between enables both.
     */
    fun setValue(min: Int, max: Int, value: Int) {
        binding.decrease.isEnabled = value != min
        binding.increase.isEnabled = value != max
    }

    interface Listener {
        fun onIncrease()
        fun onDecrease()
    }

}
