// Stand-in for Kotlin's CoroutineContext under its shrunk name (id.f_2), named only as a type.
package id;

public interface f_2 {
}
