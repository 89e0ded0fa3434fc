/*
 * Shared contract for field rows, with input exposed as MutableLiveData so it can be both read and
 * set.
 */
package customfield

import androidx.lifecycle.MutableLiveData

interface CustomFieldViewModel {
    val id: String
    val label: String?
    val hintText: String?
    val isRequired: Boolean
    val input: MutableLiveData<String>
}
