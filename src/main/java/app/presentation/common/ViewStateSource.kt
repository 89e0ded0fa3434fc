/*
 * Exposes loading, enabled, visible and selected flags as observable LiveData for binding.
 */
package app.presentation.common

import androidx.lifecycle.LiveData

interface ViewStateSource {
    val isLoading: LiveData<Boolean>
    val isEnabled: LiveData<Boolean>
    val isVisible: LiveData<Boolean>
    val isSelected: LiveData<Boolean>
}
