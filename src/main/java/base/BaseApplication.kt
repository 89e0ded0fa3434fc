package base

import android.app.Application

/**
 * Root of the app's Application classes; InjectedApplication builds the component on top of it.
 */
abstract class BaseApplication : Application()
