// Stand-in for the ads library's wrapped-object type that ObjectWrapper.wrap hands back.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
