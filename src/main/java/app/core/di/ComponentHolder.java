/*
 * Holds one shared instance, made when this interface initializes, that hands out new builders.
 */
package app.core.di;

public interface ComponentHolder {

    ComponentHolder FACTORY = DaggerAppComponent.create();

    AppComponent.Builder newBuilder();
}
