/*
 * Declares a calculator contract: four basic double operations, then factorial, integer power and
 * root, absolute value and modulo.
 */
package cz.zenveza;

public interface Operations {
    //Basic
    double add(double A, double B);
    double sub(double A, double B);
    double mul(double A, double B);
    /**
     * The tests expect division by zero to throw this, not return infinity.
     */
    double div(double A, double B) throws ArithmeticException;

    //Advanced
    double fact(int A);
    double pow(double A, int exponent);
    double root(double A, int index);
    double abs(double A);
    double modulo(double A, double B);
}
