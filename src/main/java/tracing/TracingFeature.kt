package tracing

import android.content.Context

/**
 * Passed to the base constructor as this feature's name.
 */
private const val TRACING_FEATURE_NAME = "dd-tracing-v1"

object TracingFeature : z4.b_2(TRACING_FEATURE_NAME) {

    override fun a(
        context: Context,
        configuration: y4.b_2.c_2
    ): e5.f_2 {
        // The executor and config are read once per call and handed to the returned instance.
        val executorService = z4.a_2.b()
        val config = z4.a_2.a()
        return p6.b_2(
            context,
            config,
            z4.a_2.h,
            z4.a_2.f,
            z4.a_2.j,
            z4.a_2.s,
            executorService,
            z4.a_2.i
        )
    }

    override fun b(): k5.b_2 {
        return q6.a_2(b, z4.a_2.m, z4.a_2.k)
    }
}
