/*
 * Public entry point returning the shared empty SizedCollection singleton.
 */
package collect.immutable;

public final class ImmutableCollections {
    public static SizedCollection empty() {
        return EmptyImmutableCollection.INSTANCE;
    }
}
