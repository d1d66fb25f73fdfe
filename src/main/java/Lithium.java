/*
 * Chooses which crystal to work by remembering the odd one out from the last eight calls and
 * returning the crystal picked most often, with ties going to whichever tied crystal appears
 * earliest in that memory.
 */
import java.awt.Color;

public class Lithium extends Iron {
	private int loc = 0;
	private int[] past = new int[8];
	
	public Lithium() {
		for (int i = 0; i < past.length; i++) past[i] = -1;
	}
	
	public int choose(Color[] colors, int[] history, int place) {
		int[] sums = new int[Mining.NUMCRYSTALS];
		int max = -1;
		int maxIndex = 0;
		
		past[loc] = this.oddOneOut(colors);
		loc = (loc + 1) % past.length;
		
		for (int i = 0; i < past.length; i++) {
			System.out.println("Past " + Integer.toString((i + past.length - place) % past.length) + ": " + Integer.toString(past[i]));
			if (past[i] != -1) sums[past[i]]++;
		}
		for (int i = 0; i < sums.length; i++) {
			if (sums[i] > max) {
				maxIndex = i;
				max = sums[i];
			} else if (sums[i] == max) {//Break ties by picking the one found first, scanning from the oldest entry.
				// After the write above, loc points at the oldest slot, so this walk reads entries
				// from oldest to newest and stops at the first tied crystal it meets.
				int j = loc;
				do {
					if (past[j] == maxIndex) break;
					if (past[j] == i) {
						maxIndex = i;
						max = sums[i];
						break;
					}
					j = (j + 1) % past.length;
				} while (j != loc);
			}
			System.out.println("Sums " + Integer.toString(i) + ": " + Integer.toString(sums[i]));
		}
		System.out.println("Working " + Integer.toString(maxIndex));
		
		return maxIndex;
	}
}
