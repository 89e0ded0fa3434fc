package app.auth

import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Leads to the login. allowNotLogged: whether the screen that asks for it may stay open behind
 * the login; navigationParams: where the user was going.
 */
fun interface LoginNavigator {
    fun goToLogin(allowNotLogged: Boolean, navigationParams: DomainNavigationParams)
}
