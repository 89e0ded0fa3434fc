/*
 * Lets the generated fragment component inject an EmailFragment's dependencies.
 */
package app.profile.email;

import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment;

public interface EmailInjector {

    void inject(EmailFragment fragment);

}
