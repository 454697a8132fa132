/*
 * Shows a modal help dialog listing every calculator button with a description. The rows are built
 * as two-column labels in a grid, with alternating row colours. A Back button plays a click and
 * closes the dialog. show does not return until the dialog is closed, and MainWindow relies on
 * that to restore its display afterwards.
 */
package cz.brarezo;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.media.AudioClip;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class HelpWindow{

    // -------------- ZPRÁVA -------------
    public static void show(Stage owner) {
        Stage dialog = new Stage();
        dialog.initOwner(owner);
        // APPLICATION_MODAL blocks input to every other window of the application, the calculator
        // included, while the help is open.
        dialog.initModality(Modality.APPLICATION_MODAL);
        dialog.setTitle("Calculator help");

        GridPane help = new GridPane();
        help.setHgap(2);
        help.setVgap(5);

        // ---------- ZVUK ----------
        AudioClip clickPlayer = new MainWindow().loadAudio("/sound/click.wav");

        // Each entry is {button symbol, description}; the row index becomes the grid row and the
        // inner index the column.
        String[][] rows = {
            {"0–9", "Enter digits. Use buttons or keyboard."},
            {"+ - ÷ ×", "Basic arithmetic – type first number, press operation, type second number, press =."},
            {"mod", "Modulo – type first number, press mod, type second number, press =. Returns remainder after division."},
            {"xʸ", "Power – type base, press xʸ, type exponent, press =."},
            {"ʸ√x", "Y-th root – type x, press ʸ√x, type y, press =."},
            {"=", "Calculate result. Also works with Enter key."},
            {"+/-", "Changes sign of current number – type number, press +/-"},
            {".", "Decimal point."},
            {"1/x", "Calculates 1 divided by current number. No second number needed."},
            {"x²", "Squares current number. No second number needed."},
            {"²√x", "Square root of current number. No second number needed."},
            {"10ˣ", "Raises 10 to the power of current number. No second number needed."},
            {"2ˣ", "Raises 2 to the power of current number. No second number needed."},
            {"|x|", "Absolute value – removes sign. No second number needed."},
            {"n!", "Factorial. No second number needed. Only non-negative integers."},
            {"C", "Clear – resets everything. Also Delete or Esc."},
            {"←", "Backspace – deletes last entered digit."}
        };

        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < 2; j++) {
                Label label = new Label(rows[i][j]);
                label.setMaxWidth(Double.MAX_VALUE);

                // Even rows get the darker background, so adjacent rows alternate and are easier
                // to tell apart.
                String bg = i % 2 == 0 ? "#2a2a2a" : "#343434";
                label.setStyle(
                    "-fx-font-size: 1.3em;" +
                    "-fx-text-fill: white;" +
                    "-fx-padding: 6 12 6 12;" +
                    "-fx-background-color: " + bg + ";" +
                    (j == 0? "-fx-font-weight: bold;" : "") +
                    (j == 0 ? "-fx-background-radius: 10px 0 0 10px;" : "-fx-background-radius: 0 10px 10px 0;")
                );

                help.add(label, j, i);
            }
        }

        // --- sloupce ---
        ColumnConstraints col0 = new ColumnConstraints();
        // The symbol column takes 10% of the width and the description 90%; together they fill the
        // whole grid.
        col0.setPercentWidth(10);
        col0.setFillWidth(true);

        ColumnConstraints col1 = new ColumnConstraints();
        col1.setPercentWidth(90);
        col1.setFillWidth(true);

        help.getColumnConstraints().addAll(col0, col1);

        Button back = new Button("← Back to calculator");
        back.setMaxWidth(Double.MAX_VALUE);

        back.setStyle(
            "-fx-font-size: 1.2em;" +
            "-fx-background-color: #166505;" +
            "-fx-text-fill: white;" +
            "-fx-background-radius: 10;" +
            "-fx-cursor: hand;"
        );
        back.setOnAction(e -> {
            if (clickPlayer != null) clickPlayer.play();
            dialog.close();
        });

        VBox root = new VBox(20, back, help);
        root.setStyle("-fx-background-color: #191919; -fx-padding: 10;");

        dialog.setScene(new Scene(root, 1100, 800));
        // showAndWait blocks the caller until the dialog closes, unlike show, so code after
        // HelpWindow.show runs only once the user has left the help.
        dialog.showAndWait();
    }
}
