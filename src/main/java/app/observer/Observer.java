package app.observer;

/**
 * Marks a class that observes results.
 */
public interface Observer {
}
