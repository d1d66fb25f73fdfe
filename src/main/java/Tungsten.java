import java.awt.Color;

/**
 * Tungsten.  Choose the crystal whose hue has no close match among the others.
 */
public class Tungsten extends AlgMine {

	public Tungsten() {
		super();
		mining = new Mining(this);
	}
	
	/**
	 * Find the odd ball out.
	 * @param cols colors of each crystal
	 * @return position of the first crystal with no other crystal of a similar hue,
	 *         or the length of the array if there is none
	 */
	protected int oddOneOut(Color [] cols) {
		// Hues less than 64 apart on the 0 to 1000 scale count as similar, measured without
		// wrap-around.
		double diff = 64;
		int found = -1;
		// Stays cols.length when every crystal has a similar neighbour, including for an empty
		// array.
		int ei = cols.length;
		for (int ex = 0; ex<cols.length; ex++) {
			int exHue = convert(cols[ex]);
			System.out.printf("ex=%d=%d\n", ex,exHue);
			found = -1;
			for (int i=0; i<cols.length; i++) {
				if (ex != i) {
					int hsv = convert(cols[i]);
					System.out.printf("%d=%d\n",i,hsv);
					if (Math.abs(exHue-hsv) < diff) {
						/* found another ball with a similar hue */
						found = i;
						// One close match is enough to rule this crystal out.
						break;
					}
				}
			}
			if (found == -1) {
				/* no other ball has a similar hue, so this one is the odd ball out */
				System.out.printf("ooo=%d",ex);
				return ex;
			}
		}
		
		System.out.println("");
		System.out.println("");
		
		return ei;
	}
	
	/**
	 * Convert a color to its hue, scaled to the range 0 to 1000.
	 */
	protected int convert(Color c) {
		float hsv[] = new float[3];
		Color.RGBtoHSB(c.getRed(),c.getGreen(),c.getBlue(),hsv);
		return Math.round(hsv[0] * 1000);
	}
}
