/*
 * Counts, for each crystal, how many consecutive calls its color has matched the last stored
 * color, and picks the crystal with the longest streak; the counts persist between calls.
 */
import java.awt.Color;

/**
 * Titanium.  Choose the crystal whose color has stayed the same for the most turns.
 */
public class Titanium extends Copper {
	protected int unchanged[] = new int[Mining.NUMCRYSTALS];
	protected Color oldColors[] = new Color[Mining.NUMCRYSTALS];
	public Titanium() {
		for (int i=0; i<Mining.NUMCRYSTALS; i++) {
			oldColors[i] = new Color(0,0,0);
		}
	}
	
	public int choose(Color c[], int history[], int place) {
		for (int i=0; i<Mining.NUMCRYSTALS; i++) {
			System.out.println("Old Color: " + oldColors[i].toString() + "\tNew Color: " + c[i].toString());
			if (functions.compareColors(c[i], oldColors[i])) {
				unchanged[i]++;
			} else {
				unchanged[i] = 0;
				// A stored color is replaced only when the match fails, so the streak is measured
				// against the color first seen.
				oldColors[i] = c[i];
			}
			System.out.println(unchanged[i]);
		}
		System.out.println("Picking: " + Integer.toString(indexOfMaxValue(unchanged)));
		return indexOfMaxValue(unchanged);
	}
	protected int indexOfMaxValue(int values[]) {
		int max = 0, index = 0;
		for (int i=0; i<values.length; i++) {
			// Using >= gives ties to the later index, e.g. counts {2,2,0} pick 1.
			if (values[i] >= max) {
				index = i;
				max = values[i];
			}
		}
		return index;
	}
}
