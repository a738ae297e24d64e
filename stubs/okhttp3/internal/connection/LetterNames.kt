// Stand-in for OkHttp's RealCall under the obfuscated names the code uses.
package okhttp3.internal.connection

/** OkHttp's RealCall. */
typealias g = RealCall
