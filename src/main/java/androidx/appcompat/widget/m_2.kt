package androidx.appcompat.widget

import app.error.DomainError
import app.error.toDomainError
import com.belronex.core.data.model.BelroNexApiErrorResponse

/**
 * Maps the API's error body to a DomainError (the app's own code under this name).
 */
object m_2 {
    @JvmStatic
    fun t(errorBody: BelroNexApiErrorResponse): DomainError = errorBody.toDomainError()
}
