/*
 * Exposes a shared boxed Boolean holding false.
 */
package app.config;

public final class BoolConstants {
    public static final Boolean FALSE = false;
}
