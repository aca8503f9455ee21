// Stand-in for the cast SDK's hook that decides on which thread callbacks run.
package org.ocast.core.function;

public interface CallbackWrapper {
    void executeCallback(Runnable runnable);
}
