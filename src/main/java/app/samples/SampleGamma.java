/*
 * Offers static greetings, a date factory, four methods that each throw a RuntimeException around
 * a checked "Failed" exception, and two empty loops.
 */
package app.samples;

import java.util.Date;

public class SampleGamma {

    /**
     * Greets with Hello.
     */
    public static void greetOne(String[] args) {
        // The args parameter is unused; output is always the same line.
        System.out.println("Hello");
    }

    /**
     * Greets with Hello.
     */
    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Greets with Hello.
     */
    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Creates a date.
     * @return The date
     */
    public Date newDate() {
        // A fresh Date is created each call, so callers can change it without affecting others.
        return new Date();
    }

    /**
     * Throws a failure.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping the checked exception removes the need for a throws clause, and getCause
            // returns the original.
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
            // Behaves exactly like the other throwing methods here.
            throw new RuntimeException(e);
        }
    }

    /**
     * Idle loop one.
     */
    public void idleLoopOne() {
        // The empty loop body runs ten times and leaves no state behind.
        for (int i = 0; i < 10; i = i + 1);
    }

    /**
     * Idle loop two.
     */
    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++);
    }
}
