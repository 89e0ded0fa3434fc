package app.lifecycle

import app.base.CompatActivity as ScreenActivity

/** The tracked activity, as the coordinators read it; null when none is tracked. */
fun ActivityContextProvider.getCurrentActivity(): ScreenActivity? = currentActivity
