/*
 * Main calculator window: it builds a button grid and keyboard handling that both feed
 * handleButton, and shows results in a read-only display. A pressed binary operator stores the
 * display value in num and the symbol in operation. The next "=" (or another operator) evaluates
 * num against the display through Calculator. Unary buttons go straight through calc. newInput
 * decides whether the next digit replaces the display or is appended. math holds the expression
 * text echoed in the mathProb label. Errors from Calculator are shown as their message text on the
 * display, with an error sound.
 */
package cz.brarezo;

import cz.Calculator;

import java.util.Optional;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.media.AudioClip;
import javafx.stage.Stage;

// HLAVNÍ OKNO
public class MainWindow extends Application{

    // -------------- PROMĚNNÉ --------------
    private Stage stage;
    private Calculator calculator;
    private TextField display;
    private Label mathProb;
    /**
     * Expression text shown above the display; null means no expression has been started, so the
     * next operator begins it from num.
     */
    private String math;
    /**
     * First operand, captured when a binary operator is pressed.
     */
    private double num;
    /**
     * Symbol of the binary operator waiting for its second operand; null when none is pending.
     */
    private String operation;
    /**
     * True while the display holds a result, an error or the starting "0", so the next digit or
     * "." starts a new number instead of extending it.
     */
    private boolean newInput;
    private AudioClip clickPlayer;
    private AudioClip errorPlayer;
    private AudioClip helpPlayer;

    public MainWindow() {
        calculator = new Calculator();
        display = new TextField("0");
        mathProb = new Label("");
        math = null;
        num = 0;
        operation = null;
        newInput = true;

        // Načítění zvuků
        clickPlayer = loadAudio("/sound/click.wav");
        errorPlayer = loadAudio("/sound/error.wav");
        helpPlayer = loadAudio("/sound/help.wav");
    }

    // Načítání zvuku přes resources
    protected AudioClip loadAudio(String path) {
        try {
            return new AudioClip(getClass().getResource(path).toExternalForm());
        } catch (Exception e) {
            return null; // pokud soubor neexistuje → ticho
        }
    }

    // -------------- ČTENÍ A POČÍTÁNÍ --------------
    // Převedení displeje na hodnotu
    private double getValue() {
        String text = display.getText();

        // An empty display or a lone "." counts as 0. Any other unparsable text, such as an error
        // message left on the display, also yields 0, after playing the error sound.
        if (text == null || text.isEmpty() || text.equals("."))
            return 0;

        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // ERROR ZVUK – při neplatném vstupu
            if (errorPlayer != null) errorPlayer.play();
            return 0;
        }
    }

    // Výpis výsledku na display
    private void show(double v) {

        // Whole values below 1e15 are printed as a long, so 5.0 shows as "5". Fractional or larger
        // values keep Double's text, e.g. 2.5 or 1.0E20. NaN fails the first test and Infinity the
        // second, so both show as words.
        if (v == Math.floor(v) && Math.abs(v) < 1e15) {
            display.setText(String.valueOf((long)v));
        } else {
            display.setText(String.valueOf(v));
        }

        newInput = true;
    }

    // Obecná metoda pro tlačítka / klávesnici
    private void handleButton(String label) {

        // KLIK ZVUK 
        if (clickPlayer != null) clickPlayer.play();

        switch (label) {
            // Spuštění manuálu (helpu)
            case "HELP":
                // The current text is saved and restored around the dialog. This works because
                // HelpWindow.show blocks until it is closed, so "CLOSE MANUAL" is visible only
                // while the help is open.
                String text = display.getText();
                display.setText("CLOSE MANUAL");
                if (helpPlayer != null) helpPlayer.play();
                HelpWindow.show(stage);
                display.setText(text);
                break;

            // Vymazání všeho
            case "C":
                display.setText("0");
                num = 0;
                operation = null;
                math = null;
                mathProb.setText("");
                newInput = true;
                break;

            // Smazání 1 čísla
            case "←":
                // Backspace does nothing on a result; with one character left it resets to "0" and
                // marks the display as fresh.
                if (newInput) break;
                String t = display.getText();
                if (t.length() > 1) display.setText(t.substring(0, t.length() - 1));
                else { display.setText("0"); newInput = true; }
                break;

            // ------------ Tečka ------------ 
            case ".":
                // After a result, "." starts "0."; otherwise the point is added only if the number
                // has none, so "3.1" cannot become "3.1.".
                if (newInput) { display.setText("0."); newInput = false; }
                else if (!display.getText().contains(".")) { display.setText(display.getText() + "."); }
                break;

            // ------------ Kladné / záporné číslo ------------ 
            case "+/-":
                show(-getValue());
                // show marked the display as fresh, but the negated value stays editable: 12, +/-
                // gives -12, then typing 3 gives -123.
                newInput = false;
                break;

            // ------------ Abolutní hodnota ------------ 
            case "|x|":
                // The expression text is taken from the raw display before the value is computed.
                // It is cleared afterwards so that a following operator starts a new expression
                // from the result.
                math = "|" + display.getText() + "|";
                mathProb.setText(math);
                calc("abs", getValue(), Optional.empty());
                math = null;
                break;

            // ------------ Faktoriál ------------ 
            case "n!":
                math = display.getText() + "!";
                mathProb.setText(math);
                calc("fact",getValue(),Optional.empty());
                math = null;
                break;

            // ----------- Mocnina 2 a odmocnina ----------- 
            case "x²":
                math = "(" + display.getText() + ")²";
                mathProb.setText(math);
                // Squaring reuses the general power with exponent 2, and the square root below
                // reuses the general root with degree 2.
                calc("xʸ", getValue(), Optional.of(2.0));
                math = null;
                break;
            case "²√x":
                math = "²√" + display.getText();
                mathProb.setText(math);
                calc("ʸ√x", getValue(), Optional.of(2.0));
                math = null;
                break;

            // ----------- 1/x ----------- 
            case "1/x":
                math = "1/(" + display.getText() + ")";
                mathProb.setText(math);
                // The display value becomes the divisor, e.g. 4 gives 1 ÷ 4 = 0.25, and 0 ends in
                // whatever error the division reports.
                calc("÷", 1.0, Optional.of(getValue()));
                math = null;
                newInput = true;
                break;

            // ----------- 10ˣ ----------- 
            case "10ˣ":
                math = "10^(" + display.getText() + ")";
                mathProb.setText(math);
                // The display value becomes the exponent and is truncated to an int in Calculator,
                // so 10ˣ of 2.9 yields 10^2.
                calc("xʸ", 10.0, Optional.of(getValue()));
                math = null;
                newInput = true;
                break;

            // ----------- 2ˣ ----------- 
            case "2ˣ":
                math = "2^(" + display.getText() + ")";
                mathProb.setText(math);
                calc("xʸ", 2.0, Optional.of(getValue()));
                math = null;
                newInput = true;
                break;

            // --------- základní operace (+ - * /) ----------- 
            case "+": case "-": case "×": case "÷": case "mod": case "xʸ":case "ʸ√x":

                // Chaining: with an operator pending and a second number typed, the pending
                // operation is evaluated first. For example 2 + 3 + shows 5, and 5 becomes num for
                // the new +. Pressing two operators in a row skips this and just replaces the
                // pending symbol.
                if (operation != null && !newInput) calculate();
                num = getValue();
                operation = label;
                newInput = true;

                // The label is translated to a shorter symbol for the expression line: xʸ as ^,
                // ʸ√x as ^√ and mod as %.
                String op = label; 

                if ("xʸ".equals(label)) {
                    op = "^";
                } else if ("ʸ√x".equals(label)) {
                    op = "^√";
                } else if ("mod".equals(label)){
                    op = "%";
                }
                if (math == null){
                    // num is a double, so the line reads e.g. "2.0+".
                    math = num + op;
                } else {
                    // Trailing operator characters are stripped before appending, so pressing ×
                    // right after + turns "2.0+" into "2.0×". After a chained evaluation the text
                    // ends in a digit, so nothing is removed, e.g. "2.0+3.0" + "+".
                    math = math.replaceAll("[+\\-×÷%^√]+$", "") + op;
                }
                mathProb.setText(math);

                break;

            // Implicitní číslo
            default:
                // Digits are appended only while typing and when the display isn't "0", so a
                // leading zero is replaced: "0" then 5 gives "5".
                if (!newInput && !display.getText().equals("0")) { display.appendText(label); }
                else {
                    // A digit typed after a finished result, with no operator pending, starts a
                    // fresh calculation, so the old expression line is cleared.
                    if (newInput && operation == null) {
                        math = null;
                        mathProb.setText("");
                    }
                    display.setText(label);
                    newInput = false;
                }
        }
    }


    // ----------- Spočítání rovnice:

    private void calculate() {
        // With no operator pending, "=" and Enter do nothing.
        if (operation == null) return;

        double last = getValue();
        
        // The second operand is appended as a double, completing e.g. "2.0+3.0".
        math += last;
        mathProb.setText(math);

        try {
            // An ArithmeticException from Calculator leaves its message on the display and clears
            // the expression. In both outcomes the pending operator is dropped and the next digit
            // starts a new number.
            show(calculator.calculate(num, Optional.of(last), operation));

        } catch (ArithmeticException e) {
            // ERROR ZVUK + výpis chyby
            if (errorPlayer != null) errorPlayer.play();
            display.setText(e.getMessage());
            math = null;
            mathProb.setText("");
        }

        operation = null;
        newInput = true;
    }

    // Samotná funkce na zápis a spočítání
    private void calc(String op,double num1, Optional<Double> num2) {
        // Used by the unary buttons. It catches any Exception, not only ArithmeticException, and
        // reports it the same way as calculate.
        try {
            show(calculator.calculate(num1, num2, op));
        } catch (Exception e) {
            if (errorPlayer != null) errorPlayer.play();
            display.setText(e.getMessage());
            math = null;
            mathProb.setText("");
        }
        newInput = true;
    }

    // ---------------- VYTVOŘENÍ GUI ----------------
    @Override
    public void start(Stage primaryStage) {
        // The stage is kept so the help dialog can be owned by it and OFF can close it.
        stage = primaryStage;
        // The display is read-only, so the handlers here are the only way its text changes.
        display.setEditable(false);
        display.setMaxWidth(Double.MAX_VALUE);
        display.setMaxHeight(Double.MAX_VALUE);
        display.setPrefHeight(120);

        GridPane grid = new GridPane();
        grid.setHgap(5);
        grid.setVgap(5);
        grid.setMaxWidth(Double.MAX_VALUE);
        grid.setMaxHeight(Double.MAX_VALUE);

        // Definování tlačítek v GUI
        String[][] buttons = {
            {"HELP", "10ˣ", "2ˣ", "C", "←"},
            {"x²", "1/x", "|x|", "n!", "÷"},
            {"xʸ", "7", "8", "9", "×"},
            {"²√x", "4", "5", "6", "-"},
            {"ʸ√x", "1", "2", "3", "+"},
            {"mod", "+/-", "0", ".", "="}
        };

        // Šířka sloupců
        for (int i = 0; i < 5; i++) {
            // Five equal columns of 20% match the five buttons in each row of the matrix.
            ColumnConstraints col = new ColumnConstraints();
            col.setPercentWidth(20);
            col.setFillWidth(true);
            grid.getColumnConstraints().add(col);
        }

        // Vytvoření tlačítek podle matice
        for (int row = 0; row < buttons.length; row++) {
            for (int col = 0; col < buttons[row].length; col++) {

                String label = buttons[row][col];
                Button btn = new Button(label);

                // Barva tlačítek
                String color = switch (label) {
                    case "=" -> "#046312";
                    case "+", "-", "×", "÷" -> "#043863";
                    case "C", "←" -> "#6e0000";
                    case "HELP" -> "#805d06";
                    case "1","2","3","4","5","6","7","8","9","0",".","+/-" -> "#444444";
                    
                    default -> "#333333";
                };

                String style = "-fx-font-size: 2em; -fx-background-color: " + color + "; -fx-text-fill: white; -fx-background-radius: 10;";
                // derive lightens the base colour by 30% for the hover state; the normal style is
                // restored on exit.
                String hover = "-fx-font-size: 2em; -fx-background-color: derive(" + color + ", 30%); -fx-text-fill: white; -fx-background-radius: 10; -fx-cursor: hand";

                btn.setStyle(style);
                btn.setOnMouseEntered(e -> btn.setStyle(hover));
                btn.setOnMouseExited(e -> btn.setStyle(style));

                btn.setMaxWidth(Double.MAX_VALUE);
                btn.setPrefHeight(90);
                // Buttons never take keyboard focus, so key presses are left to the scene filter
                // below rather than also activating a focused button.
                btn.setFocusTraversable(false);

                switch(label) {
                    case "=":
                        // "=" bypasses handleButton, so it plays the click itself before
                        // evaluating.
                        btn.setOnAction(e -> {
                            if (clickPlayer != null) clickPlayer.play();
                            calculate();
                        });
                        break;
                    default:
                        btn.setOnAction(e -> handleButton(label));
                }

                grid.add(btn, col, row);
            }
        }

        Button quit = new Button("OFF");
        // Closing the primary stage is the same as closing the window.
        quit.setOnAction(e -> stage.close());
        quit.setFocusTraversable(false);

        // QUIT + label
        HBox row = new HBox(5, mathProb, quit);
        row.setMaxWidth(Double.MAX_VALUE);

        // The widths are bound to the row, so the expression label keeps 90% and OFF 10% when the
        // window is resized.
        mathProb.prefWidthProperty().bind(row.widthProperty().multiply(0.9));
        quit.prefWidthProperty().bind(row.widthProperty().multiply(0.1));
        quit.setMaxWidth(Double.MAX_VALUE);

        VBox root = new VBox(10, row, display, grid);
        root.setStyle("-fx-background-color: #191919; -fx-padding: 10;");

        // Styl display a OFF tlačítka
        display.setStyle("-fx-font-size: 3em;" + "-fx-background-color: #313131;" + "-fx-text-fill: white;" + "-fx-border-color: #5e5e5e;" + "-fx-border-width: 2px;" + "-fx-padding: 10 15 10 15;" + "-fx-border-radius: 10px;" + "-fx-background-radius: 10px");
        mathProb.setStyle("-fx-font-size: 1.2em;" + "-fx-background-color: #313131;" + "-fx-text-fill: white;" + "-fx-border-color: #5e5e5e;" + "-fx-border-width: 1px;" + "-fx-padding: 5 10 5 10;" + "-fx-border-radius: 10px;" + "-fx-background-radius: 10px;");
        quit.setStyle("-fx-font-size: 1.2em;" + "-fx-background-color: #780000;" + "-fx-text-fill: white;" + "-fx-padding: 5 10 5 10;" + "-fx-border-radius: 10px;" + "-fx-background-radius: 10px;");

        Scene scene = new Scene(root, 650, 730);

        // ---------------- KEYBOARD -----------------
        scene.addEventFilter(KeyEvent.KEY_PRESSED, key -> {
            switch (key.getCode()) {

                case NUMPAD0, DIGIT0 -> handleButton("0");
                case NUMPAD1, DIGIT1 -> handleButton("1");
                case NUMPAD2, DIGIT2 -> handleButton("2");
                case NUMPAD3, DIGIT3 -> handleButton("3");
                case NUMPAD4, DIGIT4 -> handleButton("4");
                case NUMPAD5, DIGIT5 -> handleButton("5");
                case NUMPAD6, DIGIT6 -> handleButton("6");
                case NUMPAD7, DIGIT7 -> handleButton("7");
                case NUMPAD8 -> handleButton("8");
                // Shift+8 on the main key row types *.
                case DIGIT8 -> handleButton(key.isShiftDown() ? "×" : "8");
                case NUMPAD9, DIGIT9 -> handleButton("9");
                case ADD, PLUS -> handleButton("+");
                case SUBTRACT, MINUS -> handleButton("-");
                case MULTIPLY, STAR -> handleButton("×");
                case DIVIDE, SLASH -> handleButton("÷");
                // Comma is treated as a decimal point too, so number-pad layouts that emit a comma
                // still work.
                case DECIMAL, PERIOD, COMMA -> handleButton(".");
                case ENTER, EQUALS -> {
                    // Shift+= on the main key row types +.
                    if (key.isShiftDown() && key.getCode() == KeyCode.EQUALS) { handleButton("+"); return; }
                    // Enter and plain = behave like the "=" button: click sound, then evaluate.
                    if (clickPlayer != null) clickPlayer.play();
                    calculate();
                }
                case BACK_SPACE -> handleButton("←");
                // Delete and Escape clear everything, like the C button.
                case DELETE, ESCAPE -> handleButton("C");

                default -> {}
            }
        });

        // Nastavení okna
        primaryStage.setTitle("Calculator PRO+");
        primaryStage.setScene(scene);
        primaryStage.show();
    }
}
