// Stand-in for a Material text-field callback interface, under the obfuscated name the code
// implements; the code calls none of its members.
package com.google.android.material.textfield;

public interface y_2 {
}
