/*
 * Builds FetchCurrentCoordinatesUseCaseImpl from a LocationManagerDataSource and an
 * ActivityPermissionRequester on the Robolectric application. The GPS provider's state is set
 * through the LocationManager shadow. The same call is made before and after granting fine
 * location, so the permission is the only thing that changes between the None and the Success
 * answer.
 */
package location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.PassengerAppApplication
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import location.datasource.ActivityPermissionRequester
import location.datasource.LocationManagerDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "Locate me": the device position once the location permission is granted.
 */
@RunWith(RobolectricTestRunner::class)
class FetchCurrentCoordinatesUseCaseTest {

    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * The system service's shadow is where the provider state and the last location are set.
     */
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val useCase = FetchCurrentCoordinatesUseCaseImpl(
        LocationManagerDataSource(app),
        ActivityPermissionRequester(app.contextProvider)
    )

    /**
     * The explicit Unit return makes the method void, as JUnit needs, instead of returning
     * runBlocking's last value.
     */
    @Test
    fun answersTheDevicePositionOnlyWithThePermission(): Unit = runBlocking {
        // The provider is enabled and a location is known before the first call, so the None below
        // comes from the missing permission alone.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89 }
        )
        assertEquals(LocationResult.None, useCase.fetchCurrentLocationCoordinates(false))

        // Grants the permission on the application shadow, where the permission requester checks
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The answer has the last known location's coordinates, 52.37 and 4.89.
        assertEquals(LocationResult.Success(GeoPoint(52.37, 4.89)), useCase.fetchCurrentLocationCoordinates(false))
    }
}
