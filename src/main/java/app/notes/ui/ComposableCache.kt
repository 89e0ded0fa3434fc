/*
 * Holds seven composable lambdas as object properties, each built once by f.s_2.h from a fixed
 * integer key, false and a function object. Four leaf lambdas draw a time field, a date field and
 * two TITLE buttons, all with no-op actions. labelRowLambda passes those four to
 * DateTimePickerLayout, and scaffoldLambda passes labelRowLambda to d0.a4_2.c. chevronIconLambda
 * stands apart: it takes a modifier and draws a tinted chevron.
 */
package app.notes.ui

import app.theme.PassengerTheme
import app.ui.components.PrimaryButtonColored
import app.ui.components.PrimaryButtonFor
import ui.models.PrimaryButtonModel
import com.m7ride.passengerapp.R

object ComposableCache {
    val chevronIconLambda = f.s_2.h(-985536198, false, object : Function3<r0.g_2, f0.g_2, Int, Unit> {
        override fun invoke(it: r0.g_2, composer: f0.g_2, changed: Int) {
            // Mark the modifier as changed or unchanged when the caller left it undetermined
            val dirty = if (changed and 0xE == 0) {
                // Only the 0xE bits of changed decide this: with changed = 0, dirty becomes 4 when
                // composer.O(it) is true and 2 otherwise.
                changed or (if (composer.O(it)) 4 else 2)
            } else {
                changed
            }
            // The and is applied before the xor, so the body is skipped only when dirty and 0x5B
            // equals 0x12 and composer.r() is true. For example, dirty = 0x12 can skip, while
            // dirty = 4 gives 0 xor 0x12 = 0x12 and always draws.
            if ((dirty and 0x5B xor 0x12) == 0 && composer.r()) {
                composer.z()
            } else {
                val icon = androidx.appcompat.widget.m_2.D(R.drawable.ic_chevron_right, composer, 0)
                composer.e(-286962192)
                val tint = composer.A(PassengerTheme.LocalPassengerColors).iconColor
                composer.K()
                val modifier = it.h(androidx.appcompat.widget.m_2.y(r0.g_2.a_2.c, f.a_2.g(R.dimen.padding_xxsmall, composer)))
                d0.d2_2.a(icon, null, modifier, tint, composer, 56, 0)
            }
        }
    })

    val timeTextLambda = f.s_2.h(-985535817, false, object : Function2<f0.g_2, Int, Unit> {
        override fun invoke(composer: f0.g_2, changed: Int) {
            // Skipping needs changed and 0xB to equal exactly 2 and composer.r() to be true.
            // changed = 2 gives 2 xor 2 = 0 and can skip; changed = 0 gives 2 and always renders.
            if ((changed and 0xB xor 2) == 0 && composer.r()) {
                composer.z()
            } else {
                // A new MutableLiveData is created on each run of the body and seeded with fixed
                // placeholder text. LiveData.setValue must be called on the main thread.
                val time = androidx.lifecycle.MutableLiveData<String>()
                time.setValue("Time")
                TimePickerField(time, EmptyLambda, composer, 8)
            }
        }
    })

    val dateTextLambda = f.s_2.h(-985535187, false, object : Function2<f0.g_2, Int, Unit> {
        override fun invoke(composer: f0.g_2, changed: Int) {
            if ((changed and 0xB xor 2) == 0 && composer.r()) {
                composer.z()
            } else {
                val date = androidx.lifecycle.MutableLiveData<String>()
                date.setValue("Date")
                DatePickerField(date, EmptyActionA, composer, 8)
            }
        }
    })

    val titleTextLambda = f.s_2.h(-985535061, false, object : Function2<f0.g_2, Int, Unit> {
        override fun invoke(composer: f0.g_2, changed: Int) {
            if ((changed and 0xB xor 2) == 0 && composer.r()) {
                composer.z()
            } else {
                val model = PrimaryButtonModel("TITLE", action = EmptyActionB)
                PrimaryButtonColored(androidx.appcompat.widget.m_2.A(r0.g_2.a_2.c, 24f, 0f, 2), model, 0L, composer, 6, 4)
            }
        }
    })

    val titleBarLambda = f.s_2.h(-985534716, false, object : Function2<f0.g_2, Int, Unit> {
        override fun invoke(composer: f0.g_2, changed: Int) {
            if ((changed and 0xB xor 2) == 0 && composer.r()) {
                composer.z()
            } else {
                val model = PrimaryButtonModel("TITLE", action = EmptyActionC)
                PrimaryButtonFor(androidx.appcompat.widget.m_2.A(r0.g_2.a_2.c, 24f, 0f, 2), model, composer, 6, 0)
            }
        }
    })

    /**
     * Kotlin initializes object properties in declaration order, so the four lambdas read here
     * must stay declared above this one. Moving any of them below would pass null into
     * DateTimePickerLayout.
     */
    val labelRowLambda = f.s_2.h(-985535863, false, object : Function2<f0.g_2, Int, Unit> {
        override fun invoke(composer: f0.g_2, changed: Int) {
            if ((changed and 0xB xor 2) == 0 && composer.r()) {
                composer.z()
            } else {
                DateTimePickerLayout(timeTextLambda, dateTextLambda, titleTextLambda, titleBarLambda, composer, 0)
            }
        }
    })

    val scaffoldLambda = f.s_2.h(-985535749, false, object : Function2<f0.g_2, Int, Unit> {
        override fun invoke(composer: f0.g_2, changed: Int) {
            if ((changed and 0xB xor 2) == 0 && composer.r()) {
                composer.z()
            } else {
                d0.a4_2.c(null, null, 0L, 0L, null, 0.0f, labelRowLambda, composer, 0, 63)
            }
        }
    })
}
