import java.awt.Color;

public class Silver extends Copper {
	public Silver() { mining.setLevel(7); }
	
	//Picks the crystal with the second highest converted value
	protected int oddOneOut(Color[] colors) {
		// With no colors or a single color, index 0 is returned.
		int max = 0;
		int maxIndex = 0;
		int secondMax = 0;
		int secondMaxIndex = 0;
		
		for (int i = 0; i < colors.length; i++) {
			int tmp = convert(colors[i]);
			System.out.println(tmp);
			// Using <= lets a later equal value take first place, pushing the earlier one to
			// second.
			if (max <= tmp) {					//As long as the crystal has the greatest value it counts
				secondMax = max;				//The current previous best index and value drop down
				secondMaxIndex = maxIndex;
				max = tmp;						//The current one is best
				maxIndex = i;
			} else if (secondMax <= tmp) {		//As long as the crystal has the second greatest value it counts
				secondMax = tmp;
				secondMaxIndex = i;
			}
		}
		
		System.out.println("");
		System.out.println("");
		
		return secondMaxIndex;
	}
}
