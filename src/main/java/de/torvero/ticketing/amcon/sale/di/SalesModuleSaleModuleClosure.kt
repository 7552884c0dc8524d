/*
 * A function object that fills a Koin Module. invoke registers fourteen definitions, six as single
 * and eight as viewModel, each kept in its own object implementing (Scope, ParametersHolder) -> T.
 * It must be applied to the module before that module is loaded.
 */
package de.torvero.ticketing.amcon.sale.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Declares the sale module: the sales API and repositories as singles, the sale screens' view
 * models per owner.
 */
internal object SalesModuleSaleModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single(definition = SalesModuleSaleModuleClosure1x1)
        module.single(definition = SalesModuleSaleModuleClosure1x2)
        module.single(definition = SalesModuleSaleModuleClosure1x3)
        module.single(definition = SalesModuleSaleModuleClosure1x4)
        module.single(definition = SalesModuleSaleModuleClosure1x5)
        module.single(definition = SalesModuleSaleModuleClosure1x6)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x7)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x8)
        // SalesModuleSaleModuleClosure1x9 builds TicketOrderViewModel.
        module.viewModel(definition = SalesModuleSaleModuleClosure1x9)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x10)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x11)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x12)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x13)
        module.viewModel(definition = SalesModuleSaleModuleClosure1x14)
    }
}
