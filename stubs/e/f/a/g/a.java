// Stand-in for the file download library's call handle: identifies one download to its callback.
package e.f.a.g;

public class a {
}
