// Stand-in for the cast SDK's callback thread switch.
package org.ocast.core;

import org.ocast.core.function.CallbackWrapper;
import org.ocast.core.function.Consumer;

public final class CallbackThreadHandler {

    private static volatile CallbackWrapper wrapper;

    private CallbackThreadHandler() {
    }

    public static void init(CallbackWrapper callbackWrapper) {
        wrapper = callbackWrapper;
    }

    /** Runs consumer through the wrapper given to init, or inline when there is none. */
    public static <T> Consumer<T> callback(Consumer<T> consumer) {
        return t -> {
            CallbackWrapper current = wrapper;
            if (current == null) {
                consumer.accept(t);
            } else {
                current.executeCallback(() -> consumer.accept(t));
            }
        };
    }
}
