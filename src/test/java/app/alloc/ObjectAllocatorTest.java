/*
 * Checks ObjectAllocator.assertInstantiable. An interface and an abstract class must each be
 * refused with an UnsupportedOperationException whose exact message names the kind and the fully
 * qualified class name. A concrete class must pass without throwing.
 */
package app.alloc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.AbstractList;
import java.util.ArrayList;

import org.junit.Test;

public class ObjectAllocatorTest {
    @Test
    public void refusesInterfacesAndAbstractClassesWithTheirOwnMessagesAndPassesConcreteOnes() {
        assertRefused(Runnable.class, "Interface can't be instantiated! Interface name: java.lang.Runnable");
        assertRefused(AbstractList.class, "Abstract class can't be instantiated! Class name: java.util.AbstractList");
        ObjectAllocator.assertInstantiable(ArrayList.class);
    }

    private static void assertRefused(Class<?> cls, String message) {
        try {
            ObjectAllocator.assertInstantiable(cls);
            // Reached only if nothing was thrown. fail throws an AssertionError, which the catch
            // below does not swallow, and the class name shows which type got through.
            fail(cls.getName());
        } catch (UnsupportedOperationException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
