/*
 * Runs the app's launcher once under Robolectric with native graphics and prints what it finds:
 * the application class, notification channels, current activity, crash handler and the Snowplow
 * events database. Two optional system properties store a session or mark email onboarding seen
 * before launch. If the launcher started another activity, that activity is built from the same
 * intent and becomes the screen inspected. Otherwise, log lines saying a target is unavailable are
 * printed. The final screen is drawn to target/start.png, and its visible texts from views and
 * Compose semantics are printed.
 */
package start

import android.app.Activity
import android.app.NotificationManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import data.DataRepository
import data.Session
import java.io.File
import onboarding.EmailOnboardingStore
import org.junit.Test
import preferences.AppPreferences
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app in Robolectric: `mvn -q test -Dtest=StartApp` (add `-Dstart.signedIn=true` to
 * start with a stored session, and `-Dstart.onboardingSeen=true` for a user past onboarding). Prints where the launcher routes, the landing screen's texts (views and Compose),
 * and writes target/start.png. Not matched by the default test pattern, so `mvn verify` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
        // Only the exact string "true" counts; an absent property or any other value skips this
        // step.
        if (System.getProperty("start.signedIn") == "true") {
            DataRepository(app).saveSession(Session(DomainTokens("access", "refresh", null), AccountType.PERSONAL))
        }
        if (System.getProperty("start.onboardingSeen") == "true") {
            EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        }
        println("Application: ${app.javaClass.name}")
        // setup() takes the launcher through create, start and resume, so whatever routing it does
        // on start has run by the next line.
        var shown: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        println("Started: ${shown.javaClass.name}")
        println("Notification channels: ${app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }}")
        println("Current activity (ActivityContextProvider): ${app.contextProvider.currentActivity?.javaClass?.simpleName}")
        println("Crash handler: ${Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name}")
        Thread.sleep(500) // the events database opens on Snowplow's executor
        // A missing file prints "not created" instead of being opened, since a read-only open of a
        // nonexistent path fails.
        println("Events database: ${app.getDatabasePath("snowplowEvents.sqlite").let { if (it.exists()) "${it.name}, ${events(it)} stored event(s)" else "not created" }}")

        // Robolectric records started activities instead of launching them; this takes the oldest
        // recorded intent not yet taken, or null.
        val next = shadowOf(app).nextStartedActivity
        if (next == null) {
            // With no activity started, the launcher's log lines containing "is unavailable" are
            // printed as the route instead.
            ShadowLog.getLogs().filter { "is unavailable" in it.msg }.forEach { println("Routed to: ${it.msg}") }
        } else {
            println("Routed to: ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val target = Class.forName(next.component!!.className) as Class<Activity>
            // Built with the launcher's own intent, so it receives the same extras; if that fails,
            // the error is printed and the launcher stays the inspected screen.
            runCatching { shown = Robolectric.buildActivity(target, next).setup().get() }
                .onFailure { println("${target.simpleName} could not show its screen: $it") }
        }
        val root = shown.window.decorView
        screenshot(root, File("target/start.png"))
        println("Visible texts on ${shown.javaClass.simpleName}: ${texts(root)}")
    }

    /**
     * Counts the rows of the events table, with the database opened read-only.
     */
    private fun events(file: File): Long =
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "events") }

    /** The texts on screen: text views' texts (their hint while empty), Compose texts and the views Compose hosts, as far as they show. */
    private fun texts(view: View): List<String> {
        val shown = android.graphics.Rect()
        // A hidden view, or one with no part on screen (for example, scrolled fully out of its
        // parent), adds nothing, and neither do its children.
        if (view.visibility != View.VISIBLE || !view.getLocalVisibleRect(shown)) return emptyList()
        // An empty field with hint "Email" gives ["Email"]; blank text and no hint gives an empty
        // list. Groups add Compose texts clipped to their visible rectangle, then their children's
        // texts in order.
        return when (view) {
            is TextView -> listOf(view.text.ifBlank { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
            is ViewGroup -> composeTexts(view, Rect(shown.left.toFloat(), shown.top.toFloat(), shown.right.toFloat(), shown.bottom.toFloat())) +
                (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** Compose texts laid out in the part of the view that shows (a closed drawer's lie outside it). */
    private fun composeTexts(view: View, shown: Rect): List<String> = (view as? RootForTest)?.semanticsOwner
        ?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
        .filter { it.boundsInRoot.overlaps(shown) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    private fun screenshot(root: View, file: File) {
        // A decor view not yet laid out is given a 1080×1920 frame, since createBitmap rejects a
        // zero width or height.
        if (root.width == 0 || root.height == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // In NATIVE graphics mode this draws real pixels into the bitmap.
        root.draw(Canvas(bitmap))
        // The quality argument of 100 is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
