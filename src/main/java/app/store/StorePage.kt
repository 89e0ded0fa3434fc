package app.store

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.net.isIntentResolvable

private const val STORE_APP_PAGE = "market://details?id="
private const val STORE_WEB_PAGE = "https://play.google.com/store/apps/details?id="

/** Opens the app's page in the store app; without one, on the store's web site in the browser. */
fun Activity.openStorePage() {
    val storeApp = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP_PAGE + packageName))
    startActivity(storeApp.takeIf { isIntentResolvable(it) } ?: Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_PAGE + packageName)))
}
