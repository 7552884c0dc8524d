/*
 * Declares where the subscription code gets its dependencies. The web API comes from the Retrofit
 * instance qualified with @SRS. Each of the two repository interfaces is bound to its
 * implementation class by returning the argument unchanged. The factory classes for this module
 * call these methods and reject null results.
 */
package de.belsanex.busguide.subscription.di;

import de.belsanex.busguide.core.srs.SRS;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepositoryImpl;
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;

import retrofit2.Retrofit;

public class SubscriptionModule {

	SubscriptionApi provideSubscriptionApi(@SRS Retrofit retrofit) {
		// Retrofit.create returns a proxy that implements SubscriptionApi using this Retrofit's
		// settings, and it throws if SubscriptionApi is not an interface.
		return retrofit.create(SubscriptionApi.class);
	}

	// /////////////////////////////////////////////////////////////
	// repositories
	// /////////////////////////////////////////////////////////////

	SubscriptionRepository provideSubscriptionRepository(SubscriptionRepositoryImpl repository) {
		// The implementation is passed straight through, so callers get that same object typed as
		// the interface.
		return repository;
	}

	SubscriptionLineRepository provideSubscriptionLineRepository(SubscriptionLineRepositoryImpl repository) {
		return repository;
	}

}
