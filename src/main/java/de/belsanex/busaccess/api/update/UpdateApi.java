/*
 * Fetches the DbUpdate list by GET with lastUpdated as a query parameter, which Retrofit leaves
 * out of the URL when null.
 */
package de.belsanex.busaccess.api.update;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit2 service interface
 */
public interface UpdateApi {

    @GET("bluetooth/updates/")
    Single<List<DbUpdate>> getUpdates(@Query("lastUpdated") String lastUpdated);
}
