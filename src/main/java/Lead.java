/*
 * Chooses which crystal to work by remembering the odd one out from the last fourteen calls in a
 * ring buffer and returning the crystal picked least often.
 */
import java.awt.Color;

public class Lead extends Iron {
	private int loc = 0;
	private int[] past = new int[14];
	
	public Lead() {
		for (int i = 0; i < past.length; i++) past[i] = -1;
	}
	
	public int choose(Color[] colors, int[] history, int place) {
		int[] sums = new int[Mining.NUMCRYSTALS];
		int min = 200;// bigger than max
		int minIndex = 0;
		
		past[loc] = this.oddOneOut(colors);
		loc = (loc + 1) % past.length;
		
		for (int i = 0; i < past.length; i++) {
			System.out.println("Past " + Integer.toString((i + past.length - place) % past.length) + ": " + Integer.toString(past[i]));
			if (past[i] != -1) sums[past[i]]++;
		}
		for (int i = 0; i < sums.length; i++) {
			// Using <= lets later indices win ties, so with counts {2,0,0,...} the last crystal
			// with a count of zero is returned.
			if (sums[i] <= min) {
				minIndex = i;
				min = sums[i];
			}
			System.out.println("Sums " + Integer.toString(i) + ": " + Integer.toString(sums[i]));
		}
		System.out.println("Working " + Integer.toString(minIndex));
		
		return minIndex;
	}
}
