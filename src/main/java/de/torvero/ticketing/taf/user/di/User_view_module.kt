/*
 * Koin module that registers three view models. Each one gets its constructor arguments from the
 * container by type through get(), and the parameters passed in go unused.
 */
package de.torvero.ticketing.taf.user.di

import de.torvero.ticketing.taf.user.view.model.ChangePasswordViewModel
import de.torvero.ticketing.taf.user.view.model.UserInfoViewModel
import de.torvero.ticketing.taf.user.view.model.UserRegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val tafUserViewModule = module {

    viewModel { parameters -> UserRegisterViewModel(get()) }

    viewModel { parameters -> ChangePasswordViewModel(get(), get()) }

    viewModel { parameters -> UserInfoViewModel(get(), get(), get()) }

}
