// Stand-in for the ads library's initialization listener; the stand-in initializer never reports
// back and the app's implementation declares no methods, so neither does this.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
