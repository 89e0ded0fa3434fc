package app.questions

/**
 * Navigation of the FAQ flow: leaving it.
 */
interface QuestionsNavigator {
    fun onQuestionsDismissed()
}
