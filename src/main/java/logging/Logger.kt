package logging

/** The app's log (app.logging.Logger) as the flow navigator writes to it. */
class Logger {
    fun log(tag: String, message: String, throwable: Throwable? = null) = app.logging.Logger.error(tag, message, throwable)

    companion object {
        val instance = Logger()
    }
}
