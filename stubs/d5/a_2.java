// Stand-in for Firebase's DataEncoder (obfuscated d5.a_2): the type only.
package d5;

public interface a_2 {
}
