package repository

/** The app-wide settings calls SystemDataRepository answers. Results are typed by the implementation. */
interface SystemRepository {
    fun getAdSwitch(): Any
    fun saveAdSwitch(freeTime: Long, saveTime: Long, isHide: Boolean, isFree: Boolean): Any
    fun checkUpdate(): Any
    fun bindAppId(appId: String?, distinctId: String, token: String?): Any
    fun saveChannel(channel: String): Any
    fun recordVipRewardsTime(): Any
}
