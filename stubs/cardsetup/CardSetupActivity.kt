// Stand-in for the card processor's confirmation page: answers with the confirmed setup (see CardSetup) and closes.
package cardsetup

import android.app.Activity
import android.os.Bundle

class CardSetupActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, CardSetup.confirmation(intent))
        finish()
    }
}
