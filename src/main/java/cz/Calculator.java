/*
 * Maps an operation symbol from the calculator's buttons to one call on an Operations
 * implementation and returns the result. Two-operand symbols need b to be present. "abs" and
 * "fact" ignore b, and any other symbol throws ArithmeticException.
 */
package cz;

import cz.zenveza.MathLibrary;
import cz.zenveza.Operations;

import java.util.Optional;

public class Calculator {
    private Operations math = new MathLibrary();

    /**
     * For each two-operand symbol an empty b throws ArithmeticException("Missing second number"),
     * which MainWindow shows on its display.
     */
    public double calculate(double a, Optional<Double> b, String operation) {
        return switch (operation) {
            case "+" -> math.add(a, b.orElseThrow(() -> new ArithmeticException("Missing second number")));
            case "-" -> math.sub(a, b.orElseThrow(() -> new ArithmeticException("Missing second number")));
            case "×" -> math.mul(a, b.orElseThrow(() -> new ArithmeticException("Missing second number")));
            case "÷" -> math.div(a, b.orElseThrow(() -> new ArithmeticException("Missing second number")));
            case "mod" -> math.modulo(a, b.orElseThrow(() -> new ArithmeticException("Missing second number")));
            // The exponent is truncated to an int before the call, so 2^2.7 is computed as 2^2,
            // and the root degree is cut the same way.
            case "xʸ" -> math.pow(a, b.map(Double::intValue).orElseThrow(() -> new ArithmeticException("Missing second number")));
            case "ʸ√x" -> math.root(a, b.map(Double::intValue).orElseThrow(() -> new ArithmeticException("Missing second number")));
            case "abs" -> math.abs(a);
            // The cast truncates toward zero, so 4.9 becomes 4 and -3.9 becomes -3.
            case "fact" -> math.fact((int) a);
            default -> throw new ArithmeticException("Unknown operation");
        };
    }
}
