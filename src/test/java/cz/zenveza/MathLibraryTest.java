package cz.zenveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MathLibraryTest {
    private final MathLibrary math = new MathLibrary();

    //Add Positive
    @Test
    void testAddPositive() {
        assertEquals(5.0, math.add(2.0, 3.0));
    }

    //Add Negative
    @Test
    void testAddNegative() {
        assertEquals(-5.0, math.add(-2.0,-3.0));
    }

    //Add Zero
    @Test
    void testAddZero() {
        assertEquals(3.0, math.add(3.0,0));
    }

    //Sub Positive
    @Test
    void testSubPositive() {
        assertEquals(1.0, math.sub(3.0,2.0));
    }

    //Sub Negative Result
    @Test
    void testSubNegativeResult() {
        assertEquals(-1.0, math.sub(2.0,3.0));
    }

    //Sub Zero
    @Test
    void testSubZero() {
        assertEquals(3.0, math.sub(3.0,0));
    }

    //Mul Positive
    @Test
    void testMulPositive() {
        assertEquals(6.0, math.mul(2.0,3.0));
    }

    //Mul by Zero
    @Test
    void testMulByZero() {
        assertEquals(0.0, math.mul(5.0,0.0));
    }

    //Mul Negative
    @Test
    void testMulNegative() {
        assertEquals(-6.0, math.mul(-2.0,3.0));
    }

    //Div Positive
    @Test
    void testDivPositive() {
        assertEquals(2.0, math.div(6.0,3.0));
    }

    //Div by Zero
    @Test
    void testDivByZero() {
        // Plain double division by zero yields infinity, not an exception, so this requires div to
        // check the divisor explicitly.
        assertThrows(ArithmeticException.class, () -> math.div(5.0, 0.0));
    }

    //Div Negative
    @Test
    void testDivNegative() {
        assertEquals(-2.0, math.div(-6.0,3.0));
    }

    //Fact Zero
    @Test
    void testFactZero() {
        // 0! is defined as 1.
        assertEquals(1.0, math.fact(0));
    }

    //Fact Positive
    @Test
    void testFactPositive() {
        assertEquals(120.0, math.fact(5));
    }

    //Fact Positive 2000
    @Test
    void testFact2000() {
        // fact returns double, so 2000! overflows to positive infinity rather than throwing; this
        // pins that behavior so large inputs stay non-failing.
        assertEquals(Double.POSITIVE_INFINITY, math.fact(2000));
    }

    //Fact Negative
    @Test
    void testFactNegative() {
        // Negative factorials must throw rather than return a value.
        assertThrows(ArithmeticException.class, () -> math.fact(-1));
    }

    //Pow Positive
    @Test
    void testPowPositive() {
        assertEquals(8.0, math.pow(2.0,3));
    }

    //Pow Zero Exponent
    @Test
    void testPowZero() {
        assertEquals(1.0, math.pow(5.0,0));
    }

    //Pow Negative Exponent
    @Test
    void testPowNegativeExponent() {
        // Negative exponents are rejected rather than returning a reciprocal.
        assertThrows(ArithmeticException.class, () -> math.pow(2.0,-1));
    }

    //Root Square
    @Test
    void testRootSquare() {
        assertEquals(2.0, math.root(4.0,2));
    }

    //Root Cubic
    @Test
    void testRootCube() {
        // A cube root computed in floating point may not land exactly on 3.0, so a 1e-6 tolerance
        // is allowed here, unlike the square-root case.
        assertEquals(3.0, math.root(27.0,3), 1e-6);
    }

    //Root Negative with Even Root
    @Test
    void testRootNegativeEven() {
        // Even roots of negative numbers have no real result and must throw.
        assertThrows(ArithmeticException.class, () -> math.root(-4.0,2));
    }

    //Root with Zero Root
    @Test
    void testRootZeroIndex() {
        // A zero index is rejected outright.
        assertThrows(ArithmeticException.class, () -> math.root(4.0,0));
    }

    //Abs Positive
    @Test
    void testAbsPositive() {
        assertEquals(5.0, math.abs(5.0));
    }

    //Abs Negative
    @Test
    void testAbsNegative() {
        assertEquals(5.0, math.abs(-5.0));
    }

    //Abs Zero
    @Test
    void testAbsZero() {
        assertEquals(0.0, math.abs(0.0));
    }

    //Modulo Basic
    @Test
    void testModuloBasic() {
        assertEquals(1.0, math.modulo(10.0, 3.0));
    }

    //Modulo Zero
    @Test
    void testModuloZero() {
        // Java's double remainder by zero gives NaN, so modulo must reject a zero divisor itself
        // to pass.
        assertThrows(ArithmeticException.class, () -> math.modulo(5.0,0.0));
    }

    //Modulo Exact Division
    @Test
    void testModuloExact() {
        assertEquals(0.0, math.modulo(9.0, 3.0));
    }
}
