/*
 * Shared factory instance whose get() returns a new ServiceModule on every call, delegating to the
 * static create().
 */
package app.core.module;

public final class ServiceModuleFactory implements e.c.b_2<ServiceModule> {

    private static final ServiceModuleFactory INSTANCE = new ServiceModuleFactory();

    public static ServiceModuleFactory getInstance() {
        return INSTANCE;
    }

    public static ServiceModule create() {
        return new ServiceModule();
    }

    @Override
    public ServiceModule get() {
        return create();
    }
}
