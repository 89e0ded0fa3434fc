/*
 * Describes a free-text field shown as a text input row. By default, input holds the entered value
 * in a new MutableLiveData for each instance.
 */
package customfield

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

data class CustomFieldTextViewModel(
    override val id: String,
    override val label: String?,
    override val hintText: String?,
    override val isRequired: Boolean,
    override var input: MutableLiveData<String> = MutableLiveData()
) : BaseObservable(), CustomFieldViewModel
