/*
 * Wraps a TabsViewModel as a zero-argument function that calls its requestDismiss. Built on
 * FunctionReferenceImpl, it also carries the bound receiver, name and JVM signature of that
 * reference.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di2

import app.presentation.common.TabsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class RequestDismissFunction(viewModel: TabsViewModel) :
    FunctionReferenceImpl(0, viewModel, TabsViewModel::class.java, "requestDismiss", "requestDismiss()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as TabsViewModel).requestDismiss()
    }
}
