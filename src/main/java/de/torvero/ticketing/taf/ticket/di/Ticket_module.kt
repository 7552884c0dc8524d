/*
 * Exposes the ticket feature's Koin module, declared through TicketModuleTicketModuleClosure.
 */
package de.torvero.ticketing.taf.ticket.di

import org.koin.dsl.module

private const val TICKETS = "tickets"

val ticketModule = module(false, false, TicketModuleTicketModuleClosure)
