// Stand-in for a Google Play services provider type, under the obfuscated name the code calls it
// by: the code only stores it (VariantHolder's keyed constructor), so no members are needed.
package a8;

public interface b_2 {
}
