/*
 * Mutable retry setting; retryCount starts at 4 and callers may change it.
 */
package app.model;

 public final class RetryConfig {
     public int retryCount = 4;
 }
