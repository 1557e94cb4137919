// Stand-in for DivKit's view facade under its shrunk name (i9.i0_2), named only as a type.
package i9;

public interface i0_2 {
}
