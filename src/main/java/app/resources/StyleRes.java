/*
 * Integer resource IDs for a primary and a secondary style.
 */
package app.resources;

public final class StyleRes
{
    public static final int primaryStyle = 2131755029;

    public static final int secondaryStyle = 2131755030;
}
