package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

/*
 * Stand-in: a renamed builder that makes a value from a key and a list of items (m); R8-merged name:
 * also kotlinx coroutines' context plus (I).
 */
public interface g8 {
    Object m(Object key, List items);

    static CoroutineContext I(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
