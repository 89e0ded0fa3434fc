// Stand-in for the Datadog SDK's network info (outside code, not served): the network state that the hooks
// report; with nothing known it is "other", which lets uploads try.
package app.screen2

data class ScreenConfig(val networkState: NetworkState = NetworkState.NETWORK_OTHER) {
    enum class NetworkState { NETWORK_NOT_CONNECTED, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER }
}
