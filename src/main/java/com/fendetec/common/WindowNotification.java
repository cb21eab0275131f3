/*
 * Shows a temporary popup in the bottom-right corner of the screen, just above the taskbar, and
 * then closes it. The popup has a blue header strip with an icon and a title, followed by the
 * instance's message text. main builds an instance and calls pushNotification, which blocks its
 * thread: it waits two seconds, builds and shows the dialog, keeps it up for five seconds, then
 * disposes it. pushNotification1 builds a simpler undecorated frame with a heading, a close button
 * and the message, and it also blocks for five seconds. Both methods read the shared message
 * field.
 */
package com.fendetec.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class WindowNotification {
        /**
         * Text that both popup methods display; pushNotification shows a repeated local copy of
         * it, while pushNotification1 shows it once.
         */
        String message = "You got a new notification message. Isn't it awesome to have such a notification message.";

    public static void main(String[] args) throws InterruptedException {
        new WindowNotification().pushNotification("","");
    }

    void pushNotification(String headerMessage,String Message) throws InterruptedException {
        // Each line triples the text, so the three lines together repeat it 27 times. Only this
        // local copy grows, so every call shows the same text.
        String message = this.message;
        message = message+message+message;
        message = message+message+message;
        message = message+message+message;

        JDialog mainFrame = new JDialog();
        // Blocks the caller for two seconds before any component is built; when called from main
        // this is the main thread, not the Swing event thread.
        Thread.sleep(2000);

        JPanel windowPannel = new JPanel();
        windowPannel.setLayout(new BorderLayout());
        // The outer panel only supplies a one-pixel light grey edge around the blue body.
        windowPannel.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.decode("#E7EBEF")));

        JPanel windowPannel1 = new JPanel();
        windowPannel1.setLayout(new BorderLayout());
        windowPannel1.setBackground(Color.decode("#0078D6"));
        windowPannel1.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.WHITE));

        JPanel messagepannel = new JPanel();
        messagepannel.setLayout(new BorderLayout());
        messagepannel.setBackground(Color.decode("#0078D6"));
        Border current = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.WHITE);
        Border empty = new EmptyBorder(10, 20, 10, 10);
        // The compound border draws a white line under the header strip and adds 10/20/10/10
        // padding inside it.
        messagepannel.setBorder(new CompoundBorder(current, empty));

        // A path beginning with "/" is resolved from the classpath root rather than relative to
        // this class's package.
        ImageIcon imgIcon = new ImageIcon(WindowNotification.class.getResource("/com/javapapers/thread/rsz_on_color_large.png"));

        JLabel messageHeader = new JLabel("Window Message !!!");
        messageHeader.setFont(new Font("Segoe UI", Font.PLAIN, 18));
        messageHeader.setForeground(Color.WHITE);
        messageHeader.setBorder(new EmptyBorder(0,10,0,0));
        // Starting the text with an HTML tag makes the JLabel wrap it across lines within the
        // fixed width, instead of drawing a single line.
        JLabel messagebody = new JLabel("<HTML>"+message+"</HTML>");
        messagebody.setFont(new Font("Segoe UI",Font.PLAIN, 12));
        messagebody.setForeground(Color.WHITE);
        JLabel icon = new JLabel(imgIcon);
        icon.setBorder(new EmptyBorder(0,0,0,10));
        messagepannel.add(icon,BorderLayout.WEST);
        messagepannel.add(messageHeader,BorderLayout.CENTER);

        windowPannel1.add(messagepannel,BorderLayout.PAGE_START) ;
        // Added without a constraint, so BorderLayout places it in CENTER, where it takes all the
        // space under the header.
        windowPannel1.add(messagebody);

        windowPannel.add(windowPannel1);

        mainFrame.add(windowPannel);
        mainFrame.setSize(new Dimension(400,150));
        mainFrame.setLocationRelativeTo(null);
        // The Swing library only allows setUndecorated before the dialog becomes displayable, so
        // this call must stay ahead of setVisible.
        mainFrame.setUndecorated(true);
        mainFrame.setDefaultCloseOperation(mainFrame.DISPOSE_ON_CLOSE);
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        Insets toolHeight = Toolkit.getDefaultToolkit().getScreenInsets(mainFrame.getGraphicsConfiguration());
        // This overrides the centring done earlier. Example: a 1920x1080 screen with a 40-pixel
        // bottom inset gives x = 1920-400 = 1520 and y = 1080-40-150 = 890, so the dialog sits
        // flush against the right edge and the top of the taskbar.
        mainFrame.setLocation(scrSize.width - mainFrame.getWidth(), scrSize.height - toolHeight.bottom - mainFrame.getHeight());
        mainFrame.toFront();
        mainFrame.repaint();
        mainFrame.setAlwaysOnTop(true);
        // This desktop property holds a system sound; when the toolkit has no such property it
        // returns null and no sound is played.
        Runnable runnable = (Runnable) Toolkit.getDefaultToolkit().getDesktopProperty("win.sound.exclamation");
        if (runnable != null) {
            runnable.run();
        }
        mainFrame.setVisible(true);
        // Sleeping blocks only the calling thread, so the event thread keeps painting the dialog
        // for the five seconds before it is disposed.
        Thread.sleep(5000);
        mainFrame.dispose();
    }

    
    void pushNotification1(String headerMessage,String Message) throws InterruptedException
    {
        String header="This is header of notification message";
        final JFrame frame = new JFrame();
        frame.setSize(300, 125);
        frame.setUndecorated(true);
        // The grid has two cells in row 0: a heading that stretches and a close button at its
        // natural size, anchored to the top. The message occupies row 1, column 0.
        frame.setLayout(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.fill = GridBagConstraints.BOTH;

         JLabel headingLabel = new JLabel(header);
        headingLabel.setIcon(new ImageIcon("error.ico"));
        headingLabel.setOpaque(false);

        frame.add(headingLabel, constraints);

        // The same constraints object is reused; GridBagLayout copies the constraints on add, so
        // changing them afterwards does not move the heading.
        constraints.gridx ++;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.NORTH;

        JButton cloesButton = new JButton(new AbstractAction() {
            private static final long serialVersionUID = -3745188224373206031L;

            public void actionPerformed(ActionEvent arg0) {
                // Lets the user close the popup before the five-second sleep ends; the anonymous
                // class captures the final frame variable.
                frame.dispose();
            }
        });
        cloesButton.setMargin(new Insets(1, 4, 1, 4));
        cloesButton.setFocusable(false);

        frame.add(cloesButton, constraints);

        // Resets to column 0 of the next row and restores stretching, so the message fills the
        // remaining space.
        constraints.gridx = 0;
        constraints.gridy ++;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.fill = GridBagConstraints.BOTH;

        // No closing tag is needed; a JLabel renders its text as HTML when it starts with "<html>"
        // in any letter case.
        JLabel messageLabel = new JLabel("<HtMl>"+message);
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        Insets toolHeight = Toolkit.getDefaultToolkit().getScreenInsets(frame.getGraphicsConfiguration());
        
        // Uses the 300x125 size set above, so the size must be set before this line for the
        // bottom-right placement to be correct.
        frame.setLocation(scrSize.width - frame.getWidth(), scrSize.height - toolHeight.bottom - frame.getHeight());
        
        frame.add(messageLabel, constraints);

        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setVisible(true);
        // Blocks the caller for five seconds while the frame stays visible, then closes it whether
        // or not the button was pressed.
        Thread.sleep(5000);
        frame.dispose();
    }
}
