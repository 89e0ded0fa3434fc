// Stand-in for Google Maps (play-services-maps is not on the class path): a camera move, applied to a map's
// current camera and viewport.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, Projection viewport);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
