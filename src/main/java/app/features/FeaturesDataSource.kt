/*
 * Abstracts one fetch of the Features model, reporting the outcome as a DataResult.
 */
package app.features

import app.result.DataResult
import com.belronex.core.data.model.configuration.Features

interface FeaturesDataSource {

    suspend fun fetchFeatures(): DataResult<Features>

}
