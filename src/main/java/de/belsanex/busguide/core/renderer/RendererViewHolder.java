/*
 * RecyclerView holder that pairs an item view with the Renderer used to fill it when data is
 * bound.
 */
package de.belsanex.busguide.core.renderer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RendererViewHolder extends RecyclerView.ViewHolder {

    private Renderer renderer;

    public RendererViewHolder(View itemView, Renderer renderer) {
        super(itemView);
        this.renderer = renderer;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
