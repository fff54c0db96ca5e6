package app.init.tasks.model;

/**
 * Abstract Runnable with no members of its own; subclasses supply run().
 */
public abstract class TaskRunnable implements Runnable {}
