package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.EntryPointAccessors
import main.ActivityInjector

/**
 * Base of the app's activities. Like a Hilt activity base it injects the activity from the
 * application component before super.onCreate; the component's ActivityInjector decides what each
 * activity type gets (see AppComponent.inject). It runs after BaseViewModelActivity.injectActivity.
 */
abstract class CompatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication(applicationContext, ActivityInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }
}
