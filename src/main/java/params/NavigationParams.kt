package params

import android.os.Parcelable

/**
 * What a flow is started with; it travels as the extra EXTRA_NAVIGATION_PARAMS.
 */
interface NavigationParams : Parcelable
