// Stand-in for the cast SDK's throwing callback type.
package org.ocast.core.function;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;

    /** A Consumer that runs consumer and hands whatever it throws to onFailure. */
    static <T> Consumer<T> checked(ThrowingConsumer<T> consumer, Consumer<Throwable> onFailure) {
        return t -> {
            try {
                consumer.accept(t);
            } catch (Exception e) {
                onFailure.accept(e);
            }
        };
    }
}
