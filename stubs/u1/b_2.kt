// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (h = create), under the obfuscated name the code calls it by.
package u1

import com.google.android.gms.internal.ads.of0

interface b_2 {
    fun h(configuration: of0): c_2
}
