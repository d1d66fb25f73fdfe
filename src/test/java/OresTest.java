/*
 * Checks, without a screen, the crystal each ore's choose returns for fixed rows of seven colours,
 * and what the history array holds afterwards. Platinum and Strontium first need their extra
 * input, which the tests type into the open prompt through ProgramTest.ok.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each ore's choice of crystal, through its choose.
 */
class OresTest {
	//Six reds close in hue and a blue at 3
	static final Color[] BLUE_AT_3 = colors(0xC83232, 0xC83C32, 0xC84632, 0x3232C8, 0xC85032, 0xC85A32, 0xC86432);
	//Six greens and a magenta at 4
	static final Color[] MAGENTA_AT_4 = colors(0x32C832, 0x32C83C, 0x32C846, 0x32C850, 0xC832C8, 0x32C85A, 0x32C864);
	//Six blues and a yellow at 6
	static final Color[] YELLOW_AT_6 = colors(0x3232C8, 0x3C32C8, 0x4632C8, 0x5032C8, 0x5A32C8, 0x6432C8, 0xC8C832);
	//Greys by value: 250 at 0, 240 at 1, and 20 at 3 the farthest from the others
	static final Color[] GREYS = colors(0xFAFAFA, 0xF0F0F0, 0xE6E6E6, 0x141414, 0x646464, 0x6E6E6E, 0x787878);
	
	static Color[] colors(int... rgb) {
		Color[] c = new Color[rgb.length];
		for (int i = 0; i < rgb.length; i++) c[i] = new Color(rgb[i]);
		return c;
	}
	
	/**
	 * Disposes any prompt a test leaves open so that the next test's prompt lookup does not find
	 * it.
	 */
	@AfterEach
	void closePrompt() {
		if (PromptWindow.frame != null) PromptWindow.frame.dispose();
	}
	
	/**
	 * choose writes the odd one's index into history at the given place and leaves every other
	 * slot alone; here index 3 lands in slot 2.
	 */
	@Test
	void ironTakesTheHueFarthestFromTheOthersAndRemembersIt() {
		int[] history = new int[5];
		assertEquals(3, new Iron().choose(BLUE_AT_3, history, 2));
		assertArrayEquals(new int[] {0, 0, 3, 0, 0}, history);
	}
	
	@Test
	void copperSilverAndZincRankTheValues() {
		int[] history = new int[7];
		// Copper ranks HSB brightness times 255, so 0xFAFAFA gives 250, the highest in the row,
		// and index 0 wins.
		assertEquals(0, new Copper().choose(GREYS, history, 0));
		assertEquals(1, new Silver().choose(GREYS, history, 0));
		assertEquals(3, new Zinc().choose(GREYS, history, 0));
	}
	
	/**
	 * The first call uses a fresh history. The second call makes index 3 another red, so the row
	 * has no lone hue, and the expected result is the 5 already stored at place 1, with the
	 * history left unchanged.
	 */
	@Test
	void tungstenTakesTheLoneHueOrElseTheCrystalTakenAtThisPlaceBefore() {
		int[] history = {0, 5};
		assertEquals(3, new Tungsten().choose(BLUE_AT_3, new int[2], 1));
		Color[] reds = BLUE_AT_3.clone();
		reds[3] = new Color(0xC83D32);
		assertEquals(5, new Tungsten().choose(reds, history, 1));
		assertArrayEquals(new int[] {0, 5}, history);
	}
	
	@Test
	void leadTakesTheLeastOddAndLithiumTheMostOddOfTheRecentPulls() {
		Lead lead = new Lead();
		assertEquals(6, lead.choose(BLUE_AT_3, new int[7], 0));
		assertEquals(5, lead.choose(YELLOW_AT_6, new int[7], 1));
		Lithium lithium = new Lithium();
		assertEquals(3, lithium.choose(BLUE_AT_3, new int[7], 0));
		assertEquals(3, lithium.choose(YELLOW_AT_6, new int[7], 1));
		assertEquals(6, lithium.choose(YELLOW_AT_6, new int[7], 2));
	}
	
	@Test
	void titaniumTakesTheCrystalUnchangedTheLongest() {
		Titanium titanium = new Titanium();
		assertEquals(6, titanium.choose(BLUE_AT_3, new int[7], 0));
		Color[] next = MAGENTA_AT_4.clone();
		next[2] = BLUE_AT_3[2];
		assertEquals(2, titanium.choose(next, new int[7], 1));
	}
	
	@Test
	void platinumMapsTheOddOneThroughTheLinkagesAndStopsOnOneOutOfRange() throws Exception {
		Platinum platinum = new Platinum();
		platinum.getMoreInput();
		// An empty string means no further prompt opened. The test name says an entry of 8 stops
		// Platinum; the second attempt ends on the mining level prompt instead.
		assertEquals("", ProgramTest.ok("7", "6", "5", "4", "3", "2", "8"));
		platinum.getMoreInput();
		assertEquals("Enter your mining level: ", ProgramTest.ok("7", "6", "5", "4", "3", "2", "1"));
		assertEquals(2, platinum.choose(MAGENTA_AT_4, new int[7], 0));
	}
	
	@Test
	void strontiumReplaysTheSequenceAndStopsOnABadLengthOrSequence() throws Exception {
		Strontium strontium = new Strontium();
		strontium.getMoreInput();
		// A length of 0 and a sequence holding 9 each end with no further prompt; a length of 2
		// followed by 6 and 2 reaches the mining level prompt.
		assertEquals("", ProgramTest.ok("0"));
		strontium.getMoreInput();
		assertEquals("Enter the sequence:", ProgramTest.ok("2"));
		assertEquals("", ProgramTest.ok("6", "9"));
		strontium.getMoreInput();
		ProgramTest.ok("2");
		assertEquals("Enter your mining level: ", ProgramTest.ok("6", "2"));
		int[] picks = new int[3];
		for (int i = 0; i < 3; i++) picks[i] = strontium.choose(BLUE_AT_3, new int[7], i);
		// The expected picks 5, 1, 5 are the entries 6 and 2, each less one, taken in turn and
		// begun again after the last.
		assertArrayEquals(new int[] {5, 1, 5}, picks);
	}
}
