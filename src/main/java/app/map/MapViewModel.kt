/*
 * Shared view model for the map fragments, exposing a mutable uiState that holds a map display
 * state wrapped in a Resource.
 */
package app.map

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.net.Resource
import app.presentation.common.TabsViewModel
import mapstate.MapDisplayState

class MapViewModel(application: Application) : TabsViewModel(application) {
    val uiState: MutableLiveData<Resource<MapDisplayState>> = MutableLiveData()
}
