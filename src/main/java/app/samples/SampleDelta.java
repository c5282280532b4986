/*
 * Groups static greetings, methods that always throw a RuntimeException wrapping a checked
 * exception, methods returning new Date objects, and an empty loop.
 */
package app.samples;

import java.util.Date;

public class SampleDelta {

    /**
     * Greets with Hello.
     */
    public static void greetOne(String[] args) {
        // The args parameter is never read.
        System.out.println("Hello");
    }

    /**
     * Greets with Hello.
     */
    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a failure.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrowing as an unchecked exception lets this method omit a throws clause while
            // keeping "Failed" as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws failure wrapped.
     */
    public void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same behaviour as throwFailure; the name alone distinguishes them.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws failure nested.
     */
    public void throwFailureNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws failure chained.
     */
    public void throwFailureChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a new date.
     * @return The date
     */
    public Date newDate() {
        // newDate, freshDate and currentDate each build a separate Date from the current time, so
        // two calls never share an object.
        return new Date();
    }

    /**
     * Creates a fresh date.
     * @return The date
     */
    public Date freshDate() {
        return new Date();
    }

    /**
     * Creates a current date.
     * @return The date
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Idle loop one.
     */
    public void idleLoopOne() {
        // The loop has no body; i runs from 0 up to 10, and nothing else changes.
        for (int i = 0; i < 10; ++i);
    }
}
