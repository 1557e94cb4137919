// Stand-in for an RxJava 2 emitter type (obfuscated fc.g): the type only.
package fc;

public interface g {
}
