/*
 * Lists the screen states: idle, loading, empty, and two kinds of error whose error detail may be
 * left out.
 */
package app.state

import app.error.DomainError

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Empty : ViewState()
    data class DepartmentError(val error: DomainError? = null) : ViewState()
    data class CustomFieldsError(val error: DomainError? = null) : ViewState()
}
