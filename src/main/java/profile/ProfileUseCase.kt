package profile

import app.result.DataResult
import customer.Customer
import data.DataRepository

/**
 * The customer of the stored session.
 */
class ProfileUseCase(private val dataRepository: DataRepository) {
    fun getCustomer(): DataResult<Customer> = dataRepository.currentCustomer()
}
