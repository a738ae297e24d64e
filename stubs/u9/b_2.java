// Stand-in for the Facebook SDK's install-referrer callback (InstallReferrerUtil.Callback), under
// the obfuscated name the code calls it by. No code calls its member here.
package u9;

public interface b_2 {
}
