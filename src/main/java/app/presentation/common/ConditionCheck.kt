/*
 * A single yes-or-no test, answered each time matches is called.
 */
package app.presentation.common

interface ConditionCheck {

    fun matches(): Boolean
}
