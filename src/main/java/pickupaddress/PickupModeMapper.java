/*
 * Maps a pickup address mode to a Boolean that is true only for PICKUP; any other mode, and null,
 * gives false.
 */
package pickupaddress;

import arch.Function;

public final class PickupModeMapper implements Function {
    public static final PickupModeMapper INSTANCE = new PickupModeMapper();

    @Override // arch.Function
    public final Object apply(Object obj) {
        return Boolean.valueOf(((PickupAddressViewModel.PickupAddressMode) obj) == PickupAddressViewModel.PickupAddressMode.PICKUP);
    }
}
