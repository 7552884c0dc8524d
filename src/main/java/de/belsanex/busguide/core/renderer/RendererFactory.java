/*
 * Supplies a Renderer for data of type T on request.
 */
package de.belsanex.busguide.core.renderer;

public interface RendererFactory<T> {
    Renderer<T> generateRenderer();
}
