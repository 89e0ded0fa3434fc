package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 2130903086;
        public static final int cameraBearing = 2130903170;
        public static final int cameraMaxZoomPreference = 2130903171;
        public static final int cameraMinZoomPreference = 2130903172;
        public static final int cameraTargetLat = 2130903173;
        public static final int cameraTargetLng = 2130903174;
        public static final int cameraTilt = 2130903175;
        public static final int cameraZoom = 2130903176;
        public static final int latLngBoundsNorthEastLatitude = 2130903528;
        public static final int latLngBoundsNorthEastLongitude = 2130903529;
        public static final int latLngBoundsSouthWestLatitude = 2130903530;
        public static final int latLngBoundsSouthWestLongitude = 2130903531;
        public static final int liteMode = 2130903619;
        public static final int mapType = 2130903623;
        public static final int uiCompass = 2130903977;
        public static final int uiMapToolbar = 2130903978;
        public static final int uiRotateGestures = 2130903979;
        public static final int uiScrollGestures = 2130903980;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130903981;
        public static final int uiTiltGestures = 2130903982;
        public static final int uiZoomControls = 2130903983;
        public static final int uiZoomGestures = 2130903984;
        public static final int useViewLifecycle = 2130903988;
        public static final int zOrderOnTop = 2130904014;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131296729;
        public static final int none = 2131296962;
        public static final int normal = 2131296963;
        public static final int satellite = 2131297014;
        public static final int terrain = 2131297107;

        private id() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130903086, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903528, 2130903529, 2130903530, 2130903531, 2130903619, 2130903623, 2130903977, 2130903978, 2130903979, 2130903980, 2130903981, 2130903982, 2130903983, 2130903984, 2130903988, 2130904014};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        private styleable() {
        }
    }
}
