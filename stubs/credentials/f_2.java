// Stand-in for Google Identity's One Tap sign-in client (a GmsClient), under the obfuscated name
// the code calls it by: t() is its connected service.
package credentials;

public class f_2 extends a8.m_2 {
}
