/*
 * Lets the user mark a dark pixel inside a stat label on screen, then reports whether that pixel's
 * red value is below a threshold. The constructor calls run at once, and each prompt's Ok calls
 * run again, which moves through two cursor captures and a search. On success it hands control to
 * the owning macro's run. Until a point is found, ready answers false.
 */
import java.awt.image.BufferedImage;

public class StatWatcher extends Macro {
	private Functions functions;
	private int threshold;
	private static int defaultThreshold = 10;
	private int[] pointXY = null;
	private String statName;
	private Macro macro;
	
	private int[] a;
	private int[] b;
	
	public StatWatcher(Macro m) {
		init(m, "stat", defaultThreshold);
	}
	
	public StatWatcher(Macro m, String stat) {
		init(m, stat, defaultThreshold);
	}
	
	public StatWatcher(Macro m, int t) {
		init(m, "stat", t);
	}
	
	public StatWatcher(Macro m, String stat, int t) {
		init(m, stat, t);
	}
	
	private void init(Macro m, String stat, int t) {
		this.macro = m;
		this.statName = stat;
		this.functions = new Functions();
		this.threshold = t;
		run();
	}
	
	private boolean aDef = false;
	private boolean bDef = false;
	private boolean pointDef = false;
	
	@Override
	public void run() {
		//Find the black pixel of the word "stat" that you want to find.
		String[] labels = new String[1];
		// The flags record which prompt has already been shown, so each call to run performs only
		// the next step.
		if (input && !aDef) {
			aDef = true;
			labels[0] = "Place your cursor over the word " + statName + ".";
			new PromptWindow(labels, this);
		} else if (input && !bDef) {
			bDef = true;
			a = functions.GetMouseLocation();
			labels[0] = "Move your cursor some where else over the word " + statName + ".";
			new PromptWindow(labels, this);
		} else if (input && !pointDef) {
			pointDef = true;
			b = functions.GetMouseLocation();
			pointXY = findPoint(a,b);
			// When the box holds no dark pixel, all three flags are cleared, so the next run
			// starts over from the first prompt.
			if (pointXY == null) {
				aDef = false;
				bDef = false;
				pointDef = false;
				labels[0] = "Try again, make sure there is a black pixel in";
				new PromptWindow(labels, this);
			}else {
				macro.run();
			}
		}
	}
	
	private int[] findPoint(int[] a, int[] b) {
		
		int[] tl = new int[2];
		int[] xy = new int[2];
		
		int minX = min(a[0],b[0]);
		int minY = min(a[1],b[1]);
		int maxX = max(a[0],b[0]);
		int maxY = max(a[1],b[1]);
		
		tl[0] = minX;
		tl[1] = minY;
		
		// If both cursor positions share a column or a row, width or height is zero, the scan
		// loops below run zero times, and null comes back.
		int width = maxX - minX;
		int height = maxY - minY;
		BufferedImage screen = functions.ScreenCap(tl,width,height);
		
		//Find the first dark pixel in the captured area.
		while(xy[0] < width) {
			xy[1] = 0;
			while(xy[1] < height) {
				if (functions.GetPixelColor(xy,screen).getGreen() < 8) {
					// The scan runs column by column in image coordinates, and adding the top-left
					// corner turns the hit into screen coordinates.
					xy[0] += tl[0];
					xy[1] += tl[1];
					return xy;
				}
				xy[1]++;
			}
			xy[0]++;
		}
		
		return null;
	}
	
	private int min(int a, int b) {
		if (a > b) return b;
		else return a;
	}
	
	private int max(int a, int b) {
		if (a < b) return b;
		else return a;
	}
	
	public boolean ready() {
		if (pointXY == null) return false;
		else if (this.functions.GetPixelColor(pointXY).getRed() < threshold) return true;
		else return false;
	}
}
