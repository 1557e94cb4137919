/*
 * Defines an abstract allocator that creates an instance of a given class, reachable through the
 * static instance field, plus a check that throws UnsupportedOperationException naming interfaces
 * and abstract classes.
 */
package app.alloc;

import java.lang.reflect.Modifier;

import app.util.MessageBuilder;

public abstract class ObjectAllocator {
  public static ObjectAllocator instance;

  public abstract Object allocateInstance(Class cls) throws Exception;

  public static void assertInstantiable(Class cls) {
    // Interfaces also carry the abstract modifier, so this test has to run first for the interface
    // message to be chosen.
    if (cls.isInterface()) {
      throw new UnsupportedOperationException(MessageBuilder.of("Interface can't be instantiated! Interface name: ")
          .append(cls.getName())
          .toString());
    }
    else if (Modifier.isAbstract(cls.getModifiers())) {
      throw new UnsupportedOperationException(MessageBuilder.of("Abstract class can't be instantiated! Class name: ")
          .append(cls.getName())
          .toString());
    }
  }
}
