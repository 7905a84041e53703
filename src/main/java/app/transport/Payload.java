/*
 * Empty generic marker interface that declares no methods.
 */
package app.transport;

public interface Payload<T> {
}
