package de.belsanex.busguide.map

import android.view.View

import de.belsanex.busguide.databinding.FragmentMapBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentMapBinding.bind, usable where a View-to-binding function is
 * expected.
 */
internal object MapFragmentBindingClosure2 : FunctionReferenceImpl(
        1, FragmentMapBinding::class.java, "bind",
        "bind(Landroid/view/View;)Lde/belsanex/busguide/databinding/FragmentMapBinding;", 0),
        Function1<View, FragmentMapBinding> {
    override operator fun invoke(p0: View): FragmentMapBinding = FragmentMapBinding.bind(p0)
}
