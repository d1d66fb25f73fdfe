import java.awt.Color;

/**
 * Zinc.  Choose the crystal whose value lies farthest from its closest neighbour.
 */
public class Zinc extends Copper {
	public Zinc() {
		mining.setLevel(7);
	}
	

	
	/**
	 * Find the odd ball out.
	 * @param cols colors of each crystal
	 * @return position in the array of the crystal whose nearest other crystal is the farthest away
	 */
	protected int oddOneOut(Color [] cols) {
		int max = 0, m=0;
		for (int ex = 0; ex<cols.length; ex++) {
			int exHue = convert(cols[ex]);
			int m2 = -1;
			for (int i=0; i<cols.length; i++) {
				if (ex != i) {
					int hsv = convert(cols[i]);
					// -1 means no neighbour seen yet; a lone crystal keeps it.
					if (m2 == -1 || Math.abs(exHue-hsv) < m2) {
						m2 = Math.abs(exHue-hsv);
					}
				}
			}
			System.out.println(m2);
			// Strict < keeps the earliest crystal on ties, and 0 if all distances are zero.
			if (max < m2) {
				max = m2;
				m = ex;
			}
		}
		
		System.out.println("");
		System.out.println("");
		
		return m;
		

	}
	
}
