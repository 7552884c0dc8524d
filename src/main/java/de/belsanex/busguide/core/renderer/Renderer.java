/*
 * Base for objects that create a row view and later fill it with data of type T.
 */
package de.belsanex.busguide.core.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Renderer<T> {
        private View view;

        public View getView() {
            return view;
        }

        public abstract View inflate(LayoutInflater inflater, ViewGroup parent);

        /**
         * Runs inflate and keeps its view, so getView returns null until this has been called.
         */
        View internalInflate(LayoutInflater inflater, ViewGroup parent) {
            view = inflate(inflater, parent);
            return view;
        }

        public abstract void render(T data);
    }
