/*
 * Holds a final AbTesting reference given at construction and declares nothing else.
 */
package inappmessaging;

import abtesting.AbTesting;

/** Makes a campaign's experiment the active one in A/B testing. */
public final class ExperimentActivator {
    public final AbTesting abTesting;

    public ExperimentActivator(AbTesting abTesting) {
        this.abTesting = abTesting;
    }
}
