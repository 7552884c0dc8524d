/*
 * Shows a login form for phone number and password, checks that neither is empty, and hands both
 * to MrrUserSessionPresenter. The presenter calls back through close, showError and showLoading,
 * and errors pass on to DefaultErrorPresenter, which shows them in a dialog. Both presenters are
 * injected in onViewCreated and destroyed in onDestroyView.
 */
package de.belsanex.busguide.mrr.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.backToLastFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentMrrLoginBinding
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class MrrLoginFragment : BaseFragment<FragmentMrrLoginBinding>(R.layout.fragment_mrr_login),
  MrrUserSessionPresenter.View {
  override val binding by viewBinding(FragmentMrrLoginBinding::bind)
  @Inject lateinit var presenter: MrrUserSessionPresenter
  @Inject lateinit var errorPresenter: DefaultErrorPresenter

  override fun close() {
    KeyboardUtil.hide(context, view)
    backToLastFragment()
  }

  override fun onDestroyView() {
    errorPresenter.destroy()
    presenter.destroy()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
    binding.toolbarLayout.bind(getString(R.string.mrr_account), this)

    binding.login.setOnClickListener {
      // The phone field is checked first, so with both fields empty only the phone notice appears
      // and no login is started.
      if (TextUtils.isEmpty(binding.tel.text.toString())) {
        StyledDialogUtil.displayNoticeDialog(context, getString(R.string.enter_tel))
        return@setOnClickListener
      }
      if (TextUtils.isEmpty(binding.password.text.toString())) {
        StyledDialogUtil.displayNoticeDialog(context, getString(R.string.enter_password))
        return@setOnClickListener
      }
      presenter.login(binding.tel.text.toString(), binding.password.text.toString())
    }

    presenter.attachView(this)
    errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
  }

  override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

  override fun showLoading(loading: Boolean) {
    // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
    binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
  }
}
