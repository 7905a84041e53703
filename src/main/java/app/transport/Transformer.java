package app.transport;

/**
 * Maps one value of type T to a value of type U.
 */
public interface Transformer<T, U> {
    U apply(T t);
}
