import java.awt.Color;

public class Strontium extends AlgMine {
	private State state = State.WAITING;
	
	private int position = 0;
	private int[] sequence = null;
	
	public Strontium() {
		this.mining = new Mining(this);
	}
	
	public void setArgs(int[] args) {
		switch (state) {
		// A length of zero or less is ignored, leaving sequence null so run stops there.
		case GETTING_LENGTH: //len
			if (args.length == 1 && args[0] > 0) {
				System.out.println("Sequence length " + args[0]);
				this.sequence = new int[args[0]];
			}
			break;
		case GETTING_SEQUENCE: //seq
			if (args.length == sequence.length) {
				for (int i = 0; i < args.length; i++) {
					// Entries are 1-based; out-of-range ones become -1, which keeps run from
					// mining.
					if (args[i] > 0 && args[i] <= Mining.NUMCRYSTALS) sequence[i] = (args[i] - 1);
					else sequence[i] = -1;
				}
			}
		}
	}
	
	//Three steps to getting inputs then moving onto mining
	//1. Wait, ask parent to get inputs
	//2. Get length of sequence
	//3. Get the sequence
	public void run() {
		switch (state) {
		case WAITING: //Move on to parent
			// Mining's state machine calls getMoreInput, which moves this object out of WAITING.
			this.mining.run();
			return;
		case GETTING_LENGTH: //len
			if (this.sequence == null) return;
			String[] labels = new String[1];
			labels[0] = "Enter the sequence:";
			state = State.GETTING_SEQUENCE;
			new PromptWindow(labels, this, this.sequence.length);
			return;
		case GETTING_SEQUENCE: //seq
			for (int i: this.sequence) if (i < 0) return;
			state = State.DONE;
		}
		// Reached after a valid sequence, resuming Mining where it waited for extra input.
		this.mining.run();
	}
	
	//We need to get more information from the user.
	public boolean getMoreInput() {
		//input for the length of the sequence
		String[] labels = new String[1];
		labels[0] = "Enter the length of the sequence:";
		state = State.GETTING_LENGTH;
		new PromptWindow(labels, this, 1);
		
		return true;
	}

	//We don't need to convert the color since we have the sequence
	protected int convert(Color color) {
		return 0;
	}
	
	//Just cycle through all the choices specified
	public int choose(Color[] colors, int[] history, int place) {
		// Ignores colors and history; replays the sequence in order, wrapping to its start.
		int retval = sequence[position];
		position = (position + 1) % sequence.length;
		return retval;
	}
	
	//Same as above
	protected int oddOneOut(Color[] colors) {return 0;}
	
	//Waiting --> Len --> Seq --> Done
	enum State { WAITING, GETTING_LENGTH, GETTING_SEQUENCE, DONE }
}
