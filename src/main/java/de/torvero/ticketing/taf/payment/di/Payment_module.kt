/*
 * Exposes the payment Koin module, built by passing PaymentModulePaymentModuleClosure as its
 * declaration block.
 */
package de.torvero.ticketing.taf.payment.di

import org.koin.dsl.module

val paymentModule = module(moduleDeclaration = PaymentModulePaymentModuleClosure)
