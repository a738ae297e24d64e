/*
 * Retrofit calls that fetch the user-action pop-up data, each returned as a one-shot RxJava
 * Single.
 */
package api

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** User-action pop-up dialogs of the app's backend. */
interface ApiService {
    @GET("v1/getDialogData") fun getDialogData(): Single<UserActionDialogDataModel>
    /**
     * Returns a map of pop-up details for the given pop_position.
     */
    @GET("v1/getPageData") fun getPageData(@Query("pop_position") popPosition: String): Single<Map<String, UserActionPopActionDetailModel>>
}
