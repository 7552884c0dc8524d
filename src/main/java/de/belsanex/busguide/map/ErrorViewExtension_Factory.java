/*
 * Creates ErrorViewExtension objects around a parent View that it takes from a provider each time
 * get is called.
 */
package de.belsanex.busguide.map;

import android.view.View;

import dagger.internal.Factory;

public final class ErrorViewExtension_Factory implements Factory<ErrorViewExtension> {

    private final javax.inject.Provider<View> parentProvider;

    public ErrorViewExtension_Factory(javax.inject.Provider<View> parentProvider) {
        this.parentProvider = parentProvider;
    }

    public static ErrorViewExtension_Factory create(javax.inject.Provider<View> parentProvider) {
        return new ErrorViewExtension_Factory(parentProvider);
    }

    /**
     * Wraps the given View in a new ErrorViewExtension, so every call and every get returns a
     * distinct object.
     */
    public static ErrorViewExtension newInstance(View parent) {
        return new ErrorViewExtension(parent);
    }

    @Override
    public ErrorViewExtension get() {
        return newInstance(parentProvider.get());
    }

}
