package app.net

import androidx.lifecycle.Observer

/**
 * Keeps a combined load state active: a MediatorLiveData only follows its sources while observed.
 * The combined value itself carries nothing to handle.
 */
class LoadStateObserver : Observer<Any?> {
    override fun onChanged(value: Any?) = Unit
}
