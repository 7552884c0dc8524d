/*
 * Builds the sale feature's dependency wiring as one lambda value whose receiver is of type a.
 * Each definition pairs a target class with a lambda that constructs it from other entries fetched
 * by get(). ShopApi feeds ProductOptionRepository and SaleRepository, and these together with
 * TicketCacheProvider feed TicketRepository, while FeedbackApi feeds FeedbackRepository. Each view
 * model definition is kept in a named value because it is passed to two calls instead of one.
 * Constructors run only when their lambdas are invoked, so an entry may depend on a type declared
 * further down, as TicketRepository does with TicketCacheProvider.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepository
import de.torvero.ticketing.heag.sale.domain.repository.SupportRepository
import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProvider
import de.torvero.ticketing.heag.sale.domain.repository.TicketRepository
import de.torvero.ticketing.heag.sale.domain.webservice.FeedbackApi
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi
import de.torvero.ticketing.heag.sale.view.model.CheckPurchaseViewModel
import de.torvero.ticketing.heag.sale.view.model.FeedbackViewModel
import de.torvero.ticketing.heag.sale.view.model.TicketDetailViewModel
import de.torvero.ticketing.heag.sale.view.model.TicketListViewModel
import de.torvero.ticketing.heag.sale.view.model.TicketPaymentViewModel
import de.torvero.ticketing.heag.sale.view.model.TravellerOptionViewModel

import o.c.c.e.e_2
import o.c.c.i.a
import o.c.c.i.b_2

// Singletons first, then the view models as factories flagged for the view model scope.
val saleModule: a.() -> Unit = {
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), ShopApi::class, null,
            {
                // Neither get() here has a type argument, so each lookup type is inferred from the
                // constructor parameter it fills.
                ShopApi(
                    client = get(),
                    configProvider = get(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), ProductOptionRepository::class, null,
            {
                // Built from the ShopApi definition above; the explicit type argument fixes the
                // lookup to ShopApi instead of relying on inference.
                ProductOptionRepository(
                    api = get<ShopApi>(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), SaleRepository::class, null,
            {
                // Draws on both definitions above, so SaleRepository needs ShopApi and
                // ProductOptionRepository to be resolvable first.
                SaleRepository(
                    shopApi = get<ShopApi>(),
                    productOptionRepository = get<ProductOptionRepository>(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), TicketRepository::class, null,
            {
                // Takes eight dependencies: cache provider, sale, shop and product option types
                // come from definitions in this block, while userRepository, api, csvAdapter and
                // configProvider are looked up by inferred parameter type.
                TicketRepository(
                    cacheProvider = get<TicketCacheProvider>(),
                    userRepository = get(),
                    api = get(),
                    saleRepository = get<SaleRepository>(),
                    shopApi = get<ShopApi>(),
                    productOptionRepository = get<ProductOptionRepository>(),
                    csvAdapter = get(),
                    configProvider = get(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), TicketCacheProvider::class, null,
            {
                // Declared after TicketRepository, which needs it; the order is harmless because
                // this constructor runs only when the lambda is invoked, not while the module
                // block executes.
                TicketCacheProvider(
                    context = get(),
                    config = get(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), SupportRepository::class, null,
            {
                // Takes no constructor arguments, so creating it needs no other entry.
                SupportRepository()
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )

    b_2.a(
        a(),
        o.c.c.e.a(
            b(), FeedbackApi::class, null,
            {
                // Uses the same client and configProvider lookups as ShopApi but is a separate
                // definition with its own class.
                FeedbackApi(
                    client = get(),
                    configProvider = get(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )
    b_2.a(
        a(),
        o.c.c.e.a(
            b(), FeedbackRepository::class, null,
            {
                // Depends only on FeedbackApi, so the feedback chain shares nothing with the
                // ticket and sale repositories.
                FeedbackRepository(
                    feedbackApi = get<FeedbackApi>(),
                )
            },
            e_2.Single, emptyList(), e(false, false)
        )
    )

    val travellerOptionViewModelDefinition = o.c.c.e.a(
        b(), TravellerOptionViewModel::class, null,
        {
            // All three arguments use inferred get() calls; two match repositories defined above,
            // while userRepository is resolved only from its parameter type.
            TravellerOptionViewModel(
                saleRepository = get(),
                productOptionRepository = get(),
                userRepository = get(),
            )
        },
        e_2.Factory, emptyList(), e(false)
    )
    b_2.a(a(), travellerOptionViewModelDefinition)
    o.c.b.a.d.a.a(travellerOptionViewModelDefinition)

    val checkPurchaseViewModelDefinition = o.c.c.e.a(
        b(), CheckPurchaseViewModel::class, null,
        {
            // Needs only SaleRepository; TicketPaymentViewModel below fetches this view model as
            // one of its own dependencies.
            CheckPurchaseViewModel(
                saleRepository = get<SaleRepository>(),
            )
        },
        e_2.Factory, emptyList(), e(false)
    )
    b_2.a(a(), checkPurchaseViewModelDefinition)
    o.c.b.a.d.a.a(checkPurchaseViewModelDefinition)

    val ticketPaymentViewModelDefinition = o.c.c.e.a(
        b(), TicketPaymentViewModel::class, null,
        {
            // The only view model built from another view model: CheckPurchaseViewModel is fetched
            // through get() like a repository, so it comes from the definition just above.
            TicketPaymentViewModel(
                checkPurchaseViewModel = get<CheckPurchaseViewModel>(),
                saleRepository = get<SaleRepository>(),
            )
        },
        e_2.Factory, emptyList(), e(false)
    )
    b_2.a(a(), ticketPaymentViewModelDefinition)
    o.c.b.a.d.a.a(ticketPaymentViewModelDefinition)

    val ticketListViewModelDefinition = o.c.c.e.a(
        b(), TicketListViewModel::class, null,
        {
            // Takes the same pair as TicketDetailViewModel below, reading tickets through
            // TicketRepository and sales through SaleRepository.
            TicketListViewModel(
                ticketRepository = get<TicketRepository>(),
                saleRepository = get<SaleRepository>(),
            )
        },
        e_2.Factory, emptyList(), e(false)
    )
    b_2.a(a(), ticketListViewModelDefinition)
    o.c.b.a.d.a.a(ticketListViewModelDefinition)

    val ticketDetailViewModelDefinition = o.c.c.e.a(
        b(), TicketDetailViewModel::class, null,
        {
            // Same constructor arguments as the list view model; only the class being built
            // differs.
            TicketDetailViewModel(
                ticketRepository = get<TicketRepository>(),
                saleRepository = get<SaleRepository>(),
            )
        },
        e_2.Factory, emptyList(), e(false)
    )
    b_2.a(a(), ticketDetailViewModelDefinition)
    o.c.b.a.d.a.a(ticketDetailViewModelDefinition)

    val feedbackViewModelDefinition = o.c.c.e.a(
        b(), FeedbackViewModel::class, null,
        {
            // Pairs FeedbackRepository with configProvider, whose lookup type is inferred from the
            // constructor parameter.
            FeedbackViewModel(
                feedbackRepository = get<FeedbackRepository>(),
                configProvider = get(),
            )
        },
        e_2.Factory, emptyList(), e(false)
    )
    b_2.a(a(), feedbackViewModelDefinition)
    o.c.b.a.d.a.a(feedbackViewModelDefinition)
}
