package app.delivery

import app.di2.DeliveryLoaderInput
import app.di2.LoaderInput
import app.net.Resource

/** Booking is possible while no delivery request is being sent. */
object CanBookMapper : (Resource<LoaderInput>) -> Boolean? {
    override fun invoke(event: Resource<LoaderInput>): Boolean? = event.data !is DeliveryLoaderInput
}
