/*
 * Renders the payment method list screen in Compose. PaymentMethodListScreen observes the view
 * model's LiveData, builds a toolbar whose back icon calls requestDismiss, and passes plain values
 * to PaymentMethodsContent. That function hands the loading, content and error flags to
 * ScreenScaffold and shows the list as the scaffold's body. PaymentMethodsList draws a divider
 * above each method and renders each method as a form.
 */
package app.payments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cardentry.ScreenScaffold
import app.payment.methods.PaymentMethod
import app.payment.methods.PaymentMethodListViewModel
import app.theme.Dimens
import app.theme.LocalPassengerColors
import app.theme.PassengerAppTheme
import app.ui.cell.IconModel
import app.ui.components.FormContent
import com.m7ride.passengerapp.R
import ui.models.ToolbarModel

@Composable
fun PaymentMethodListScreen(
    paymentMethodListViewModel: PaymentMethodListViewModel,
) {
    // Each observer starts from false or an empty list, so the first composition shows no loading,
    // content or error before LiveData delivers. The content flag comes from isEnabled and the
    // error flag from isVisible.
    val isLoading by paymentMethodListViewModel.isLoading.observeAsState(false)
    val isContent by paymentMethodListViewModel.isEnabled.observeAsState(false)
    val isError by paymentMethodListViewModel.isVisible.observeAsState(false)
    val paymentList by paymentMethodListViewModel.paymentMethodItems.observeAsState(listOf())

    // Rebuilt on each recomposition; clicking the back arrow asks the view model to dismiss.
    val toolbar =
        ToolbarModel(
            title = stringResource(R.string.payment_methods_screen_title),
            toolbarNavigationIconModel =
                IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                ) { paymentMethodListViewModel.requestDismiss() },
        )

    PassengerAppTheme {
        PaymentMethodsContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbar = toolbar,
            paymentMethods = paymentList
        )
    }
}

/**
 * Takes plain values instead of the view model and passes the loading flag to the scaffold as
 * showDivider.
 */
@Composable
fun PaymentMethodsContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    paymentMethods: List<PaymentMethod>
) {
    ScreenScaffold(
        showDivider = isLoading,
        showContent = isContent,
        showError = isError,
        toolbar = toolbar
    ) {
        PaymentMethodsList(paymentMethods = paymentMethods)
    }
}

@Composable
fun PaymentMethodsList(paymentMethods: List<PaymentMethod>){
    // Rows are addressed by index, so each row reads its method from the list given on this
    // composition; an empty list draws no rows.
    LazyColumn(modifier = Modifier.padding(vertical = Dimens.screenPadding)) {
        items(paymentMethods.size) { index ->
            val paymentMethod = paymentMethods[index]
            // Every row, the first included, starts with a divider inset by the screen padding.
            Divider(
                color = LocalPassengerColors.current.getError(),
                modifier = Modifier.padding(horizontal = Dimens.screenPadding)
            )
            FormContent(modifier = Modifier.padding(horizontal = Dimens.screenPadding), viewModel = paymentMethod)
        }
    }
}
