package mail

import email.Email

/** Builds a feedback e-mail. */
interface EmailFactory {
    fun buildFeedbackEmail(): Email
}
