/*
 * Returns custom fields from the fleet repository. It falls back to the remote source only when
 * that read fails, and stores any remote result back in the repository.
 */
package drasavio.usecase

import app.error.DomainError
import app.fleet.repository.FleetRepository
import app.result.DataResult
import drasavio.model.CustomFields
import drasavio.remote.CustomFieldsRemoteSource

internal class FetchLegacyDrasaVioUseCase(
    private val customFieldsSource: CustomFieldsRemoteSource,
    private val fareSource: FleetRepository,
) : DrasaVioSource {

    override suspend fun fetchFields(): DataResult<CustomFields> =
        fareSource.getFleet().let {
            // A stored success with a null value becomes a failure and does not trigger the remote
            // fetch.
            when (it) {
                is DataResult.Success -> it.value?.let { fields -> DataResult.Success(fields) } ?: DataResult.Failure(DomainError("No custom fields"))
                is DataResult.Failure -> {
                    customFieldsSource.fetchFields().let {
                        // A remote failure is replaced by a generic DomainError, which drops the
                        // original cause.
                        when (it) {
                            is DataResult.Success -> {
                                // Saving first lets later calls be answered from the repository.
                                fareSource.saveFleet(it.value)
                                it
                            }
                            is DataResult.Failure -> DataResult.Failure(
                                DomainError("Failed to fetch custom fields")
                            )
                        }
                    }
                }
            }
        }
}
