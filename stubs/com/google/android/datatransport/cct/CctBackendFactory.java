// Stand-in for Google datatransport's CCT backend factory; nothing is sent, so it makes no backend.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
