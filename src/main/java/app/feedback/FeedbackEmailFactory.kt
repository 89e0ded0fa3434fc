/*
 * Builds the general feedback email from string resources. It has a single recipient and a subject
 * containing the app name. The body is filled with the app's readable id, a combined version and
 * build string, the device name and the OS name.
 */
package app.feedback

import android.content.Context
import appinfo.ApplicationInfoRepository
import com.m7ride.passengerapp.R
import deviceinfo.DeviceInfoRepository
import email.Email
import lists.ListUtils
import mail.EmailFactory

class FeedbackEmailFactory
internal constructor(
    private val context: Context,
    private val applicationInfoRepository: ApplicationInfoRepository,
    private val deviceInfoRepository: DeviceInfoRepository
) : EmailFactory {
    override fun buildFeedbackEmail(): Email {
        // The recipient list has exactly one address, taken from the give_feedback_email resource.
        val to: List<String> = ListUtils.toList(context.getString(R.string.give_feedback_email))
        val title: String = context.getString(
            R.string.give_app_feedback_email_title,
            context.getString(R.string.app_name)
        )
        // The arguments must stay in the order of the body resource's placeholders. The version
        // name and version code are first merged into one string through
        // version_build_number_Format, and that string fills a single slot.
        val body: String = context.getString(
            R.string.give_feedback_email_body,
            applicationInfoRepository.getHumanReadableId(),
            context.getString(
                R.string.version_build_number_Format,
                applicationInfoRepository.getProductVersionName(),
                applicationInfoRepository.getVersionCode()
            ),
            deviceInfoRepository.getDeviceName(),
            deviceInfoRepository.getOSName()
        )
        return Email(to, title, body)
    }
}
