package app.session

/** Makes sure a user is signed in before a flow that needs one goes on. */
fun interface UserSession {
    suspend fun ensureSession()
}
