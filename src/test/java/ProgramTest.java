/*
 * Drives prompts, the mouse and screen capture on a real display to test the program end to end.
 * The helpers read the label of the prompt that is open, press Ok and wait for the next prompt to
 * appear. One test runs the mining screen as a separate java process and hovers the points that
 * Iron's prompts ask for. Another test paints a word in a window of its own for StatWatcher to
 * find.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The program's flow on a real screen: the menu, the prompts, the stat word, and mining the stand-in's rounds.
 */
class ProgramTest {
	
	//The first label of the prompt on screen, "" when none is open.
	static String prompt() {
		JFrame f = PromptWindow.frame;
		// A disposed frame is no longer displayable, so a prompt that has closed reads as "".
		if (f == null || !f.isDisplayable()) return "";
		return ((JLabel) f.getContentPane().getComponent(0)).getText();
	}
	
	//Types the values into the open prompt and presses its Ok; returns the prompt that opens next, "" if none does.
	static String ok(String... values) throws Exception {
		// The old frame is kept because a new prompt is detected only when PromptWindow.frame
		// stops pointing to it. The text fields are filled in component order on the event thread,
		// so there must be at least as many values as fields.
		JFrame old = PromptWindow.frame;
		SwingUtilities.invokeAndWait(() -> {
			int i = 0;
			for (Component c : old.getContentPane().getComponents())
				if (c instanceof JTextField) ((JTextField) c).setText(values[i++]);
			PromptWindow.jbnOk.doClick();
		});
		// Waits at most 40 × 50 ms = 2 s for a different frame. The extra 200 ms lets the new
		// prompt be built before its label is read.
		for (int i = 0; i < 40 && PromptWindow.frame == old; i++) Thread.sleep(50);
		Thread.sleep(200);
		return prompt();
	}
	
	static String waitPrompt() throws Exception {
		for (int i = 0; i < 40 && prompt().isEmpty(); i++) Thread.sleep(50);
		return prompt();
	}
	
	@AfterEach
	void closePrompt() {
		if (PromptWindow.frame != null) PromptWindow.frame.dispose();
	}
	
	@Test
	void everyNameOfTheMiningMenuLoadsAsAMacro() throws Exception {
		MacrosPane.frame = new JFrame();
		new MacrosPane();
		JMenu mining = MacrosPane.menuBar.getMenu(0);
		for (int i = 0; i < mining.getItemCount(); i++)
			assertTrue(Class.forName(mining.getItem(i).getActionCommand()).getDeclaredConstructor().newInstance() instanceof Macro);
		MacrosPane.frame.dispose();
	}
	
	@Test
	@Timeout(90)
	void ironMinesTheRoundsOfTheStandInAndWaitsWhileTheStatIsTired() throws Exception {
		// Starts MineScreen in source-file mode with the JDK running the tests; its standard
		// output carries the "worked crystal N" lines.
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/MineScreen.java", "stubs/rounds.txt").start();
		BufferedReader worked = new BufferedReader(new InputStreamReader(game.getInputStream()));
		try {
			Point o = null;
			for (int i = 0; i < 100 && o == null; i++) {
				Thread.sleep(100);
				// The ground colour is MineScreen's background, so the first match is the panel's
				// origin, and every offset below is in MineScreen's own coordinates.
				o = find(new Color(90, 140, 70));
			}
			Functions functions = new Functions();
			new Thread(new Iron()).start();
			waitPrompt();
			functions.MouseMove(new int[] {o.x + 400, o.y + 180});
			ok("5", "3");
			// The points (35, 140) and (150, 170) lie on either side of "Strength", which is drawn
			// from x 40 on baseline 160.
			functions.MouseMove(new int[] {o.x + 35, o.y + 140});
			ok();
			functions.MouseMove(new int[] {o.x + 150, o.y + 170});
			ok();
			for (int i = 0; i < 7; i++) {
				// Crystal i covers x 40 + 60i to 70 + 60i and y 60 to 90, so this point is its
				// centre.
				functions.MouseMove(new int[] {o.x + 55 + 60 * i, o.y + 75});
				ok();
			}
			// MineScreen counts from 1, so these lines are indices 3 and 4.
			assertEquals("worked crystal 4", worked.readLine());
			assertEquals("worked crystal 5", worked.readLine());
			long tired = System.currentTimeMillis();
			assertEquals("worked crystal 7", worked.readLine());
			// After each work, MineScreen keeps the word red for 2000 ms, so the next work must
			// come at least that long later.
			assertTrue(System.currentTimeMillis() - tired >= 2000);
		} finally {
			// The child process is ended even when an assertion fails.
			game.destroy();
		}
	}
	
	//The top left pixel of the colour on screen, null when it is not there.
	static Point find(Color c) throws Exception {
		// The scan covers the default screen size row by row, so a match is the topmost pixel, and
		// the leftmost within that row.
		BufferedImage screen = new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
		for (int y = 0; y < screen.getHeight(); y++)
			for (int x = 0; x < screen.getWidth(); x++)
				if (screen.getRGB(x, y) == c.getRGB()) return new Point(x, y);
		return null;
	}
	
	@Test
	void statWatcherFindsTheDarkPixelOfTheWordAndAsksAgainWhenThereIsNone() throws Exception {
		// The colour is held in a one-element array so the test can change what the panel paints
		// after it has been created.
		Color[] word = {Color.BLACK};
		JPanel ground = new JPanel() {
			protected void paintComponent(Graphics g) {
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, getWidth(), getHeight());
				g.setColor(word[0]);
				g.fillRect(50, 40, 30, 10);
			}
		};
		JWindow w = new JWindow();
		w.setContentPane(ground);
		w.setBounds(300, 300, 200, 100);
		SwingUtilities.invokeAndWait(() -> w.setVisible(true));
		// Waits half a second so the window is drawn before any pixel is read.
		Thread.sleep(500);
		Point o = ground.getLocationOnScreen();
		Functions functions = new Functions();
		int[] resumed = {0};
		StatWatcher stat = new StatWatcher(new Macro() { public void run() { resumed[0]++; } }, "Strength", 250);
		
		//Two points level in y hold no area, even across the word
		functions.MouseMove(new int[] {o.x + 40, o.y + 45});
		ok();
		functions.MouseMove(new int[] {o.x + 100, o.y + 45});
		assertTrue(ok().startsWith("Try again"));
		assertEquals(0, resumed[0]);
		
		// Dismisses the "Try again" prompt. The next two points enclose the black box at x 50 to
		// 80 and y 40 to 50.
		ok();
		functions.MouseMove(new int[] {o.x + 40, o.y + 30});
		ok();
		functions.MouseMove(new int[] {o.x + 100, o.y + 60});
		assertEquals("", ok());
		assertEquals(1, resumed[0]);
		assertTrue(stat.ready());
		// Repainting the word in red should make ready report false.
		word[0] = Color.RED;
		w.repaint();
		Thread.sleep(300);
		assertFalse(stat.ready());
		w.dispose();
	}
}
