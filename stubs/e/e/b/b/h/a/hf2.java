// Stand-in for the ads library's request parcel held by an AdRequest; carries no data.
package e.e.b.b.h.a;

public class hf2 {
}
