/*
 * Produces the SupportSQLiteOpenHelper for Dagger from an Android Context supplied by a provider.
 * The module's provideDatabaseHelper turns the context into the helper. The Database factory in
 * this package takes a SupportSQLiteOpenHelper provider, so it can sit on top of this binding.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripDatabaseModule_ProvideDatabaseHelperFactory implements Factory<SupportSQLiteOpenHelper> {

    private final TripDatabaseModule module;

    /**
     * Context source handed to the module when the helper is built.
     */
    private final Provider<Context> contextProvider;

    public TripDatabaseModule_ProvideDatabaseHelperFactory(TripDatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static TripDatabaseModule_ProvideDatabaseHelperFactory create(TripDatabaseModule module, Provider<Context> contextProvider) {
        return new TripDatabaseModule_ProvideDatabaseHelperFactory(module, contextProvider);
    }

    public static SupportSQLiteOpenHelper provideDatabaseHelper(TripDatabaseModule module, Context context) {
        // A null helper from the module causes checkNotNullFromProvides to throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDatabaseHelper(context));
    }

    @Override
    public SupportSQLiteOpenHelper get() {
        // A context is fetched on every call, and the helper is built from it through the module.
        return provideDatabaseHelper(module, contextProvider.get());
    }
}
