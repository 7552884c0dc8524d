/*
 * Integer resource IDs for the marker anchor offsets and the marker width and height.
 */
package app.resources;

public final class DimenRes
{
    public static final int anchorX = 2131165584;

    public static final int anchorY = 2131165585;

    public static final int markerWidth = 2131165587;

    public static final int markerHeight = 2131165588;
}
