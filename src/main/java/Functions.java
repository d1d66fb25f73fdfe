import java.awt.Color;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

/**
 * Reads the screen and drives the mouse through java.awt.Robot. Points are {x, y} arrays.
 */
public class Functions {
	private Robot robot;
	//The spot of open ground or sky that the pointer rests on while crystals are read.
	private int[] clear;
	
	public Functions() {
		try {
			robot = new Robot();
		} catch(Exception exp) {
			System.out.println("Failed to make a robot: " + exp.toString());
		}
	}
	
	public int[] GetMouseLocation() {
		Point p = MouseInfo.getPointerInfo().getLocation();
		int[] xy = {p.x, p.y};
		return xy;
	}
	
	public void MouseMove(int[] xy) {
		robot.mouseMove(xy[0], xy[1]);
	}
	
	//Moves to xy and clicks; button 0 is the left one.
	public void PressButton(int[] xy, int button) {
		int mask = InputEvent.getMaskForButton(button + 1);
		MouseMove(xy);
		robot.mousePress(mask);
		robot.mouseRelease(mask);
	}
	
	public void PressButton(int[] xy) {
		PressButton(xy, 0);
	}
	
	//Clicks an object to open its window, then gives the window time to be drawn.
	public void OpenWindow(int[] xy) {
		PressButton(xy);
		Delay(500);
	}
	
	public Color GetPixelColor(int[] xy) {
		return robot.getPixelColor(xy[0], xy[1]);
	}
	
	//xy is inside the image.
	public Color GetPixelColor(int[] xy, BufferedImage image) {
		return new Color(image.getRGB(xy[0], xy[1]));
	}
	
	//An empty area gives a blank 1 by 1 image, which the callers' scans never enter.
	public BufferedImage ScreenCap(int[] topLeft, int width, int height) {
		if (width < 1 || height < 1) return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		return robot.createScreenCapture(new Rectangle(topLeft[0], topLeft[1], width, height));
	}
	
	public void SetClear(int[] xy) {
		this.clear = xy;
	}
	
	//Moves the pointer off the crystal, onto the clear spot, before reading its color.
	public Color GetCrystalColor(int[] xy) {
		MouseMove(clear);
		return GetPixelColor(xy);
	}
	
	public boolean compareColors(Color a, Color b) {
		return a.getRGB() == b.getRGB();
	}
	
	public boolean compareColors(Color[] a, Color[] b) {
		for (int i = 0; i < a.length; i++) if (!compareColors(a[i], b[i])) return false;
		return true;
	}
	
	public void Delay(int ms) {
		robot.delay(ms);
	}
}
