package de.torvero.ticketing.heag.sale.domain.model

/**
 * Cancelled is reached only from Cancelable; NonCancelable tickets have no path to cancellation.
 */
enum class CancellationState {
    /**
     * Ticket kann nicht storniert werden.
     */
    NonCancelable,

    /**
     * Ticket kann storniert werden, ist aber noch nicht storniert.
     */
    Cancelable,

    /**
     * Ticket ist storniert worden.
     */
    Cancelled
}
