/*
 * Forwards each string it receives unchanged to the wrapped listener's onClick.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

internal class BottomSheetExtensionShowBottomSheetClosure(
    private val listener: BottomSheetClickListener
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        listener.onClick(text)
    }
}
