/*
 * Retrofit calls that read and save the preference settings, each returned as a one-shot RxJava
 * Single.
 */
package ae

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PreferenceSettingsModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Notification and reading preference settings of the app's backend. */
interface PreferenceApi {
    @GET("v1/getPreferenceSettings") fun getPreferenceSettings(): Single<PreferenceSettingsModel>
    /**
     * The settings go as query parameters, and Retrofit leaves out a null preferences or
     * frequency.
     */
    @POST("v1/savePreferenceSettings") fun savePreferenceSettings(
        @Query("preferences") preferences: String?,
        @Query("system_notification") systemNotification: String,
        @Query("frequency") frequency: String?
    ): Single<MessageModel>
}
