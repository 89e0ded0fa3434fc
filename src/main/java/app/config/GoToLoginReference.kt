/*
 * Function object that hands the not-logged-in allowance flag and navigation parameters,
 * unchanged, to the login navigator's goToLogin.
 */
package app.config

import app.auth.LoginNavigator
import com.belronex.core.domain.model.DomainNavigationParams

class GoToLoginReference(private val loginNavigator: LoginNavigator) : (Boolean, DomainNavigationParams) -> Unit {
    override fun invoke(allowNotLogged: Boolean, navigationParams: DomainNavigationParams) {
        loginNavigator.goToLogin(allowNotLogged, navigationParams)
    }
}
