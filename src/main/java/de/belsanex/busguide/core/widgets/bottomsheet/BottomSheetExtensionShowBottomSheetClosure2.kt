/*
 * A no-argument callback that does nothing and returns Unit.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

internal object BottomSheetExtensionShowBottomSheetClosure2 : Function0<Unit> {
    override fun invoke() = Unit
}
