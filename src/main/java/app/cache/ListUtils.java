/*
 * Null-tolerant emptiness checks on any Collection. Every other method reduces to isEmpty or its
 * negation, so the four extra names are only aliases.
 */
package app.cache;

import java.util.Collection;

/**
 * Null-safe checks on the lists the screens show: a null list counts as empty.
 */
public final class ListUtils
{
    private ListUtils() { }

    /**
     * The null test runs first and short-circuits, so isEmpty() is never called on a null
     * reference.
     */
    public static boolean isEmpty(final Collection<?> list) { return list == null || list.isEmpty(); }

    public static boolean hasItems(final Collection<?> list) { return !isEmpty(list); }

    public static boolean isNotEmpty(final Collection<?> list) { return !isEmpty(list); }

    public static boolean isNullOrEmpty(final Collection<?> list) { return isEmpty(list); }

    public static boolean isNotNullOrEmpty(final Collection<?> list) { return !isEmpty(list); }
}
