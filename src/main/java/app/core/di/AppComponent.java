/*
 * Declares what a built component offers, a WorkerService and a ServiceConfig, plus a Builder that
 * takes a TaskHost before build.
 */
package app.core.di;

import com.example.app.sdk.core.TaskHost;
import com.example.app.sdk.core.service.config.ServiceConfig;
import com.example.app.sdk.core.service.runtime.worker.WorkerService;

public interface AppComponent {

    WorkerService getService();

    ServiceConfig getConfig();

    interface Builder {

        Builder module(TaskHost clazz);

        AppComponent build();
    }
}
