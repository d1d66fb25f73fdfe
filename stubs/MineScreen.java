import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A plain stand-in for the game's mining screen, not the game: 7 crystals in the colours of the
 * current round, the stat word "Strength", and a crystal window with a work item. Working a
 * crystal prints "worked crystal N", tires the stat (red) for 2 seconds and shows the next round.
 * Run: java stubs/MineScreen.java ROUNDS   (ROUNDS: one round a line, 7 colours as RRGGBB hex)
 */
public class MineScreen extends JPanel {
	private static final Color GROUND = new Color(90, 140, 70);
	private static final Color ITEM = new Color(115, 105, 79);
	
	private List<String> rounds;
	private int round = 0;
	private boolean tired = false;
	private int crystal = -1;//The crystal whose window is open, -1 for none
	private Rectangle item;
	
	public MineScreen(List<String> rounds) {
		this.rounds = rounds;
		setBackground(GROUND);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e)) click(e.getX(), e.getY());
			}
		});
	}
	
	//The place of crystal i
	private Rectangle crystal(int i) {
		return new Rectangle(40 + 60 * i, 60, 30, 30);
	}
	
	private void click(int x, int y) {
		if (crystal >= 0 && item.contains(x, y)) {
			System.out.println("worked crystal " + (crystal + 1));
			round = Math.min(round + 1, rounds.size() - 1);
			tired = true;
			Timer rest = new Timer(2000, e -> { tired = false; repaint(); });
			rest.setRepeats(false);
			rest.start();
			crystal = -1;
		} else {
			crystal = -1;
			for (int i = 0; i < 7; i++) if (crystal(i).contains(x, y)) crystal = i;
			//The work item covers 20 px right of the click, at its height and 11 px below.
			item = new Rectangle(x + 10, y - 6, 80, 24);
		}
		repaint();
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		String[] colours = rounds.get(round).trim().split("\\s+");
		for (int i = 0; i < 7; i++) {
			g.setColor(new Color(Integer.parseInt(colours[i], 16)));
			Rectangle r = crystal(i);
			g.fillRect(r.x, r.y, r.width, r.height);
		}
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
		g.setColor(tired ? new Color(255, 0, 0) : Color.BLACK);
		g.drawString("Strength", 40, 160);
		if (crystal >= 0) {
			g.setColor(Color.WHITE);
			g.fillRect(item.x - 4, item.y - 4, item.width + 8, item.height + 8);
			g.setColor(ITEM);
			g.fillRect(item.x, item.y, item.width, item.height);
		}
	}
	
	public static void main(String[] args) throws Exception {
		List<String> rounds = Files.readAllLines(Paths.get(args[0]));
		rounds.removeIf(line -> line.isBlank());
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Mine");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setContentPane(new MineScreen(rounds));
			frame.setBounds(100, 300, 480, 200);
			frame.setVisible(true);
		});
	}
}
