/*
 * Hands every string it is invoked with straight to the wrapped listener's onClick.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

internal class BottomSheetExtensionShowBottomSheetForDepartureClosure(
    private val listener: BottomSheetClickListener
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        listener.onClick(text)
    }
}
