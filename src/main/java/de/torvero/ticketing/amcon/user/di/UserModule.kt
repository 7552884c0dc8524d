/*
 * Combines the user session, account and view Koin modules into one list, adding an inline module
 * that provides TicketUserInfoViewModel.
 */
package de.torvero.ticketing.amcon.user.di

import de.torvero.ticketing.amcon.user.account.di.userAccountModule
import de.torvero.ticketing.amcon.user.session.di.userSessionModule
import de.torvero.ticketing.amcon.user.view.TicketUserInfoViewModel
import de.torvero.ticketing.kit.user.di.userViewModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val userModule: List<Module> = listOf(userSessionModule, userAccountModule, userViewModule) + module {
    // Each get() resolves a constructor parameter by type, so each one needs a matching definition
    // in a loaded module.
    viewModel { TicketUserInfoViewModel(get(), get(), get()) }
}
