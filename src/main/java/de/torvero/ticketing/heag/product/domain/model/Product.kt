/*
 * Models one ticket product as an immutable value that Moshi converts to and from JSON and that
 * can also pass through Java serialization. It keeps catalogue and tariff data, such as validity
 * rules and required credentials, alongside nullable receipt, cancellation and refund details.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.heag.sale.domain.model.CancellationState
import java.io.Serializable
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Product(
    val receiptReferenceNumber: String?,
    val cancellationState: CancellationState?,
    val entitlements: List<Entitlement>?,
    val productId: String,
    val productClassId: String,
    val groupNameResourceId: String,
    val productNameResourceId: String,
    val specificProductNameResourceId: String?,
    val productDetailResourceId: String,
    val productHintResourceId: String,
    val name: String,
    val price: Double,
    val currency: String?,
    val tarifId: String,
    val tarifInfo: String,
    val validityRules: ValidityDefinitionConstraint,
    val maxEntitlementCount: Int,
    val buyingWithoutEntitlementActivationPossible: Boolean,
    val doNotCreateTicketOnPurchase: Boolean,
    val requestedCredentials: RequestedCredentials,
    val referenceData: EntitlementReference,
    val relation: TariffRelation?,
    val productParameterSets: List<ProductParameterSet>?,
    val requiredParameters: List<RequiredParameters>?,
    val productRequest: String?,
    val additionalInfo: AdditionalInfo?,
    val pv: String?,
    val isRefund: Boolean? = null,
    val isRefunded: Boolean? = null,
    @Transient val groupName: String? = null,
    @Transient val productName: String? = null,
    @Transient val productDetail: String? = null,
    @Transient val productHint: String? = null
) : Serializable
