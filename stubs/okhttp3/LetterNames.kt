// Stand-ins for OkHttp classes and factory calls under the obfuscated names the code uses; each
// hands on to the real OkHttp.
package okhttp3

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/** OkHttp's MultipartBody.Part. */
typealias t_2 = MultipartBody.Part

/** OkHttp's ResponseBody. */
typealias e0_2 = ResponseBody

/** MediaType.parse and MultipartBody.Part.createFormData. */
object m_2 {
    @JvmStatic
    fun i(mediaType: String): MediaType? = mediaType.toMediaTypeOrNull()

    @JvmStatic
    fun d(name: String, filename: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, filename, body)
}

/** RequestBody.create(String, MediaType). */
object k_2 {
    @JvmStatic
    fun c(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}

/** The body of a file (File.asRequestBody); kind is the call's variant flag and is not used. */
class y_2(contentType: MediaType?, file: File, kind: Int) : RequestBody() {
    private val body = file.asRequestBody(contentType)

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
}
