package app.presentation.common

import androidx.lifecycle.LiveData

/**
 * Exposes the loading, enabled, visible and selected flags of a view as observable LiveData.
 */
interface ViewStateSource {
    fun isLoading(): LiveData<Boolean>
    fun isEnabled(): LiveData<Boolean>
    fun isVisible(): LiveData<Boolean>
    fun isSelected(): LiveData<Boolean>
}
