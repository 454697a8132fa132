package cz.zenveza;

/**
 * The calculator's math library. Each error is an ArithmeticException whose message the window
 * shows on its display.
 */
public class MathLibrary implements Operations {
    @Override
    public double add(double A, double B) {
        return A + B;
    }

    @Override
    public double sub(double A, double B) {
        return A - B;
    }

    @Override
    public double mul(double A, double B) {
        return A * B;
    }

    @Override
    public double div(double A, double B) throws ArithmeticException {
        // -0.0 == 0 is true, so a negative zero divisor is rejected too; without this check A / B
        // would give infinity or NaN.
        if (B == 0) throw new ArithmeticException("Division by zero");
        return A / B;
    }

    /**
     * The loop stops once the product overflows to infinity, so a huge argument returns at once.
     */
    @Override
    public double fact(int A) {
        if (A < 0) throw new ArithmeticException("Negative factorial");
        double result = 1;
        for (int i = 2; i <= A && result != Double.POSITIVE_INFINITY; i++) result *= i;
        return result;
    }

    @Override
    public double pow(double A, int exponent) {
        // Math.pow would accept a negative exponent, but here pow(2, -1) throws instead of giving
        // 0.5.
        if (exponent < 0) throw new ArithmeticException("Negative exponent");
        return Math.pow(A, exponent);
    }

    /**
     * An odd root of a negative number is the negative real root, so root(-8, 3) is -2.
     */
    @Override
    public double root(double A, int index) {
        if (index == 0) throw new ArithmeticException("Zero root index");
        if (A < 0 && index % 2 == 0) throw new ArithmeticException("Even root of negative number");
        // Math.pow of a negative base with a fractional exponent is NaN, so the sign is removed
        // and restored.
        return A < 0 ? -Math.pow(-A, 1.0 / index) : Math.pow(A, 1.0 / index);
    }

    @Override
    public double abs(double A) {
        return Math.abs(A);
    }

    @Override
    public double modulo(double A, double B) {
        if (B == 0) throw new ArithmeticException("Division by zero");
        return A % B;
    }
}
