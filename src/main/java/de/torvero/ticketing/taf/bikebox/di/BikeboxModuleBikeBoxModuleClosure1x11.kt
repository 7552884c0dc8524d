package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDisclaimerViewModel
import de.torvero.ticketing.taf.info.domain.repository.InfoRepository
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * The disclaimer view model needs only InfoRepository and takes nothing from the bike box
 * repositories.
 */
internal object BikeboxModuleBikeBoxModuleClosure1x11 : Function2<Scope, a, BikeBoxDisclaimerViewModel> {
    override fun invoke(p1: Scope, p2: a): BikeBoxDisclaimerViewModel {
        val infoRepository: InfoRepository = p1.h(InfoRepository::class, null, null)

        return BikeBoxDisclaimerViewModel(infoRepository)
    }

}
