package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import main.ActivityInjector

/**
 * Base of the app's activities. Like a Hilt activity base it injects the activity from the
 * application component before super.onCreate; the component's ActivityInjector decides what each
 * activity type gets (see AppComponent.inject). It runs after BaseViewModelActivity.injectActivity.
 *
 * It is also the component holder Hilt fragment bases (FragmentComponentManager) look for on their
 * host: its component builds the FragmentInjectors those fragments inject themselves from.
 */
abstract class CompatActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val activityComponent by lazy { ActivityComponent(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication(applicationContext, ActivityInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun generatedComponent(): Any = activityComponent
}
