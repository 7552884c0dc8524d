/*
 * Function object that asks the given fragment's viewModel to load payments.
 */
package de.torvero.ticketing.heag.sale.view.ui

internal class CheckPurchaseFragmentOnActivityCreatedClosure2x2(private val fragment: CheckPurchaseFragment): () -> Unit {
    override fun invoke() { fragment.viewModel.loadPayments() }
}
