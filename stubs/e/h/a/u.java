// Stand-in for the image loader under its shrunk name: d = get, e = load.
package e.h.a;

public class u extends com.squareup.picasso.Picasso {
    protected u() {
    }

    public static e.h.a.Picasso d() {
        return get();
    }

    public RequestCreator e(String url) {
        return load(url);
    }
}
