package de.belsanex.busaccess.api.scanner.checklines;

import i.b.e0.b.y;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckLineApi {

    /**
     * Sends the bus's own line and destination data and the watched values side by side as query
     * parameters.
     */
    @GET("bluetooth/checkLine/")
    y<CheckLineResponse> checkLine(@Query("protocol") String protocol,
                                   @Query("ibisLineName") String ibisLineName,
                                   @Query("ibisDestinationName") String ibisDestinationName,
                                   @Query("ibisDestinationId") String ibisDestinationId,
                                   @Query("efaLineName") String efaLineName,
                                   @Query("efaDestinationName") String efaDestinationName,
                                   @Query("efaDestinationId") String efaDestinationId);
}
