package app.driver

import app.booking.model.Driver
import app.repository.InMemoryResourceStore

/** The driver of the offer or ride on screen; the booking coordinator clears it when the offer is left. */
class DriverRepository {
    private val store = InMemoryResourceStore<Driver>()

    fun saveDriver(driver: Driver) = store.save(driver)

    fun getDriver() = store.get()

    fun clearDriver() = store.delete()
}
