/*
 * Static greeting methods print "Hello" and ignore their arguments. The instance methods compare
 * successive clock reads, return new Date objects, and throw a checked exception wrapped in a
 * RuntimeException.
 */
package app.samples;

import java.util.Date;

public class SampleAlpha {

    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The branches compare the first timestamp against separate later reads: with original 1000, a
     * first read of 1000 fails the less-than test, and a second read of 1001 then fails equality,
     * so "moving forward" prints.
     */
    public void checkClockDirection() {
        long original = System.currentTimeMillis();
        if (System.currentTimeMillis() < original) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == original) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Creates a new date instance.
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * The catch always rethrows, so this never returns normally; callers receive a
     * RuntimeException whose cause is the "Failed" exception, without a throws clause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a distinct object stamped at call time.
     */
    public Date freshDate() {
        return new Date();
    }

    public void throwFailureChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
