import java.awt.Color;

/**
 * Copper.  Choose the crystal with the highest value.
 */
public class Copper extends AlgMine {
	
	public Copper() { mining = new Mining(this); }
	
	//Picks the crystal with the highest converted value; a later equal value takes its place, as in Silver
	protected int oddOneOut(Color[] colors) {
		int max = 0;
		int maxIndex = 0;
		for (int i = 0; i < colors.length; i++) {
			int tmp = convert(colors[i]);
			System.out.println(tmp);
			if (max <= tmp) {
				max = tmp;
				maxIndex = i;
			}
		}
		System.out.println("Odd one out: " + Integer.toString(maxIndex));
		return maxIndex;
	}
	
	//Converts a color to its value (the brightness), 0 to 255
	protected int convert(Color color) {
		float hsv[] = new float[3];
		Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsv);
		return Math.round(hsv[2] * 255);
	}
}
