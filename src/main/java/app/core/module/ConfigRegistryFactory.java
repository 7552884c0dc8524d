/*
 * Shared factory instance whose get() builds a new ConfigRegistry on every call; the static
 * create() does the same construction without the instance.
 */
package app.core.module;

public final class ConfigRegistryFactory implements e.c.b_2<ConfigRegistry> {

    private static final ConfigRegistryFactory INSTANCE = new ConfigRegistryFactory();

    public static ConfigRegistryFactory getInstance() {
        return INSTANCE;
    }

    public static ConfigRegistry create() {
        return new ConfigRegistry();
    }

    @Override
    public ConfigRegistry get() {
        return create();
    }
}
