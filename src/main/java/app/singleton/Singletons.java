/*
 * Creates one Singletons when the nested Holder class is first used.
 */
package app.singleton;

public final class Singletons {

    public static final class Holder {
        public static final Singletons instance = new Singletons();
    }
}
