/*
 * Builds a feedback email for the fleet, addressed to every valid address in a comma-separated
 * resource plus the default feedback address. The subject uses the fleet title resource with the
 * app name, and the body uses the same template and values as the general feedback email.
 */
package app.feedback

import android.content.Context
import appinfo.ApplicationInfoRepository
import com.m7ride.passengerapp.R
import deviceinfo.DeviceInfoRepository
import email.Email
import mail.EmailFactory
import app.validation6.StringValidator

/**
 * A factory to build feedback emails
 */
class FleetFeedbackEmailFactory
internal constructor(
    private val context: Context,
    private val applicationInfoRepository: ApplicationInfoRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val emailValidator: StringValidator
) : EmailFactory {
    override fun buildFeedbackEmail(): Email {
        // Each comma-separated entry is trimmed before validation, and only entries that pass are
        // kept, also in trimmed form. For example, three entries with one invalid give two fleet
        // recipients, and adding the default address makes three. No duplicates are removed, so
        // the default address can appear twice.
        val to: MutableList<String> = ArrayList()
        // Add fleet feedback email(s)
        to.addAll(
            context.getString(R.string.feedback_emails)
                .split(",")
                .filter { emailValidator.isValid(it.trim()) }
                .map { it.trim() }
        )
        // Add default email as well
        to += context.getString(R.string.give_feedback_email)
        val title: String = context.getString(
            R.string.give_fleet_feedback_email_title,
            context.getString(R.string.app_name))
        // The arguments must match the placeholder order of give_feedback_email_body. The version
        // and build are merged into one string first.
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
