/*
 * Registers the payment pieces in Koin: PaymentApi comes from the shared Retrofit, so payment
 * calls go through the HEAG client with its authentication and error handling. The three payment
 * view models all receive the same PaymentRepository instance.
 */
package de.torvero.ticketing.heag.payment.di

import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepositoryImpl
import de.torvero.ticketing.heag.payment.domain.webservice.PaymentApi
import de.torvero.ticketing.heag.payment.view.model.PaymentListViewModel
import de.torvero.ticketing.heag.payment.view.model.PaymentTypeListViewModel
import de.torvero.ticketing.heag.payment.view.model.PaymentWebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The payment API on the HEAG Retrofit instance, the shared payment repository and the payment
 * screens' view models.
 */
val paymentModule = module {
    single { get<Retrofit>().create(PaymentApi::class.java) }
    // The five constructor arguments are resolved by type from the container on first use.
    single<PaymentRepository> { PaymentRepositoryImpl(get(), get(), get(), get(), get()) }
    viewModel { PaymentListViewModel(get()) }
    viewModel { PaymentTypeListViewModel(get()) }
    viewModel { PaymentWebViewModel(get()) }
}
