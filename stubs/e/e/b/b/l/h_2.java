// Shrunk alias of Google Play services' Task.
package e.e.b.b.l;

public abstract class h_2<T> extends Task<T> {
}
