import java.awt.Color;

public class Mining extends Macro {
	private State currentState = State.START;
	
	/**
	 * These shadow the fields of the same name in Macro.
	 */
	private boolean input = true;
	private boolean nonInput = true;
	
	private int count = 0;
	private static String[] words = {
		"first", "second", "third", "fourth", "fifth", "sixth", "seventh"
	};
	
	/**
	 * One crystal per ordinal word, so adding a word adds a crystal.
	 */
	public static int NUMCRYSTALS = words.length;
	private int maxCount = words.length;
	
	private AlgMine alg;
	private Functions functions;
	
	private String[] labels = new String[3];
	private int level = 0;
	private int stop;
	private int[][] coords = new int[maxCount][];
	private Color[] colors = new Color[maxCount];
	private Color[] oldColors = new Color[maxCount];
	private int[] popUpOkButton = {-8,98};
	private Color popUpOkColor = new Color(0,0,0);
	private StatWatcher stat;
	
	private boolean start = true;
	private boolean clearDef = false;
	private boolean okDef = false;
	private boolean crystalStart = false;
	private boolean extraInput = false;
	
	//Constructor
	public Mining(AlgMine algorithm) {
		this.alg = algorithm;
		this.functions = new Functions();
	}
	
	/**
	 * Jumps to DONE and mines at once, so coords must already hold every crystal.
	 */
	public void noInput() { currentState = State.DONE; run(); }
	
	public void setArgs(int[] args) {
		if (args.length == 2) {
			// A level set earlier through setLevel is kept; only a zero level takes the typed
			// value.
			if (this.level == 0) this.level = args[0];
			this.stop = args[1];
		}
	}
	
	public void setLevel(int l) {
		this.level = l;
	}
	
	//Called when there are no more inputs.
	public void run() {
		// A one-slot array is reused for the crystal prompts below.
		labels = new String[1];
		//A simple state machine
		switch (currentState) {
		case START: //Get inputs from the user
			labels = new String[3];
			labels[0] = "Enter your mining level: ";
			labels[1] = "How many pulls before stopping (enter a negative number for no stop): ";
			labels[2] = "Place your cursor over the ground/sky.";
			int[] defaults = {5, -1};
			currentState = State.GETTING_CLEAR;
			new PromptWindow(labels, this, 2, defaults);
			break;
		case GETTING_CLEAR: //We have the level and the number of pulls before stopping.
			functions.SetClear(functions.GetMouseLocation());
			currentState = State.GETTING_STAT;
			stat = new StatWatcher(this,"Strength or Perception, which ever stat is lower", 250);
			break;
		case GETTING_STAT: //We have position of one pixel of the sky.
			currentState = State.GETTING_EXTRA;
			
			// When there is nothing more to ask, execution falls through to collecting crystals.
			if (alg.getMoreInput()) break; //If there are more inputs, exit and wait for them.
		case GETTING_EXTRA: //We have the last extra input for the algorithm.
		case GETTING_CRYSTALS:
			// Entering from GETTING_EXTRA records nothing; each later return records the cursor
			// for the crystal just prompted.
			if (currentState == State.GETTING_CRYSTALS) { //Returning from a crystal prompt, record the location.
				coords[count] = functions.GetMouseLocation();
				count++;
			}
			currentState = State.GETTING_CRYSTALS;
			
			//Enter the next state if we have all the crystals
			if (count < maxCount) {
				labels[0] = "Place your cursor over the " +
					words[count] +
					" crystal and hit \"enter\".";
				new PromptWindow(labels, this);
				break;
			}
			currentState = State.DONE;
		case DONE: //We have all the inputs used in this class.
			mine();//Begin!
		}
	}
	
	//Mines
	private void mine() {
		// level must be positive, as it is also the modulus for place.
		int[] history = new int[level];
		int place = 0;
		int c = 0;
		int stall = 0;
		
		for (int j = 0; j < level; j++) history[j] = 0;//Default to the first one being taken.
		for (int j = 0; j < maxCount; j++) {
			this.oldColors[j] = new Color(0,0,0);
			colors[j] = functions.GetCrystalColor(coords[j]);
		}
		// A negative stop runs without end.
		for (int i = 0; i < stop || stop < 0; i++) {
			stall = 0;
			//Wait until the crystal is fully revealed.
			while (functions.compareColors(colors, oldColors)) {
				functions.Delay(50);
				updateColors();
				stall++;
				if (stall % 100 == 0) {
					System.out.println("Stalled waiting for color change.");
					functions.Delay(10000);
				}
				else if (stall % 40 == 0) {
					if (stat.ready()) work(c);
				}
			}

			//Select a crystal and mine it.
			updateColors();
			// Snapshot before choosing, so the next wait holds until the colors change from these.
			for (int j = 0; j < maxCount; j++) this.oldColors[j] = colors[j];
			c = alg.choose(colors, history, place);
			System.out.println("");
			while(!stat.ready()) functions.Delay(250);
			work(c);
			
			// place counts pulls modulo level and is passed to the algorithm.
			place = (place + 1) % level;
			functions.Delay(1000);
		}
	}
	
	private boolean checkPopUp() {
		if (functions.compareColors(this.popUpOkColor, functions.GetPixelColor(popUpOkButton))) return true;
		else return false;
	}
	
	private void closePopUp() {
		int[] mouse = functions.GetMouseLocation();
		functions.PressButton(popUpOkButton, 0);
		functions.MouseMove(mouse);
	}
	
	//Get the colors of all the crystals.
	private void updateColors() {
		for (int j = 0; j < maxCount; j++) {
			colors[j] = functions.GetCrystalColor(coords[j]);
		}
	}
	
	//Use an advanced click on a crystal at a given index.
	private void work(int crystal) {
		//Find the x, y to click the mouse
		int[] loc = new int[2];
		// Probes from 20 px right of the crystal, moving up 8 px per miss for at most 4 tries,
		// then clicks 11 px below the last probe; a hit on the second try clicks at y+3, four
		// misses at y-21.
		int x = 20;
		int startY = 0; //Start looking at y+startY
		int changeY = -8;//Then decrement y every time there isn't a hit
		int workDistance = 11; //Click workDistance below where found
		
		Color c = new Color(115,105,79);
		loc[0] = coords[crystal][0] + x;
		loc[1] = coords[crystal][1] + startY;
		functions.OpenWindow(coords[crystal]);
		for (int i = 0; i < 4; i++) {
			if (functions.compareColors(c, functions.GetPixelColor(loc))) break;
			else loc[1] += changeY;
		}
		loc[1] += workDistance;
		int[] mouse = functions.GetMouseLocation();
		functions.PressButton(loc);
		functions.MouseMove(mouse);
	}
	
	//The states for the state machine.
	enum State { START, GETTING_CLEAR, GETTING_STAT, GETTING_EXTRA, GETTING_CRYSTALS, DONE }
}
