/*
 * Implements a disposable-effect callback that asks the given focus requester for focus when run
 * and returns a result whose disposal does nothing.
 */
package app.notes.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusRequester

class DisposableEffectHandler(
    private val focusRequester: FocusRequester
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        focusRequester.requestFocus()
        return NoOpDisposable()
    }
}
