/*
 * Lets any AndroidViewModel read string resources through its Application, either plain or with
 * format arguments spread into getString.
 */
package app.presentation.common

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.getString2(@StringRes res: Int): String = getApplication<Application>().getString(res)

fun AndroidViewModel.getFormattedString(@StringRes res: Int, vararg args: Any): String =
    getApplication<Application>().getString(res, *args)
