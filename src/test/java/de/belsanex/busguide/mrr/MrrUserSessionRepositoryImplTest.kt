/*
 * Checks that MrrUserSessionRepositoryImpl keeps a login across new instances on the same
 * application until logout. A fake MrrSessionApi records the credentials and returns a fixed key.
 * Later instances get an api that throws, so any second login fails the test. Both schedulers are
 * trampolines, so login completes before the call returns.
 */
package de.belsanex.busguide.mrr.user

import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MrrUserSessionRepositoryImplTest {

    /** Koin is global: the AppController that Robolectric starts for this test starts it too. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Trampoline schedulers run subscription and observation on the calling thread. That is why
     * sent and the session can be checked right after login without waiting.
     */
    private val sameThread = object : SchedulerProvider {
        override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
            SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
    }

    private fun repository(login: (MrrLoginCredential) -> Single<MrrLoginResponse>) =
        MrrUserSessionRepositoryImpl(RuntimeEnvironment.getApplication(), object : MrrSessionApi {
            override fun login(loginCredential: MrrLoginCredential) = login(loginCredential)
        }, sameThread)

    @Test
    fun aLoginSurvivesARestartUntilLogout() {
        val sent = mutableListOf<MrrLoginCredential>()
        val first = repository { sent += it; Single.just(MrrLoginResponse("key-1")) }
        assertFalse(first.isLoggingIn)

        first.login("01701234567", "4321")
        assertEquals(listOf(MrrLoginCredential("01701234567", "4321")), sent)
        // The new repository stands for a restart and must read the saved key without calling the
        // api.
        val restarted = repository { throw AssertionError("no second login") }
        assertTrue(restarted.isLoggingIn)
        assertEquals("key-1", restarted.sessionTokenOptional.get())

        restarted.logout()
        assertFalse(restarted.isLoggingIn)
        // A third instance after logout also sees no session, so logout clears the saved state as
        // well.
        assertFalse(repository { throw AssertionError() }.isLoggingIn)
    }
}
