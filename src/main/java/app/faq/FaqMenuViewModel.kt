/*
 * Fills in a shared web page view model with a title from resources and an address from the
 * provider.
 */
package app.faq

import android.app.Application
import web.WebPageViewModel
import app.urls.UrlProvider
import app.presentation.common.getString2
import com.m7ride.passengerapp.R

class FaqMenuViewModel(
    application: Application,
    onRefreshProvider: () -> Unit,
    private val urlProvider: UrlProvider
) : WebPageViewModel(application, onRefreshProvider)
{
    override fun getTitle(): String = getString2(R.string.faq_menu_entry)

    /**
     * Read from the provider on each call, not stored.
     */
    override fun getUrl(): String = urlProvider.getUrl()
}
