// Stand-in for the card issuer's check page (see CardAuthorization): approve or decline, then it closes.
package cardauthorization

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

class CardAuthorizationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                text = "Approve"
                setOnClickListener { answer(RESULT_OK) }
            })
            addView(Button(context).apply {
                text = "Decline"
                setOnClickListener { answer(RESULT_CANCELED) }
            })
        })
    }

    private fun answer(resultCode: Int) {
        setResult(resultCode, if (resultCode == RESULT_OK) CardAuthorization.approval(intent) else null)
        finish()
    }
}
