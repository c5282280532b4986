/*
 * Runs shared checks over a fixed set of sample classes. Each test finds the methods declared in
 * those classes by a name pattern, calls them by reflection, and checks what each prints, returns
 * or throws. Output is caught by pointing System.out at a buffer during the call. A pattern that
 * matches nothing fails the test.
 */
package app.samples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

// Each job is run through every sample that has it
public class SamplesTest {

    private static final Class<?>[] SAMPLES = {
            SampleAlpha.class, SampleBeta.class, SampleGamma.class, SampleDelta.class, SampleEpsilon.class};

    private static List<Method> methods(String nameRegex) {
        List<Method> found = new ArrayList<>();
        for (Class<?> sample : SAMPLES) {
            for (Method method : sample.getDeclaredMethods()) {
                if (method.getName().matches(nameRegex)) {
                    found.add(method);
                }
            }
        }
        assertFalse(found.isEmpty());
        return found;
    }

    private static Object call(Method method) throws Exception {
        // Instance methods get a new object from the no-argument constructor. A method with
        // parameters gets one empty String array, as a main(String[]) method would.
        Object sample = Modifier.isStatic(method.getModifiers()) ? null : method.getDeclaringClass().getDeclaredConstructor().newInstance();
        return method.invoke(sample, method.getParameterCount() == 0 ? new Object[0] : new Object[] {new String[0]});
    }

    private static String printedBy(Method method) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            call(method);
        } finally {
            // finally restores the console even when the call throws, so output from later tests
            // is not lost.
            System.setOut(console);
        }
        // trim removes surrounding whitespace such as a trailing line break, so "Hello\n" compares
        // equal to "Hello".
        return out.toString().trim();
    }

    @Test
    public void greetingsPrintHello() throws Exception {
        for (Method greet : methods("greet.*")) {
            assertEquals(greet.toString(), "Hello", printedBy(greet));
        }
    }

    @Test
    public void clockCheckSaysTimeStoodStillOrMovedForward() throws Exception {
        for (Method check : methods("checkClockDirection")) {
            String said = printedBy(check);
            assertTrue(said, said.equals("Time stood still!") || said.equals("Ok, time still moving forward"));
        }
    }

    @Test
    public void dateFactoriesGiveTheCurrentTime() throws Exception {
        for (Method factory : methods("(new|fresh|current)Date")) {
            // The returned time must fall between clock readings taken before and after the call;
            // at millisecond resolution, all three may be equal.
            long before = System.currentTimeMillis();
            long made = ((Date) call(factory)).getTime();
            assertTrue(factory.toString(), before <= made && made <= System.currentTimeMillis());
        }
    }

    @Test
    public void failuresThrowRuntimeExceptionCausedByFailed() throws Exception {
        for (Method thrower : methods("throwFailure.*")) {
            try {
                call(thrower);
                fail(thrower + " returned");
            } catch (InvocationTargetException e) {
                assertEquals(RuntimeException.class, e.getCause().getClass());
                assertEquals("Failed", e.getCause().getCause().getMessage());
            }
        }
    }

    @Test
    public void idleLoopsReturn() throws Exception {
        for (Method loop : methods("idleLoop.*")) {
            call(loop);
        }
    }
}
