/*
 * Turns the server-info call into a deprecation flag: a completed call gives false, and an error
 * gives true only if it passes the DEPRECATED Retrofit exception check.
 */
package de.belsanex.busguide.validation

import de.belsanex.busguide.core.errorhandling.RetrofitException
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Single

class ValidationRepositoryImpl(api: ValidationApi,
                               schedulerProvider: SchedulerProvider)
    : ValidationRepository {

    /**
     * Assembled once at construction and returned as the same Single on every call.
     */
    private val isVersionDeprecated: Single<Boolean> = api
            .checkVersion()
            .toSingleDefault(false)
            .onErrorReturn {
                RetrofitException.isRetrofitExceptionOfType(it, RetrofitException.Type.DEPRECATED)
            }
            .compose(schedulerProvider.applySchedulers())

    override fun isVersionDeprecated(): Single<Boolean> {
        return isVersionDeprecated
    }

}
