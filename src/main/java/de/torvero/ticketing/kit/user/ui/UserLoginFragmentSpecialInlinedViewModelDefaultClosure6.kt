/*
 * Defers getting the taf UserRegisterViewModel until the function is invoked. Resolution goes
 * through the fragment's Koin instance, and the owner function decides which ViewModel store holds
 * the result.
 */
package de.torvero.ticketing.kit.user.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import de.torvero.ticketing.taf.user.view.model.UserRegisterViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserLoginFragmentSpecialInlinedViewModelDefaultClosure6(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val state: (() -> Bundle)?,
  private val owner: () -> ViewModelOwner,
  private val parameters: ParametersDefinition?
) : () -> UserRegisterViewModel {
  override fun invoke(): UserRegisterViewModel {
    // The qualifier, the state bundle provider and the parameters are passed on unchanged, and the
    // class token picks this package's UserRegisterViewModel definition.
    return fragment.getKoin().getViewModel(qualifier, state, owner, UserRegisterViewModel::class, parameters)
  }
}
