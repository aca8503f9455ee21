// Stand-in for the cast SDK's callback type.
package org.ocast.core.function;

public interface Consumer<T> {
    void accept(T t);
}
