/*
 * Transforms UI models for the pickup address screen, with kind choosing the transformation and
 * the view model supplying state. Kind 0 rebuilds a toolbar so that its icon's click goes to a
 * back handler bound to the view model. Any other kind re-derives a search cell's enabled flag
 * from the view model's mode. Mode is read on each apply call, so results follow the mode at
 * mapping time, not at construction.
 */
package pickupaddress;

import arch.Function;

import app.ui.cell.IconModel;

import ui.models.SearchItemCellModel;
import ui.models.ToolbarModel;

import runtime.Intrinsics;

public final class PickupMapper implements Function {
    public final int kind;
    public final PickupAddressViewModel viewModel;

    public PickupMapper(PickupAddressViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // arch.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                PickupAddressViewModel viewModel = this.viewModel;
                ToolbarModel toolbar = (ToolbarModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(toolbar, "it");
                IconModel icon = toolbar.icon;
                // A missing icon stays null; otherwise a copy of the icon gets a BackClickHandler
                // bound to the view model.
                IconModel updatedIcon = icon == null ? null : IconModel.copy(icon, 0, null, new BackClickHandler(viewModel), 3);
                String title = toolbar.title;
                String subtitle = toolbar.subtitle;
                // The rebuilt toolbar keeps title and subtitle but passes null as its fourth
                // value, so whatever the input held there is dropped.
                return new ToolbarModel(title, subtitle, updatedIcon, null);
            }
            case 1: {
                PickupAddressViewModel viewModel = this.viewModel;
                SearchItemCellModel item = (SearchItemCellModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(item, "it");
                // Enabled only when the item was already enabled and the screen is in ADDRESS
                // mode. For example, an enabled item in PICKUP mode comes out disabled, and a
                // disabled item stays disabled in any mode.
                return SearchItemCellModel.copy(item, null, null, null, item.enabled && viewModel.mode == PickupAddressViewModel.PickupAddressMode.ADDRESS, false, null, null, null, 247);
            }
            // Same mapping as kind 1, so both kinds behave identically.
            default: {
                PickupAddressViewModel viewModel = this.viewModel;
                SearchItemCellModel item = (SearchItemCellModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(item, "it");
                return SearchItemCellModel.copy(item, null, null, null, item.enabled && viewModel.mode == PickupAddressViewModel.PickupAddressMode.ADDRESS, false, null, null, null, 247);
            }
        }
    }
}
