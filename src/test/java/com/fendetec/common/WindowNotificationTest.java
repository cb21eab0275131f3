/*
 * Runs WindowNotification on background threads and checks the windows it opens. showing polls
 * Window.getWindows for the first displayed window of a type. The test then checks that the window
 * is undecorated, that its size and bottom-right placement are right, and that its label text is
 * present. Finally it checks that the window gets disposed, either when the program ends or when
 * the popup's button is clicked. start hides checked interruption, so each test can stop or
 * outwait its popup thread. find and texts walk the whole component tree.
 */
package com.fendetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Needs a display: run under xvfb-run where there is none.
 */
public class WindowNotificationTest {

    @Test
    public void mainShowsDialogInBottomRightCornerThenDisposesIt() throws Exception {
        Thread program = start(() -> WindowNotification.main(new String[0]));
        JDialog dialog = showing(JDialog.class);
        assertTrue(dialog.isUndecorated());
        // The dialog is expected to be 400 by 150. On a 1920 by 1080 screen with a 40-pixel
        // taskbar at the bottom, that puts it at (1520, 890).
        assertEquals(bottomRight(dialog, 400, 150), dialog.getLocation());
        assertTrue(texts(dialog).contains("Window Message !!!"));
        // Gives main up to 10 s to return. After that the dialog must no longer be displayable,
        // which means it was disposed.
        program.join(10000);
        assertFalse(program.isAlive());
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void pushNotification1ClosesOnItsButton() throws Exception {
        // The header label is expected even though both arguments are empty.
        Thread popup = start(() -> new WindowNotification().pushNotification1("", ""));
        JFrame frame = showing(JFrame.class);
        assertTrue(frame.isUndecorated());
        assertEquals(new Dimension(300, 125), frame.getSize());
        assertEquals(bottomRight(frame, 300, 125), frame.getLocation());
        assertTrue(texts(frame).contains("This is header of notification message"));
        JButton button = find(frame, JButton.class).get(0);
        // The click runs on the event thread and invokeAndWait blocks until it finishes, so any
        // dispose it triggers has happened before the next check.
        SwingUtilities.invokeAndWait(() -> button.doClick());
        assertFalse(frame.isDisplayable());
        // still in its 5 s wait, so the button closed it
        assertTrue(popup.isAlive());
        // Ends the popup thread's wait. start catches the InterruptedException, so the thread ends
        // quietly.
        popup.interrupt();
    }

    /**
     * Exists because Runnable.run cannot throw the checked InterruptedException that the popup's
     * wait may raise.
     */
    interface Popup {
        void run() throws InterruptedException;
    }

    private static Thread start(Popup popup) {
        Thread thread = new Thread(() -> {
            try {
                popup.run();
            } catch (InterruptedException e) {
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Polls 100 times at 100 ms, so a window gets about 10 s to appear before the assertion fails.
     */
    private static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                // a window being constructed already counts as showing; a peer means setVisible ran
                if (type.isInstance(window) && window.isDisplayable() && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * x uses the full screen width with no right inset. y subtracts only the bottom inset, which
     * matches a taskbar along the bottom edge.
     */
    private static Point bottomRight(Window window, int width, int height) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(window.getGraphicsConfiguration());
        return new Point(screen.width - width, screen.height - insets.bottom - height);
    }

    private static List<String> texts(Container container) {
        List<String> texts = new ArrayList<String>();
        for (JLabel label : find(container, JLabel.class)) {
            texts.add(label.getText());
        }
        return texts;
    }

    /**
     * Walks the tree depth first. A matching component that is also a Container is added and then
     * searched as well, so nested panels are covered.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }
}
