/*
 * The answer to a permission check: granted, or denied with no further detail.
 */
package location

sealed class PermissionResult {
    object Granted : PermissionResult()
    object Denied : PermissionResult()
}
