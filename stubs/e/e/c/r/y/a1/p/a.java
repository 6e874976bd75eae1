// Shrunk alias of Firebase's class mapper (b is inherited).
package e.e.c.r.y.a1.p;

public class a extends CustomClassMapper {
}
