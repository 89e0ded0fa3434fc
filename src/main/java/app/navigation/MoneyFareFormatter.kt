package app.navigation

import fare.model.DomainFare
import java.text.NumberFormat

/**
 * Writes fares in [money], the service's currency: a fare without a price shows its range.
 */
internal class MoneyFareFormatter(private val money: NumberFormat) : Navigator {

    override fun format(fare: DomainFare) = FormattedFare(
        price = fare.price?.let(money::format)
            ?: fare.priceRange?.let { "${money.format(it.minimumPrice)} – ${money.format(it.maximumPrice)}" },
        roundedPrice = fare.roundedPrice?.let(money::format)
    )
}
