import java.awt.Color;

/**
 * The rule of an ore. Mining holds one, asks it for any extra input and lets it choose the crystal
 * to work.
 */
public abstract class AlgMine extends Macro {
	protected Mining mining;
	protected Functions functions = new Functions();
	
	//Runs the mining state machine.
	public void run() {
		mining.run();
	}
	
	//Return true after opening a prompt of your own; Mining then waits until it is called back.
	public boolean getMoreInput() {
		return false;
	}
	
	//Take the odd one out; when there is none, take the crystal taken at this place before.
	public int choose(Color[] colors, int[] history, int place) {
		int c = oddOneOut(colors);
		if (c >= 0 && c < colors.length) history[place] = c;
		return history[place];
	}
	
	abstract protected int oddOneOut(Color[] colors);
	
	abstract protected int convert(Color color);
}
