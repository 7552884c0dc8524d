/*
 * Retrofit declaration of one GET endpoint that checks whether a bus's announced line and
 * destination match a watched line and destination. The call returns a Single that emits the
 * parsed response.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckLineApi {

    /**
     * The path is relative to the Retrofit base URL. Retrofit leaves out any query parameter whose
     * argument is null.
     */
    @GET("bluetooth/checkLine/")
    Single<CheckLineResponse> checkLine(@Query("protocol") String protocol,
                                   @Query("ibisLineName") String ibisLineName,
                                   @Query("ibisDestinationName") String ibisDestinationName,
                                   @Query("ibisDestinationId") String ibisDestinationId,
                                   @Query("efaLineName") String efaLineName,
                                   @Query("efaDestinationName") String efaDestinationName,
                                   @Query("efaDestinationId") String efaDestinationId);
}
