/*
 * Loads the payment configuration by combining a configuration request and a payments request, and
 * publishes the merged result as loading, idle or error states. Each loadConfiguration call pushes
 * a flag into a relay. The pipeline built in init may clear the in-memory caches, then runs both
 * requests, merges them in mapPayments and stores the outcome in a behavior relay. The public
 * streams only read that relay, so they emit nothing before the first load.
 */
package de.torvero.ticketing.taf.configuration

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.taf.cache.ETagProvider
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class ConfigurationRepositoryImpl(
    private val api: ConfigurationApi,
    private val configurationCacheProvider: ConfigurationCacheProvider,
    private val paymentETagProvider: ETagProvider,
    private val paymentCacheProvider: PaymentCacheProvider,
    private val schedulerProvider: SchedulerProvider
) : ConfigurationRepository {
    private val configurationCache = FlowableSingleCache.create<ConfigurationResponse>()
    private val paymentCache = FlowableSingleCache.create<PaymentConfiguration>()
    /**
     * Holds the latest state, so each new subscriber to payments or lastUsedPayment gets it at
     * once.
     */
    private val state = BehaviorRelay.create<State<PaymentConfiguration>>()
    private val loadAction = PublishRelay.create<Boolean>()

    init {
        // switchMap drops a running load when a new flag arrives, so only the newest load writes
        // state. onErrorReturn keeps a failed load from ending this subscription, which would stop
        // all later loads.
        loadAction.toFlowable(LATEST)
            .doOnNext { clearCache ->
                if (clearCache) {
                    configurationCache.clearCache()
                    paymentCache.clearCache()
                }
            }.switchMap {
                mapPayments()
                    .map { configuration -> State.idle(configuration) }
                    .onErrorReturn { e -> State.error(e) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }.doOnNext {
                state.accept(it)
            }.subscribe()
    }

    private fun getConfiguration(): Flowable<ConfigurationResponse> {
        // No ETag header is sent here, yet a NotModified error still returns the configuration
        // stored by the cache provider.
        return api.configuration()
            .doOnSuccess { response ->
                configurationCacheProvider.cache(response.body()!!)
            }
            .map { data -> data.body()!! }
            .onErrorResumeNext { e ->
                (if (e is ApiException.NotModified) {
                    configurationCacheProvider.configuration()
                } else {
                    Single.error<ConfigurationResponse>(e)
                })
            }
            .toFlowable()
            .compose(this.configurationCache.cache(1))
            .doOnError { configurationCache.clearCache() }
    }

    private fun getPayment(): Flowable<PaymentConfiguration> {
        // The stored tag lets the server answer NotModified, and then the payments saved by the
        // provider are used. On success, both the body and the new tag are stored.
        return api.payments(paymentETagProvider.header())
            .doOnSuccess { response ->
                paymentCacheProvider.cache(response.body()!!)
                paymentETagProvider.saveTag(response)
            }
            .map { data -> data.body()!! }
            .onErrorResumeNext { e ->
                (if (e is ApiException.NotModified) {
                    paymentCacheProvider.payments()
                } else {
                    Single.error<PaymentConfiguration>(e)
                })
            }
            .toFlowable()
            .compose(this.paymentCache.cache(1))
            .doOnError { paymentCache.clearCache() }
    }

    /**
     * lastUsed always comes from the payments response. Its list is used only when it is non-empty
     * and has no DIMOCO entry. Example: the payments response has A and B, and the configuration
     * lists A with an icon; the result is A with that icon and B with null icon and description.
     */
    private fun mapPayments(): Flowable<PaymentConfiguration> =
        Flowable.combineLatest(getPayment(), getConfiguration()) { configuration, response ->
            response.payment.copy(
                payments = if (configuration.payments.isNotEmpty()) {
                    // without a DIMOCO entry the stored payments are kept,
                    // completed with icon and description from the configuration response
                    if (configuration.payments.firstOrNull { it.payment == Payment.DIMOCO } == null) {
                        configuration.payments.map { payment ->
                            val currentPayment = response.payment.payments.firstOrNull { it.payment == payment.payment }
                            payment.copy(icon = currentPayment?.icon, description = currentPayment?.description)
                        }
                    } else {
                        response.payment.payments
                    }
                } else {
                    response.payment.payments
                },
                lastUsed = configuration.lastUsed
            )
        }

    /**
     * Leaves state alone and starts no load, so subscribers keep the last state until
     * loadConfiguration runs again.
     */
    override fun clear() {
        paymentCache.clearCache()
        configurationCache.clearCache()
        configurationCacheProvider.clear()
        paymentCacheProvider.clear()
        paymentETagProvider.clear()
    }

    /**
     * Picks the first payment whose type equals lastUsed, or null when none matches.
     */
    override fun lastUsedPayment(): Flowable<State<PaymentConfig?>> =
        state.toFlowable(LATEST)
            .map { it.mapDataIfPresent { configuration ->
                configuration.payments.firstOrNull { it.payment == configuration.lastUsed }
            } }
            .compose(schedulerProvider.applySchedulers())

    /**
     * Passing true clears the in-memory caches before loading. A call made during a running load
     * replaces that load.
     */
    override fun loadConfiguration(clearCache: Boolean) {
        loadAction.accept(clearCache)
    }

    override fun payments(): Flowable<State<List<PaymentConfig>>> =
        state.toFlowable(LATEST)
            .map { it.mapDataIfPresent { payments -> payments.payments } }
            .compose(schedulerProvider.applySchedulers())
}
