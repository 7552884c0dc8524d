/*
 * Declares one Retrofit call that fetches trafficInfo/infos/{category}, with the category filled
 * in, and emits the resulting CurrentInfo list once as a Single.
 */
package de.belsanex.busguide.currentinfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CurrentInfoSRSApi {

    @GET("trafficInfo/infos/{category}")
    Single<List<CurrentInfo>> getData(@Path("category") String category);

}
