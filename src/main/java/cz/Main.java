/*
 * Starts the JavaFX application by launching MainWindow with the command-line arguments.
 */
package cz;

import cz.brarezo.MainWindow;

import javafx.application.Application;

// SPUŠTĚNÍ APLIKACE 
public class Main {
    public static void main(String[] args) {
        Application.launch(MainWindow.class, args);
    }
}
