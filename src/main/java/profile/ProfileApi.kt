package profile

import com.belronex.core.data.model.profile.EmailRequestBody
import com.belronex.core.data.model.profile.NamesRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface ProfileApi {

    @PUT("v1/profile/me")
    suspend fun saveEmail(@Body body: EmailRequestBody): Response<Void>

    @PUT("v1/profile/me")
    suspend fun saveNames(@Body body: NamesRequestBody): Response<Void>
}
