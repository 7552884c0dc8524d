package de.torvero.ticketing.amcon.product.domain.model

/**
 * Constants are matched by their exact names in JSON, so renaming one changes the wire format.
 */
enum class OrderStatus {
    Prepared,

    /** Order has been created */
    Created,

    InCreation,

    Aborted,

    /** Order has been canceled. */
    Canceled,

    PaymentVerificationRequired,

    Unknown
}
