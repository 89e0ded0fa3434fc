package email

/** An e-mail to be written in the user's mail app. */
data class Email(val to: List<String>, val title: String, val body: String)
