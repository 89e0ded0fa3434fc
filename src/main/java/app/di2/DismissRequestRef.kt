/*
 * Private callable that forwards each invocation to the held view model's requestDismiss.
 */
package app.di2

import app.presentation.common.TabsViewModel

private class DismissRequestRef(viewModel: TabsViewModel) : (() -> Unit) {
    private val viewModel = viewModel
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
