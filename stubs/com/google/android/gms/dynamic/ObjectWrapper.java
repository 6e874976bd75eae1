// Stand-in for the ads library's object wrapper: carries one object across the service calls.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> implements IObjectWrapper {
    /**
     * This is never read: the library's static unwrap, which returns it, is not declared here.
     */
    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }
}
