/*
 * Feeds whitespace-separated numbers to stddev.main through standard input and parses what it
 * prints as the sample standard deviation.
 */
package cz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class StddevTest {
    private static double run(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The finally block restores the real streams even if main throws, so later tests still
        // see the console.
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(printed));
            stddev.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return Double.parseDouble(printed.toString().trim());
    }

    @Test
    void printsSampleStandardDeviation() {
        // The mean is 5 and the squared deviations sum to 32, which is divided by n−1 = 7.
        assertEquals(Math.sqrt(32.0 / 7), run("2 4 4 4 5 5 7 9"), 1e-12);
        assertEquals(0.0, run("0.1 0.1 0.1"));
        assertEquals(0.0, run("1.1 1.1 1.1 1.1 1.1 1.1 1.1"));
    }
}
