import java.awt.Color;

public class Platinum extends Iron{
	//No real changes to iron, only difference is in which crystal to pick
	//Users can decide in game whatever way is desired
	
	private boolean gettingArgs = false;
	/**
	 * Maps a crystal index to the user's chosen index, both 0-based; -1 marks an entry out of
	 * range.
	 */
	private int[] linkages = new int[Mining.NUMCRYSTALS];
	
	public Platinum() {
		// mining is built by Iron's constructor, which runs first.
		mining.setLevel(7);
		
	}
	
	public boolean getMoreInput() {
		String[] labels = new String[this.linkages.length + 1];
		labels[0] = "Enter the linked crystals in order:";
		gettingArgs = true;
		new PromptWindow(labels, this, this.linkages.length);
		return true;
	}
	
	public void setArgs(int[] args) {
		if (args.length != linkages.length)
			System.out.println("Processing linkages " + args);
		for (int i = 0; i < linkages.length; i++)
			if (args[i] > 0 && args[i] <= Mining.NUMCRYSTALS) linkages[i] = (args[i] - 1);
			else linkages[i] = -1;
	}
	
	public void run() {
		if (gettingArgs) {
			gettingArgs = false;
			// Any out-of-range linkage stops here without mining.
			for (int i : linkages) if (i < 0) return;
		}
		super.run();
	}
	
	//Map the odd one out through the linkages the user entered.
	protected int oddOneOut(Color[] colors) {
		int realOddOneOut = super.oddOneOut(colors);
		return linkages[realOddOneOut];
	}
}
