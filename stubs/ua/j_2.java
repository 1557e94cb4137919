// Stand-in for DivKit's variable provider (obfuscated ua.j_2).
package ua;

public interface j_2 {
    Object get(String name);
}
