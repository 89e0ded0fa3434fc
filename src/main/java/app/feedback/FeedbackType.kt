package app.feedback

import email.Email

/** The feedback the user chose to give, as the e-mail to write. */
class FeedbackType(val email: Email)
