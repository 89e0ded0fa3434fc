/*
 * Exposes QuestionsNavigator.onQuestionsDismissed as a no-argument Function0<Unit>, with the
 * navigator kept as bound receiver and cast back inside each invoke.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.questions.QuestionsNavigator
import kotlin.jvm.internal.FunctionReference

internal class QuestionsDismissedRef(
    receiver: QuestionsNavigator,
) : FunctionReference(
    0,
    receiver,
    QuestionsNavigator::class.java,
    "onQuestionsDismissed",
    "onQuestionsDismissed()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as QuestionsNavigator).onQuestionsDismissed()
    }
}
