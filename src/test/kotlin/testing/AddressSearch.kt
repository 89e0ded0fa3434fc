package testing

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput

/** On the address search: types [text] into its field [index] (0 pickup, 1 destination) and picks [suggestion]. */
fun ComposeTestRule.pickAddress(index: Int, text: String, suggestion: String) {
    onAllNodes(hasSetTextAction())[index].performClick()
    onAllNodes(hasSetTextAction())[index].performTextInput(text)
    waitFor { onAllNodesWithText(suggestion).fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithText(suggestion)[0].performClick()
    waitForIdle()
}
