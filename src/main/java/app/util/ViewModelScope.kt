package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** The view model's own coroutine scope, cancelled when it is cleared. */
fun ViewModel.getViewModelScope() = viewModelScope
