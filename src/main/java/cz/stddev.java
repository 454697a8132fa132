package cz;

import cz.zenveza.MathLibrary;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads whitespace-separated doubles from standard input until the first token that is not a
 * number. It prints the sample standard deviation.
 */
public class stddev {
    public static void main(String[] args) {
        MathLibrary math = new MathLibrary();
        Scanner scanner = new Scanner(System.in);

        ArrayList<Double> numbers = new ArrayList<>();

        while (scanner.hasNextDouble()) {
            numbers.add(scanner.nextDouble());
        }

        int n = numbers.size();
        // The n-1 divisor below would be zero for a single value, so fewer than two numbers exits
        // with status 1.
        if (n < 2) {
            System.err.println("Error: at least 2 numbers required");
            System.exit(1);
        }

        // Počítáme sumu a průměr
        // Each value is taken relative to the first one, so equal values give exact zeros and the
        // subtraction below does not cancel away the digits that differ.
        double shift = numbers.get(0);
        double sum = 0;
        for (double x : numbers) sum = math.add(sum, math.sub(x, shift));
        double mean = math.div(sum, n);

        // Počítáme součet čtverců
        double sumSquares = 0;
        // Each term is the shifted x squared.
        for (double x : numbers) sumSquares = math.add(sumSquares, math.pow(math.sub(x, shift),2));

        // Bessel korekce: n-1
        double variation = math.div(math.sub(sumSquares,math.mul(n,math.pow(mean,2))),math.sub(n,1));

        // směrodatná odchylka
        double stddev = math.root(variation,2);

        // Uzavřít scanner
        scanner.close();

        System.out.println(stddev);
    }
}
