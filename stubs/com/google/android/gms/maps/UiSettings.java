// Stand-in for Google Maps (play-services-maps is not on the class path): the gesture setting (the stand-in map
// only takes taps).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
