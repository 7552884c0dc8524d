package de.torvero.ticketing.taf.option.view.option.model

/**
 * Accepts a callback but never invokes it, so anything waiting on that callback never runs.
 */
internal object ProductOptionListViewModelRequestPermissionClosure : ((() -> Unit) -> Unit) {
    // No-op: the passed callback is ignored.
    override fun invoke(it: () -> Unit) {}
}
