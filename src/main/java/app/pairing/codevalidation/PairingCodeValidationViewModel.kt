/*
 * Drives the pairing code entry screen. validatePairingInfo sends the code held in pairingCode,
 * and resendPairingCode asks the repository for a new code. Each outcome is tracked through
 * eventSender and becomes either an errorMessage or a posted Resource on tripEvents and the other
 * event streams not declared in this class. Three MediatorLiveData fields take their sources from
 * isValidating, isPairing, pairingCode and isResendAllowed. A java.util.Timer re-enables resend
 * after a 30 second cooldown, and resendStopped blocks further cooldowns; pairingIntentId is
 * lateinit and must be set before validating or resending.
 */
package app.pairing.codevalidation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.events.PairPayCodeValidationFailed
import app.analytics.events.PairPayCodeValidationSucceeded
import app.analytics.events.PairPayCodeValidationViewed
import app.analytics.events.PairPayResendCodeFailedEvent
import app.analytics.events.PairPayResendCodeSucceededEvent
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.di2.PairingCodeValidationPrompt
import app.di2.PairingServiceErrorEvent
import app.di2.PairingTooManyAttemptsErrorEvent
import app.net.Resource
import app.pairing.PairingRepository
import app.pairing.ResendCodeResult
import app.pairing.ValidateCodeResult
import app.presentation.common.ButtonState
import app.presentation.common.ErrorText
import app.presentation.common.TabsViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.presentation.common.trackEventSuspend
import app.validation6.StringValidator
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.m7ride.passengerapp.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PairingCodeValidationViewModel(
    app: Application,
    private val codeValidator: StringValidator,
    private val pairingRepository: PairingRepository,
    private val pairingInfoRepository: PairingRepository,
    val eventSender: AnalyticsTracker,
    private val onSuccess: () -> Unit,
    private val onDismissed: () -> Unit,
    private val onRequestDismiss: suspend () -> Unit
) : TabsViewModel(app) {

  /**
   * Starts true so resend is possible on first show; within this class only the cooldown task sets
   * it to true again.
   */
  var isResendAllowed = MutableLiveData<Boolean>().apply { value = true }
  var isValidating = MutableLiveData<Boolean>().apply { value = false }
  var isPairing = MutableLiveData<Boolean>().apply { value = false }

  val driverInfo = MutableLiveData<CodeValidationDriverInfoViewModel>()

  val pairingCode = MutableLiveData<String>().apply { value = "" }
  /**
   * Defaults to a four-character code.
   */
  val codeLength = MutableLiveData<Int>().apply { value = 4 }
  lateinit var pairingInfo: DomainPairingInfo
  lateinit var pairingIntentId: String
  /**
   * Holds at most one pending cooldown, and it is replaced or cleared only through
   * cancelResendTimer.
   */
  private var resendTimer: Timer? = null
  /**
   * Once true, ResendFailureHandler schedules no further cooldown timer.
   */
  private var resendStopped = false

  val errorMessage = MutableLiveData<ErrorText>()

  val submitButtonState = MediatorLiveData<ButtonState>()
  val isResendButtonEnabled = MediatorLiveData<Boolean>()
  val isInputEnabled = MediatorLiveData<Boolean>()

  init {
    // Each source is registered with a LiveDataForwarder built from the target mediator, this view
    // model and a distinct index from 0 to 7.
    submitButtonState.addSource(isValidating, LiveDataForwarder(submitButtonState, this, 0))
    submitButtonState.addSource(isPairing, LiveDataForwarder(submitButtonState, this, 1))
    submitButtonState.addSource(pairingCode, LiveDataForwarder(submitButtonState, this, 2))

    isInputEnabled.addSource(isValidating, LiveDataForwarder(isInputEnabled, this, 3))
    isInputEnabled.addSource(isPairing, LiveDataForwarder(isInputEnabled, this, 4))

    // The resend button follows canResendCode, so it is off while resend is disallowed (the
    // cooldown) as well as while busy; input is only locked while busy.
    isResendButtonEnabled.addSource(isResendAllowed, LiveDataForwarder(isResendButtonEnabled, this, 5))
    isResendButtonEnabled.addSource(isValidating, LiveDataForwarder(isResendButtonEnabled, this, 6))
    isResendButtonEnabled.addSource(isPairing, LiveDataForwarder(isResendButtonEnabled, this, 7))
  }

  override fun requestDismiss() {
    // Cancelled before dismissing so the timer thread cannot post isResendAllowed after the screen
    // is going away.
    cancelResendTimer()
    // onRequestDismiss is a suspend function, so it runs in a coroutine on the main dispatcher
    // instead of being called directly.
    viewModelScope.launch(Dispatchers.Main) {
      onRequestDismiss()
    }
  }

  private fun cancelResendTimer() {
    resendTimer?.cancel()
    resendTimer = null
  }

  override fun onCleared() {
    // Set before cancelling so a resend completion handler that runs afterwards does not start a
    // new timer.
    resendStopped = true
    cancelResendTimer()
    super.onCleared()
  }

  fun computeSubmitState(): ButtonState {
    // A null flag counts as not busy because of the == true checks. For example, isPairing true
    // gives DISABLED whatever the code, while both flags false and a code the validator accepts
    // give ENABLED.
    return if (isPairing.value == true || isValidating.value == true || !codeValidator.isValid(pairingCode.value))
      ButtonState.DISABLED
    else
      ButtonState.ENABLED
  }

  /**
   * Unlike computeSubmitState, these need the flags to be exactly false, so a null flag counts as
   * busy.
   */
  fun isIdle(): Boolean = isValidating.value == false && isPairing.value == false
  fun canResendCode(): Boolean = isValidating.value == false && isPairing.value == false && isResendAllowed.value == true

  override fun refresh() {
    // Only records the screen-viewed analytics event; nothing is reloaded.
    trackAsync(eventSender, PairPayCodeValidationViewed)
  }

  private suspend fun onPairingValidateSuccess() {
    // Cancelled before the prompt so no cooldown fires during the 1500 ms (1.5 second) pause
    // before onSuccess.
    cancelResendTimer()
    paymentEvents.postValue(Resource(PairingCodeValidationPrompt))
    delay(1500L)
    onSuccess()
  }

  fun resendPairingCode() {
    viewModelScope.launch {
      when (pairingRepository.resendCode(pairingIntentId)) {
        is ResendCodeResult.Success -> {
          eventSender.trackEventSuspend(PairPayResendCodeSucceededEvent)
        }
        is ResendCodeResult.TooManyAttempts -> {
          eventSender.trackEventSuspend(PairPayResendCodeFailedEvent)
          // With this set, the completion handler schedules no timer, so isResendAllowed is never
          // set back to true by a cooldown.
          resendStopped = true
        }
        is ResendCodeResult.ServiceError -> {
          eventSender.trackEventSuspend(PairPayResendCodeFailedEvent)
          // Service errors pass onDismissed into the error event; generic errors do not.
          tripEvents.postValue(Resource(PairingServiceErrorEvent(onDismissed)))
        }
        is ResendCodeResult.GenericError -> {
          eventSender.trackEventSuspend(PairPayResendCodeFailedEvent)
          tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
      }
    }.invokeOnCompletion(ResendFailureHandler())
  }

  fun validatePairingInfo() {
    viewModelScope.launch {
      // A null code is sent as an empty string, and the loader event below is posted only after
      // the repository call returns.
      val result = pairingInfoRepository.validateCode(pairingCode.value.orEmpty(), pairingIntentId)
      addressEvents.postValue(Resource(DefaultLoader))
      when (result) {
        is ValidateCodeResult.Success -> {
          eventSender.trackEventSuspend(PairPayCodeValidationSucceeded)
          onPairingValidateSuccess()
        }
        is ValidateCodeResult.InvalidCode -> {
          eventSender.trackEventSuspend(PairPayCodeValidationFailed)
          // Only this outcome gives an inline message; the remaining failures post events on
          // tripEvents instead.
          errorMessage.postValue(ErrorText(getString(R.string.pair_pay_code_attempt_error)))
        }
        is ValidateCodeResult.TooManyAttempts -> {
          // The outcomes after InvalidCode post events without tracking an analytics event.
          tripEvents.postValue(Resource(PairingTooManyAttemptsErrorEvent(onDismissed)))
        }
        is ValidateCodeResult.ServiceError -> {
          tripEvents.postValue(Resource(PairingServiceErrorEvent(onDismissed)))
        }
        is ValidateCodeResult.GenericError -> {
          tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
      }
    }.invokeOnCompletion(ValidationErrorHandler())
  }

  /**
   * Completion handler for validation that resets isPairing whatever the outcome, using postValue
   * because it may run off the main thread.
   */
  private inner class ValidationErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
      isPairing.postValue(false)
    }
  }

  private inner class ResendFailureHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
      // postValue is used because completion handlers may run on a non-main thread.
      isValidating.postValue(false)
      // Allows another resend after a cooldown unless resending was stopped
      if (!resendStopped) {
        cancelResendTimer()
        val timer = Timer()
        // A one-shot delay of 30_000 ms, which is 30 seconds, before ResendCodeTimerTask allows
        // resend again.
        timer.schedule(ResendCodeTimerTask(), 30_000L)
        resendTimer = timer
      }
    }
  }

  /**
   * Runs on the Timer's own thread, hence postValue. Cancelling afterwards ends that thread, since
   * the timer has no more work.
   */
  private inner class ResendCodeTimerTask : TimerTask() {
    override fun run() {
      isResendAllowed.postValue(true)
      cancelResendTimer()
    }
  }
}
