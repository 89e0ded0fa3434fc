/*
 * Holds sample header composables: two toolbar renderings built from the same ToolbarModel values,
 * each also wrapped in a Surface. A wrapper reads its inner lambda from this object's var each
 * time it runs, so reassigning that var changes what the wrapper shows.
 */
package app.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import ui.models.ToolbarModel
import app.ui.cell.IconModel
import app.ui.cell.ActionableTextModel
import com.m7ride.passengerapp.R

@Suppress("TestFunctionName", "EmptyMethod")
object HeaderPreviewSingletons {

    var `lambda-1`: @Composable () -> Unit = {}
    /**
     * Sample toolbar with title, subtitle, the left-arrow drawable as icon and trailing text, all
     * with empty click handlers, rendered through HeaderToolbarContent.
     */
    var `lambda-2`: @Composable () -> Unit = {
        HeaderToolbarContent(
                ToolbarModel(
                        title = "title",
                        subtitle = "subtitle",
                        icon = IconModel(
                                drawable = R.drawable.ic_arrow_left,
                                onClick = {}
                        ),
                        trailing = ActionableTextModel(
                                value = "test",
                                onClick = {}
                        )
                ))
    }
    var `lambda-3`: @Composable () -> Unit = {
        Surface(
                content = HeaderPreviewSingletons.`lambda-2`)
    }
    /**
     * Uses the same sample model as the content lambda, but renders it through HeaderToolbar,
     * which also receives an empty trailing lambda.
     */
    var `lambda-4`: @Composable () -> Unit = {
        HeaderToolbar(
                model = ToolbarModel(
                        title = "title",
                        subtitle = "subtitle",
                        icon = IconModel(
                                drawable = R.drawable.ic_arrow_left,
                                onClick = {
                                }
                        ),
                        trailing = ActionableTextModel(
                                value = "test",
                                onClick = {}
                        )
                )) {}
    }
    var `lambda-5`: @Composable () -> Unit = {
        Surface(
                content = HeaderPreviewSingletons.`lambda-4`)
    }
}
