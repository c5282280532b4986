/*
 * Prints greetings, reports how two clock reads compare, returns new Date objects, throws a
 * checked exception wrapped as unchecked, and runs empty loops.
 */
package app.samples;

import java.util.Date;

public class SampleEpsilon {

    /**
     * Greets with Hello.
     */
    public static void greetOne(String[] args) {
        // Arguments are ignored, so every call prints the same line.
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
        return new Date();
    }

    /**
     * Checks clock direction.
     */
    public void checkClockDirection() {
        // The less-than and equality tests each read the clock again, so with original 500 and
        // reads of 500 then 500, "Time stood still!" prints.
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
     * Throws a failure.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers never see a normal return; the RuntimeException carries the "Failed"
            // exception as its cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws a failure wrapped.
     */
    public void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a fresh date.
     * @return The date
     */
    public Date freshDate() {
        // A new object on every call, stamped when the call happens.
        return new Date();
    }

    /**
     * Idle loop one.
     */
    public void idleLoopOne() {
        // i = i + 1 behaves like i++ here; both loops end with i at 10 and have no other effect.
        for (int i = 0; i < 10; i = i + 1);
    }

    /**
     * Idle loop two.
     */
    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++);
    }
}
