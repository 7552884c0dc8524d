/*
 * Subclass of i.a.c.a.a whose package-private constructor limits construction to this package.
 */
package app.core.module;

public class ServiceModule extends i.a.c.a.a {

    ServiceModule() {
    }
}
