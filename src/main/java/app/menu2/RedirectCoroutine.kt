/*
 * Finishes a login from a returning intent: on success it tells the view model to enter; otherwise
 * it maps the failure to an error dialog event and posts it to the trip events stream.
 */
package app.menu2

import android.content.Intent
import app.di2.ChallengeExpiredError
import app.di2.CorporationDoesNotExistError
import app.di2.DialogEvent2
import app.di2.GenericDialogErrorEvent
import app.di2.TooManyAttemptsError
import app.net.Resource
import login.LoginResult

suspend fun redirectCoroutine(viewModel: MenuViewModel, intent: Intent?) {
    when (val result = viewModel.loginUseCase.loginWithIntent(intent)) {
        is LoginResult.Success -> viewModel.onEnter()

        else -> {
            // A cancelled login shows no dialog
            val event: DialogEvent2? = when (result) {
                is LoginResult.Cancelled -> null
                is LoginResult.ChallengeExpired -> ChallengeExpiredError
                is LoginResult.CorporationDoesNotExist -> CorporationDoesNotExistError
                is LoginResult.TooManyAttempts -> TooManyAttemptsError
                else -> GenericDialogErrorEvent()
            }
            // A cancelled login is the only result mapped to null, so it is the only failure that
            // posts nothing.
            if (event != null) {
                viewModel.tripEvents.postValue(Resource(event))
            }
        }
    }
}
