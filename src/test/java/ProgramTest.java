import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The program's flow on a real screen: the prompts and the stat word.
 */
class ProgramTest {
	
	//The first label of the prompt on screen, "" when none is open.
	static String prompt() {
		JFrame f = PromptWindow.frame;
		if (f == null || !f.isDisplayable()) return "";
		return ((JLabel) f.getContentPane().getComponent(0)).getText();
	}
	
	//Types the values into the open prompt and presses its Ok; returns the prompt that opens next, "" if none does.
	static String ok(String... values) throws Exception {
		JFrame old = PromptWindow.frame;
		SwingUtilities.invokeAndWait(() -> {
			int i = 0;
			for (Component c : old.getContentPane().getComponents())
				if (c instanceof JTextField) ((JTextField) c).setText(values[i++]);
			PromptWindow.jbnOk.doClick();
		});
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
	void okOnTheMiningPromptMovesOnToTheStatWord() throws Exception {
		new Thread(new Iron()).start();
		assertEquals("Enter your mining level: ", waitPrompt());
		assertEquals("Place your cursor over the word Strength or Perception, which ever stat is lower.", ok("4", "3"));
	}
	
	@Test
	void statWatcherFindsTheDarkPixelOfTheWordAndAsksAgainWhenThereIsNone() throws Exception {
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
		
		ok();
		functions.MouseMove(new int[] {o.x + 40, o.y + 30});
		ok();
		functions.MouseMove(new int[] {o.x + 100, o.y + 60});
		assertEquals("", ok());
		assertEquals(1, resumed[0]);
		assertTrue(stat.ready());
		word[0] = Color.RED;
		w.repaint();
		Thread.sleep(300);
		assertFalse(stat.ready());
		w.dispose();
	}
}
