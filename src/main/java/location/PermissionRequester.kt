package location

/**
 * Checks a runtime permission and asks the user for it.
 */
interface PermissionRequester {
    suspend fun requestPermission(permission: String): PermissionResult
    fun showRationale(requestCode: Int, permission: String)
}
