import java.awt.Color;

public class Iron extends AlgMine {
	
	//This is the number of values in a circle (0 to 360 looks better when debugging than 0 - 255)
	protected static int degrees = 360;
	
	public Iron() { mining = new Mining(this); }
	
	/**
	 * Ties keep the lower index; if every nearest distance is 0, index 0 is returned.
	 */
	protected int oddOneOut(Color[] colors) {
		int max = 0;
		int maxIndex = 0;
		for (int i = 0; i < colors.length; i++) { //For each crystal
			// Starts above any real distance, which is at most degrees/2.
			int tmp = degrees;
			for (int j = 0; j < colors.length; j++) { //Check who is closest in the hue (the total value doesn't matter, thus not the saturation)
				if (i != j && tmp > absDiff(colors[i], colors[j])) {
					tmp = absDiff(colors[i], colors[j]);
				}
			}
			//Pick the one with the greatest distance to the nearest crystal
			System.out.println("Crystal" + Integer.toString(i) + ": " + Integer.toString(tmp));
			if (tmp > max) {
				max = tmp;
				maxIndex = i;
			}
		}
		System.out.println("Odd one out: " + Integer.toString(maxIndex));
		return maxIndex;
	}
	
	//Converts a color to the hue
	protected int convert(Color color) {
		float hsv[] = new float[3];
		Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsv);
		// Hue is a fraction of a turn, so 0.25 becomes 90.
		return Math.round(hsv[0] * degrees);
	}
	
	//Calculates the absolute difference in the hue between two colors.  Makes it wrap so it's always < degrees/2 or a max difference represented by degrees/2
	protected int absDiff(Color a, Color b) {
		int d = Math.abs(this.convert(a) - this.convert(b));
		// Hues 10 and 350 differ by 340, which wraps to 20.
		if (d > degrees/2) d = degrees - d;
		return d;
	}
}
