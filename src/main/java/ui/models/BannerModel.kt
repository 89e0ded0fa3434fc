/*
 * Pairs a cell model with the type that classifies the banner.
 */
package ui.models

import app.ui.cell.SimpleCellModel

data class BannerModel(
    val cellModel: SimpleCellModel,
    val bannerType: BannerType
)
