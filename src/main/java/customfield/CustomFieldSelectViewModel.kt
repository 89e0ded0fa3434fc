/*
 * Describes a field that is picked from a list. The items fill the dropdown suggestions, and input
 * starts as a new empty MutableLiveData for each instance unless one is passed in.
 */
package customfield

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

data class CustomFieldSelectViewModel (
    override val id: String,
    override val label: String?,
    override val hintText: String?,
    override val isRequired: Boolean,
    val items: List<String>,
    override var input: MutableLiveData<String> = MutableLiveData()
) : BaseObservable(), CustomFieldViewModel
