package de.torvero.ticketing.kit.core.ui

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import androidx.viewbinding.ViewBinding

/**
 * A lazy view binding for activities so views can be referenced lazily.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking; safe only because the binding is read on the main thread after
        // layoutInflater is available.
        bindingInflater.invoke(layoutInflater)
    }
