/*
 * Koin module that declares the ticket dashboard and login view models, with each constructor
 * dependency resolved from the container by get().
 */
package de.torvero.ticketing.kit.user.di

import de.torvero.ticketing.kit.user.view.TicketDashboardViewModel
import de.torvero.ticketing.kit.user.view.TicketLoginViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userViewModule = module {

    viewModel {
        TicketDashboardViewModel(
            userSessionRepository = get(),
            useRepository = get(),
            accountProvider = get()
        )
    }

    viewModel {
        TicketLoginViewModel(
            userSessionRepository = get(),
            passwordRepository = get(),
        )
    }
}
