/*
 * Drives the JavaFX calculator window through TestFX by clicking buttons by their label or typing
 * keys. Each test then reads the display text field and the expression label. The sequences show
 * that two-number operations chain left to right and that a digit pressed after a result or error
 * starts a new number. They also cover editing, clearing, help and power-off.
 */
package cz.brarezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

@ExtendWith(ApplicationExtension.class)
class MainWindowTest {
    private Stage stage;

    @Start
    void start(Stage stage) {
        // The stage is kept so the helpers can search its scene and offClosesWindow can check that
        // it is hidden.
        this.stage = stage;
        new MainWindow().start(stage);
    }

    /** Clicks the buttons with these labels, in order, in whichever window shows them. */
    private void press(FxRobot robot, String... labels) {
        for (String label : labels) {
            robot.clickOn(robot.lookup(n -> n instanceof Button && label.equals(((Button) n).getText())).queryButton());
        }
    }

    private String display() {
        // Scene.lookup returns the first node with the style class, so this assumes the display is
        // the scene's first text field.
        return ((TextField) stage.getScene().lookup(".text-field")).getText();
    }

    private String expression() {
        return ((Label) stage.getScene().lookup(".label")).getText();
    }

    @Test
    void twoNumberOperationsChain(FxRobot robot) {
        // Evaluated left to right, not by precedence: 12+3 is 15, and 15 times 2 is 30.
        press(robot, "1", "2", "+", "3", "×", "2", "=");
        assertEquals("30", display());
        assertEquals("12.0+3.0×2.0", expression());
        // After =, the digit 7 replaces the shown 30 instead of extending it.
        press(robot, "7", "mod", "4", "=");
        assertEquals("3", display());
        press(robot, "2", "-", "5", "=");
        assertEquals("-3", display());
    }

    @Test
    void powerAndRoot(FxRobot robot) {
        press(robot, "2", "xʸ", "1", "0", "=");
        assertEquals("1024", display());
        press(robot, "2", "7", "ʸ√x", "3", "=");
        assertEquals("3", display());
    }

    @Test
    void oneNumberFunctions(FxRobot robot) {
        press(robot, "3", "x²");
        assertEquals("9", display());
        assertEquals("(3)²", expression());
        press(robot, "²√x");
        assertEquals("3", display());
        press(robot, "n!");
        assertEquals("6", display());
        // Typing 4 after the function result starts a fresh number, so 1/x gives 0.25.
        press(robot, "4", "1/x");
        assertEquals("0.25", display());
        press(robot, "3", "10ˣ");
        assertEquals("1000", display());
        press(robot, "5", "2ˣ");
        assertEquals("32", display());
        press(robot, "5", "+/-", "|x|");
        assertEquals("5", display());
    }

    @Test
    void entryAndEditing(FxRobot robot) {
        // The leading 0 is dropped and the second point is ignored, leaving 7.5.
        press(robot, "0", "7", ".", "5", ".");
        assertEquals("7.5", display());
        // The sign flip gives -7.5, backspace removes the 5, and then 3 gives -7.3.
        press(robot, "+/-", "←", "3");
        assertEquals("-7.3", display());
        press(robot, "+", "C");
        assertEquals("0", display());
        assertEquals("", expression());
    }

    @Test
    void keyboard(FxRobot robot) {
        // 8×2 is 16, minus 1 is 15, and 15 divided by 3 is 5.
        robot.type(KeyCode.NUMPAD8, KeyCode.MULTIPLY, KeyCode.NUMPAD2, KeyCode.SUBTRACT, KeyCode.NUMPAD1,
                KeyCode.DIVIDE, KeyCode.NUMPAD3, KeyCode.ENTER);
        assertEquals("5", display());
        // On the main key row, Shift+8 is multiply and Shift+= is plus; a plain = evaluates.
        robot.type(KeyCode.DIGIT3).press(KeyCode.SHIFT).type(KeyCode.DIGIT8).release(KeyCode.SHIFT).type(KeyCode.DIGIT2)
                .press(KeyCode.SHIFT).type(KeyCode.EQUALS).release(KeyCode.SHIFT).type(KeyCode.DIGIT4, KeyCode.EQUALS);
        assertEquals("10", display());
        // Backspace removes the 6 from 56, so the second number left on the display is 5.
        robot.type(KeyCode.NUMPAD4, KeyCode.ADD, KeyCode.NUMPAD5, KeyCode.NUMPAD6, KeyCode.BACK_SPACE);
        assertEquals("5", display());
        robot.type(KeyCode.ESCAPE);
        assertEquals("0", display());
        assertEquals("", expression());
    }

    @Test
    void errorShowsMessageAndNextDigitStartsNewNumber(FxRobot robot) {
        // The error text replaces the number, and pressing 7 afterwards clears it.
        press(robot, "5", "÷", "0", "=");
        assertEquals("Division by zero", display());
        press(robot, "7");
        assertEquals("7", display());
    }

    @Test
    void helpShowsCloseManualUntilClosed(FxRobot robot) {
        press(robot, "4", "2", "HELP");
        assertEquals("CLOSE MANUAL", display());
        press(robot, "← Back to calculator");
        assertEquals("42", display());
    }

    @Test
    void offClosesWindow(FxRobot robot) {
        press(robot, "OFF");
        assertFalse(stage.isShowing());
    }
}
