package app.providers

import app.feedback.FeedbackType
import mail.EmailFactory

/** The feedback e-mail of one kind (app or fleet), built when asked. */
class FeedbackProvider(private val emailFactory: EmailFactory) {
    fun get(): FeedbackType = FeedbackType(emailFactory.buildFeedbackEmail())
}
