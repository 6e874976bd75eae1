// Stand-in for Google Play services' Task: the result of some work that completes later. e0 does
// the work.
package e.e.b.b.l;

public abstract class Task<T> {
}
