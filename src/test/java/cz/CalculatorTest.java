/*
 * Checks that Calculator.calculate routes each operator symbol to the right operation. It also
 * checks that a missing second operand or an unknown symbol is reported as an ArithmeticException
 * with a fixed message.
 */
package cz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class CalculatorTest {
    private final Calculator calculator = new Calculator();

    @Test
    void eachSymbolReachesItsOperation() {
        assertEquals(7.0, calculator.calculate(5, Optional.of(2.0), "+"));
        assertEquals(3.0, calculator.calculate(5, Optional.of(2.0), "-"));
        assertEquals(10.0, calculator.calculate(5, Optional.of(2.0), "×"));
        assertEquals(2.5, calculator.calculate(5, Optional.of(2.0), "÷"));
        assertEquals(1.0, calculator.calculate(5, Optional.of(2.0), "mod"));
        assertEquals(25.0, calculator.calculate(5, Optional.of(2.0), "xʸ"));
        assertEquals(3.0, calculator.calculate(27, Optional.of(3.0), "ʸ√x"));
        assertEquals(5.0, calculator.calculate(-5, Optional.empty(), "abs"));
        // The expected 24 is 4!, so the fractional part of 4.9 is dropped before the factorial.
        assertEquals(24.0, calculator.calculate(4.9, Optional.empty(), "fact"));
    }

    @Test
    void errors() {
        // A two-number symbol given an empty second operand must fail rather than default it.
        assertEquals("Missing second number",
                assertThrows(ArithmeticException.class, () -> calculator.calculate(5, Optional.empty(), "+")).getMessage());
        assertEquals("Unknown operation",
                assertThrows(ArithmeticException.class, () -> calculator.calculate(5, Optional.of(2.0), "?")).getMessage());
    }
}
