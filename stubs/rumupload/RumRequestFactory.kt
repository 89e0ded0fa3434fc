// Stand-in for the Datadog SDK's RUM request factory (outside code, not served): posts RUM batches to the
// intake under the feature's name.
package rumupload

import okhttp3.OkHttpClient
import uploader.RequestFactory

class RumRequestFactory(name: String, sdkToken: String, httpClient: OkHttpClient) :
    RequestFactory(name, sdkToken, httpClient)
