/*
 * Compound counter view that inflates its layout into itself, forwards the two button clicks to
 * caller-supplied lambdas, and enables each button by comparing count against a minimum of 1 and
 * max.
 */
package de.torvero.ticketing.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.TicketCounterBinding

class DevalueCounter : LinearLayout {

    /**
     * Initialized before any constructor body runs, so init() can already attach listeners to the
     * inflated buttons.
     */
    private val binding = TicketCounterBinding.bind(LayoutInflater.from(context).inflate(R.layout.ticket_counter, this))
    var onIncrease: () -> Unit = {}
    var onDecrease: () -> Unit = {}
    private var min = 1
    var max = 0
        set(value) {
            field = value
            render()
        }
    /**
     * The initial value is written to the field without calling the setter, so render() first runs
     * when max or count is assigned.
     */
    var count = 1
        set(value) {
            field = value
            render()
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        setBackgroundResource(R.drawable.ticketing_counter_bg)
        binding.increase.setOnClickListener { onIncrease() }
        binding.decrease.setOnClickListener { onDecrease() }
    }

    private fun render() {
        binding.decrease.isEnabled = count > min
        // Once rendered with max still at 0, increase is disabled for every count of 1 or more.
        binding.increase.isEnabled = count < max
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.decrease.isEnabled = enabled
        binding.increase.isEnabled = enabled
        // Re-enabling recomputes both buttons from the limits instead of leaving them all on.
        if(enabled) render()
    }
}
