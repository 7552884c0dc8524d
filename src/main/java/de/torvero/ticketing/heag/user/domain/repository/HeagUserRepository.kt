package de.torvero.ticketing.heag.user.domain.repository

import d.g.b.b_2
import d.g.b.c_2

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import i.b.e0.b.a
import i.b.e0.b.g_2

class HeagUserRepository(private val api: UserApi,
                         private val accountProvider: AccountProvider,
                         private val schedulerProvider: SchedulerProvider) : UserRepository {

    private val reloadAction = c_2.c0<Unit>()

    private val state = b_2.c0<State<out User>>()

    init {
        // Each reload emits the stored user as loading, then the user fetched from the api
        reloadAction.Z(a.LATEST)
                .U {
                    // Only the first stored user is taken, so a save made later in this reload
                    // does not restart the chain.
                    accountProvider.user().X0(1L).U { oldUser ->
                        api.user()
                                .H()
                                .l0 { user -> user }
                                .H { accountProvider.saveUser(it) }
                                .l0 { user -> State.idle(user) }
                                .t0 { t -> State.error(t) }
                                .q(schedulerProvider.applySchedulers())
                                .J0(g_2.k0(State.loading(oldUser.h() as? HeagUser)))
                    }
                }
                .L0(state)
    }

    override fun reload() {
        reloadAction.c(Unit)
    }

    override fun user(): g_2<State<out User>> = state.Z(a.LATEST)
}
