/*
 * Prints fixed greetings, checks the clock direction, returns fresh dates, wraps a checked
 * exception, and runs empty counting loops.
 */
package app.samples;

import java.util.Date;

public class SampleBeta {

    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    public Date newDate() {
        return new Date();
    }

    public void checkClockDirection() {
        // Each comparison makes its own clock read, so which message prints depends on two reads
        // taken one after the other.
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
     * Throws a failure exception.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original exception stays reachable as the cause through getCause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Executes an idle loop.
     */
    public void idleLoopOne() {
        // The empty body means only i changes, counting 0 to 10; the four idle loops differ only
        // in how they write the increment.
        for (int i = 0; i < 10; i = i + 1);
    }

    /**
     * Executes another idle loop.
     */
    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopThree() {
        for (int i = 0; i < 10; ++i);
    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; i += 1);
    }
}
