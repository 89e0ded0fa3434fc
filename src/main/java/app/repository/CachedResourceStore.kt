/*
 * Declares a store for one value of type T, with non-suspending save, read and delete.
 */
package app.repository

import app.result.ActionResult
import app.result.DataResult

interface CachedResourceStore<T>{
    fun save(value: T): ActionResult
    fun get(): DataResult<T>
    fun delete(): ActionResult

}
