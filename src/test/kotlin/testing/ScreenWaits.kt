package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (screens load on background threads; their values land there). */
fun waitFor(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** The texts of a view tree's text views. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Clicks the Compose node that shows [text] (or has it as its content description) in any window, if it is there and
 * enabled (null if not), through its semantics: a screen with a running progress animation never lets the Compose
 * test rule idle.
 */
fun composeClick(text: String): Boolean? = composeClick(windows(), text)

/** As [composeClick], among the Compose nodes under [view]. */
fun composeClick(view: View, text: String): Boolean? = composeClick(listOf(view), text)

private fun composeClick(views: List<View>, text: String): Boolean? {
    fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
    return views.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.firstOrNull { node ->
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it.equals(text, ignoreCase = true) } &&
            node.config.getOrNull(SemanticsProperties.Disabled) == null
    }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
}

/** The root views of the app's windows (activities, dialogs, sheets), newest last. */
@Suppress("UNCHECKED_CAST")
private fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}
