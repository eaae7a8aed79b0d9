// Stand-in for the mobile ads SDK's media content of a native ad: the type a native ad hands to
// its media view. Blank ads have none.
package com.google.android.gms.ads;

public interface MediaContent {
}
