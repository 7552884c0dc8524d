/*
 * Creates Retrofit service interfaces from one shared Retrofit instance. The update, check-line
 * and download services keep that instance's base URL. Both RequestApi methods derive a new
 * builder, set the base URL from a system property, or from a fixed default when the property is
 * unset, and build a new Retrofit on each call.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.update.DownloadApi;
import de.belsanex.busaccess.api.update.UpdateApi;

import retrofit2.Retrofit;

public class ApiModule {

    public UpdateApi provideUpdateApi(Retrofit retrofit){
        return retrofit.create(UpdateApi.class);
    }

    public CheckLineApi provideCheckLineApi(Retrofit retrofit){
        return retrofit.create(CheckLineApi.class);
    }

    public DownloadApi provideDownloadApi(Retrofit retrofit){
        return retrofit.create(DownloadApi.class);
    }


    public RequestApi provideRemoteRequestApi(Retrofit retrofit){
        return retrofit.newBuilder().baseUrl(System.getProperty("busaccess.request.url", "https://btsupport.example/")).build().create(RequestApi.class);
    }

    public RequestApi provideLocalRequestApi(Retrofit retrofit){
        // The on-bus gateway address is a setting, so runs point it at this machine.
        return retrofit.newBuilder().baseUrl(System.getProperty("busaccess.gateway.url", "http://192.168.77.1:8080/")).build().create(RequestApi.class);
    }
}
